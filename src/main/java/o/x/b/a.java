/*
 * Turns any value into a UTF-8 plain-text request body through String.valueOf, so a null value is
 * sent as the text "null".
 */
package o.x.b;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Converter;

public final class a<T> implements Converter<T, RequestBody> {
    /**
     * Typed as Object so one shared instance can serve every scalar type.
     */
    public static final a<Object> INSTANCE = new a<>();

    public static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

    @Override public RequestBody convert(T value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
    }
}
