/*
 * Returns the whole response body as a String, decoded with the charset from its content type.
 */
package o.x.b;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class j_2 implements Converter<ResponseBody, String> {
  public static final j_2 INSTANCE = new j_2();

  @Override public String convert(ResponseBody value) throws IOException {
    return value.string();
  }
}
