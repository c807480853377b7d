package o;

import okhttp3.Request;
import retrofit2.Call;

/**
 * A network call (the HTTP client's call) as the callbacks of d_2 receive it.
 */
public final class b<T> {

    private final Call<T> call;

    public b(Call<T> call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }

    public Request request() {
        return call.request();
    }
}
