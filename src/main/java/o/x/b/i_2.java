/*
 * Parses the whole response body as a decimal Short; text outside -32768..32767 throws
 * NumberFormatException.
 */
package o.x.b;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class i_2 implements Converter<ResponseBody, Short> {
  public static final i_2 INSTANCE = new i_2();

  @Override public Short convert(ResponseBody value) throws IOException {
    return Short.valueOf(value.string());
  }
}
