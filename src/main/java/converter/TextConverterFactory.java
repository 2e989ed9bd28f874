/*
 * Plugs plain-text handling into Retrofit. For String request and response bodies it supplies
 * converters that pass the text through unchanged. For any other type it declines, so the next
 * registered factory handles it. It must be registered before a catch-all factory such as Gson's,
 * which would otherwise claim String too and treat it as JSON.
 */
package converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for plain text: String bodies are sent and read as they are; every other type
 * is left to the next factory (Gson).
 */
public class TextConverterFactory extends Converter.Factory {

    private static final MediaType TEXT = MediaType.get("text/plain; charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Only the exact String type matches; returning null makes Retrofit ask the next factory.
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody body) throws java.io.IOException {
                // The body is closed in finally, so the connection is released even when reading
                // it fails.
                try {
                    return body.string();
                } finally {
                    body.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return new Converter<String, RequestBody>() {
            @Override
            public RequestBody convert(String value) {
                // The charset in the media type makes the text go out as UTF-8 bytes.
                return RequestBody.create(value, TEXT);
            }
        };
    }
}
