/*
 * Parses the whole response body as a decimal Long; Long.valueOf does not trim, so a trailing
 * newline throws.
 */
package o.x.b;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class h_2 implements Converter<ResponseBody, Long> {
  public static final h_2 INSTANCE = new h_2();

  @Override public Long convert(ResponseBody value) throws IOException {
    return Long.valueOf(value.string());
  }
}
