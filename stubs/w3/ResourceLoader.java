// Stands in for Glide's resource model loader (built with a context) under the name w3.ResourceLoader.
package w3;

import android.content.Context;

import com.bumptech.glide.load.model.v_2;

/** Loads models that name Android resources. */
public class ResourceLoader implements v_2 {
    public final Context context;
    public final int kind;

    public ResourceLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
