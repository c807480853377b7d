/*
 * Parses the whole response body with Double.valueOf, which trims surrounding whitespace; text
 * that is not a number throws NumberFormatException.
 */
package o.x.b;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class e_2 implements Converter<ResponseBody, Double> {
  public static final e_2 INSTANCE = new e_2();

  @Override public Double convert(ResponseBody value) throws IOException {
    return Double.valueOf(value.string());
  }
}
