// Stands in for AndroidAsync 3's minified value converter as androidx.profileinstaller.e_2 implements it under the name future.ResultHandler.
package future;

/** Converts a finished future's value. */
public interface ResultHandler {
    Object convert(Object data);
}
