/*
 * Callback pair that ApiClient calls for each enqueued request, tagged with the caller's request
 * id.
 */
package app.network;

import retrofit2.Response;

public interface ResponseHandler {
    public <T> void handleResponse(Response<T> response, Integer requestId);

    public void handleError(Throwable error, Integer requestId);
}
