// Stands in for w3.a_2, a minified Glide model loader (R8-repackaged) built over a shared loader helper.
package w3;

import com.bumptech.glide.load.model.t_2;
import com.bumptech.glide.load.model.v_2;

/** A model loader that uses the helper it was built with. */
public class a_2 implements v_2 {
    public final t_2 helper;

    public a_2(t_2 helper) {
        this.helper = helper;
    }
}
