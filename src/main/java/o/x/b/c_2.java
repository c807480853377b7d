/*
 * Parses the whole response body as a decimal Byte; text outside -128..127, or text that is not a
 * number, throws NumberFormatException.
 */
package o.x.b;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class c_2 implements Converter<ResponseBody, Byte> {
  public static final c_2 INSTANCE = new c_2();

  @Override public Byte convert(ResponseBody value) throws IOException {
    return Byte.valueOf(value.string());
  }
}
