// Stands in for firebase-encoders-json's JsonDataEncoderBuilder encoder as androidx.core.util.i_2's CCT upload writes with it under the name support.JsonEncoder.
package support;

import java.io.IOException;
import java.io.Writer;

/** Writes a value as JSON to a writer. */
public interface JsonEncoder {
    void encode(Writer writer, Object value) throws IOException;
}
