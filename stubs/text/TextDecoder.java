// Stands in for AndroidAsync's string parser as androidx.profileinstaller.e_2 reads it under the name text.TextDecoder (its charset).
package text;

import java.nio.charset.Charset;

/** Turns received bytes into text in its charset (null: the caller's). */
public class TextDecoder {
    public final Charset charset;

    public TextDecoder(Charset charset) {
        this.charset = charset;
    }
}
