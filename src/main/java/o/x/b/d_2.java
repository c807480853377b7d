/*
 * Converts a response body to a single Character.
 */
package o.x.b;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class d_2 implements Converter<ResponseBody, Character> {
    public static final d_2 INSTANCE = new d_2();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        String s = value.string();
        // The length counts UTF-16 units, so an empty body, two characters or a surrogate pair all
        // fail with IOException.
        if (s.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was "
                    + s.length());
        }
        return s.charAt(0);
    }
}
