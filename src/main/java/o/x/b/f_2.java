/*
 * Parses the whole response body as a Float; a value beyond float range becomes infinity rather
 * than failing.
 */
package o.x.b;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class f_2 implements Converter<ResponseBody, Float> {
  public static final f_2 INSTANCE = new f_2();

  @Override public Float convert(ResponseBody value) throws IOException {
    return Float.valueOf(value.string());
  }
}
