/*
 * Parses the whole response body as a decimal Integer; whitespace, a fraction or overflow past 32
 * bits throws NumberFormatException.
 */
package o.x.b;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class g_2 implements Converter<ResponseBody, Integer> {
  public static final g_2 INSTANCE = new g_2();

  @Override public Integer convert(ResponseBody value) throws IOException {
    return Integer.valueOf(value.string());
  }
}
