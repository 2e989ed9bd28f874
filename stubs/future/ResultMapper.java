// Stands in for AndroidAsync 3's minified success mapper (value to next promise) under the name future.ResultMapper.
package future;

/** Maps a success value to the promise that continues it. */
public interface ResultMapper {
    Promise map(Object result) throws Exception;
}
