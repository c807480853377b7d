/*
 * Retrofit asks this factory for scalar converters. String and each listed primitive or boxed type
 * are sent with the one shared plain-text request converter and read back with the matching
 * per-type response converter. Returning null for any other type tells Retrofit to try the next
 * registered factory, so JSON or object types need another factory beside this one. Matching
 * compares Class objects by identity, so a parameterized or wildcard type never matches.
 */
package o.x.b;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class k_2 extends Converter.Factory {
    public static k_2 create() {
        return new k_2();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Both the primitive and the boxed class are listed because Retrofit passes the declared
        // type as it is; for example, int and Integer both reach the same converter.
        if (type == String.class
                || type == boolean.class
                || type == Boolean.class
                || type == byte.class
                || type == Byte.class
                || type == char.class
                || type == Character.class
                || type == double.class
                || type == Double.class
                || type == float.class
                || type == Float.class
                || type == int.class
                || type == Integer.class
                || type == long.class
                || type == Long.class
                || type == short.class
                || type == Short.class) {
            return a.INSTANCE;
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // Each branch returns a stateless singleton, so nothing is allocated or shared per call.
        if (type == String.class) {
            return j_2.INSTANCE;
        } else if (type == Boolean.class || type == boolean.class) {
            return b.INSTANCE;
        } else if (type == Byte.class || type == byte.class) {
            return c_2.INSTANCE;
        } else if (type == Character.class || type == char.class) {
            return d_2.INSTANCE;
        } else if (type == Double.class || type == double.class) {
            return e_2.INSTANCE;
        } else if (type == Float.class || type == float.class) {
            return f_2.INSTANCE;
        } else if (type == Integer.class || type == int.class) {
            return g_2.INSTANCE;
        } else if (type == Long.class || type == long.class) {
            return h_2.INSTANCE;
        } else if (type == Short.class || type == short.class) {
            return i_2.INSTANCE;
        }
        return null;
    }
}
