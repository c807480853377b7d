/*
 * Parses the whole response body with Boolean.valueOf, so "true" in any case gives true and any
 * other text gives false.
 */
package o.x.b;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class b implements Converter<ResponseBody, Boolean> {
  public static final b INSTANCE = new b();

  @Override
  public Boolean convert(ResponseBody value) throws IOException {
    return Boolean.valueOf(value.string());
  }
}
