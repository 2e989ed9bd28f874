// Stands in for Ably's Serialisation (gson, msgpack unpacker config, msgpack value to JSON) under the name serial.Serialisation.
package serial;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.msgpack.core.MessagePack;
import org.msgpack.value.Value;

/** JSON and msgpack handling of the realtime client. */
public final class Serialisation {
    public static final Gson gson = io.ably.lib.util.Serialisation.gson;
    public static final MessagePack.UnpackerConfig msgpack = io.ably.lib.util.Serialisation.msgpackUnpackerConfig;

    private Serialisation() {
    }

    /** The JSON tree of a msgpack value. */
    public static Object fromMsgpack(Value value) {
        return JsonParser.parseString(value.toJson());
    }
}
