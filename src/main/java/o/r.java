package o;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * An HTTP response (the HTTP client's response) as the callbacks of d_2 receive it.
 */
public final class r<T> {

    private final Response<T> response;

    public r(Response<T> response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public T body() {
        return response.body();
    }

    public ResponseBody errorBody() {
        return response.errorBody();
    }
}
