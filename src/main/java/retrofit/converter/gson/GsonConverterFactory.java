/*
 * Claims every request and response type: for each type it asks Gson for a TypeAdapter and wraps
 * it in the JSON request or response converter. It never returns null, so Retrofit never reaches
 * factories registered after it. Narrower factories, such as the scalar one, must therefore be
 * added first.
 */
package retrofit.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** A {@linkplain Converter.Factory converter} which uses GSON for JSON. */
public final class GsonConverterFactory extends Converter.Factory {

    /** Create an instance using a default {@link Gson} instance for conversion. */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    /** Create an instance using {@code gson} for conversion. */
    public static GsonConverterFactory create(Gson gson) {
        // Rejecting null here makes the failure appear at setup rather than at the first call.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }


}
