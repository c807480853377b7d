package o;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of an enqueued network call that hands its outcome on as b (the call) and r (the
 * response).
 */
public abstract class d_2<T> implements Callback<T> {

    public abstract void onResponse(b<T> call, r<T> response);

    public abstract void onFailure(b<T> call, Throwable throwable);

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        onResponse(new b<>(call), new r<>(response));
    }

    @Override
    public final void onFailure(Call<T> call, Throwable throwable) {
        onFailure(new b<>(call), throwable);
    }
}
