/*
 * Fetches the past results of one test result over Retrofit, caches them through the
 * TestResultStore singleton, and reports each outcome to the HistoryCallback given at
 * construction. A fetch shows progress, enqueues the call and keeps it in the call field so
 * cancelHistoryApi can stop it; on completion progress is hidden and one success, failure,
 * session-timeout or network callback follows, except when the call was cancelled. The read
 * methods pass straight through to the store, so the history list is only as fresh as the last
 * successful fetch.
 */
package app.testresults.network;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import app.resource.ids.TestResultStringIds;

import app.testresults.database.TestResultStore;

import app.testresults.network2.NetworkService;

import app.testresults.util.TestResultsUtils;

import error.ErrorDetails;

import error.ErrorMapper;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import org.kp.tpmg.ttg.testresults.model.HeaderParameters;
import org.kp.tpmg.ttg.testresults.model.PastResultWrapperObject;
import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.PastResultHistoricalResponse;

public class TestResultRepositoryImpl implements TestResultRepository {

    public Context context;
    public HistoryCallback callback;
    /**
     * Holds only the most recent history call; a new fetch overwrites it, so cancelHistoryApi can
     * no longer reach an earlier call still in flight.
     */
    public Call<PastResultHistoricalResponse> call;

    public TestResultRepositoryImpl(Context context, HistoryCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void cancelHistoryApi() {
        // Null until the first online fetch, so cancelling before any request does nothing.
        if (call != null)
            call.cancel();
    }

    /**
     * Method is to download Test Result Details historical Data from server
     *
     * @param headerParameters
     */
    @Override
    public void fetchTestResultDetailsHistoricalDataFromServer(HeaderParameters headerParameters,
                                                               String regionCode, String authenticatedUserId, String testResultId, String mOrderId, String mAccountId, final boolean isForCorrectedResults) {
        // When offline, no progress is shown and networkFailure fires at once, so there is no
        // matching hideProgress in that case.
        if (TestResultsUtils.isNetworkAvailable(context)) {
            callback.showProgress();
            call = NetworkService.getNetworkServiceInstance().getAPI().testResultHistoricalData(TestResultsUtils.getTestResultHistoryUrl(),
                    TestResultsUtils.buildBasicHeadersForTestResultHistoricalData(headerParameters, mOrderId, mAccountId, "500",
                            TestResultsUtils.getTestResultHistoryUrl()), regionCode);
            call.enqueue(new Callback<PastResultHistoricalResponse>() {
                @Override
                public void onResponse(Call<PastResultHistoricalResponse> call, Response<PastResultHistoricalResponse> response) {
                    // Progress is hidden before the status switch, so every response ends the
                    // progress display whatever its code.
                    callback.hideProgress();
                    switch (response.code()) {
                        case 200:
                            // A 200 with any missing level of the nested body is reported as a
                            // failure, using server_error_title and the
                            // reschedule_alert_msg_wifi_airplane_mode_off text, rather than as an
                            // empty success.
                            if (response.body() == null || response.body().getGetHistoricalResultsResponse() == null || response.body().getGetHistoricalResultsResponse().getGetHistoricalResultsResult() == null || response.body().getGetHistoricalResultsResponse().getGetHistoricalResultsResult().getHistoricalResults() == null) {
                                callback.failureResponse(context.getString(TestResultStringIds.server_error_title), context.getResources().
                                        getString(TestResultStringIds.reschedule_alert_msg_wifi_airplane_mode_off), isForCorrectedResults, "testResultHistoryApi",
                                        response.code(), response.message(), response.headers());
                            } else {
                                // Old rows for this user, test result and account are cleared
                                // before saving, so old and new history never mix; for example, if
                                // the server now returns 0 entries, the cache is left empty for
                                // that key and successResponse still fires.
                                TestResultStore.getInstance(context).clearPastResultTableWRTMrnAndTestResultId(authenticatedUserId, testResultId, mAccountId);
                                if (response.body().getGetHistoricalResultsResponse().getGetHistoricalResultsResult().getHistoricalResults()!=null && response.body().getGetHistoricalResultsResponse().getGetHistoricalResultsResult().getHistoricalResults().size()>0) {
                                    TestResultStore.getInstance(context).savePastResultsIntoDB(authenticatedUserId, testResultId,
                                            regionCode, mAccountId, response.body().getGetHistoricalResultsResponse().getGetHistoricalResultsResult());
                                }
                                callback.successResponse(isForCorrectedResults);
                            }
                            break;
                        // These four codes all borrow the mapper's 412 entry, so the user sees the
                        // generic "cannot be retrieved" text while the real code, message and
                        // headers still reach the callback.
                        case 401:
                        case 412:
                        case 500:
                        case 503:
                            ErrorDetails errorDetails = new ErrorMapper().getErrorDetails(412);
                            callback.failureResponse(errorDetails.getTitle(),
                                    errorDetails.getMessage(), isForCorrectedResults, "testResultHistoryApi",
                                    response.code(), response.message(), response.headers());
                            break;

                        // Only 403 goes to sessionTimeoutFailure, with the mapper's
                        // session-expired text; this path carries no isForCorrectedResults flag.
                        case 403:
                            errorDetails = new ErrorMapper().getErrorDetails(403);
                            callback.sessionTimeoutFailure(errorDetails.getTitle(),
                                    errorDetails.getMessage(), "testResultHistoryApi",
                                    response.code(), response.message(), response.headers());
                            break;
                        // Every other code, such as 404 or 302, also gets the 412 text, so the
                        // mapper's unknown-error message never appears from this method.
                        case 404:
                        case 405:
                        default:
                            ErrorDetails iterErrorDetails = new ErrorMapper().getErrorDetails(412);
                            callback.failureResponse(iterErrorDetails.getTitle(),
                                    iterErrorDetails.getMessage(), isForCorrectedResults, "testResultHistoryApi",
                                    response.code(), response.message(), response.headers());
                            break;
                    }
                }

                @Override
                public void onFailure(Call<PastResultHistoricalResponse> call, Throwable t) {
                    callback.hideProgress();
                    // A call stopped through cancelHistoryApi ends quietly after hiding progress,
                    // with no failure callback.
                    if (!call.isCanceled()) {
                        // UnknownHostException and any other non-timeout error both end in
                        // networkFailure; only SocketTimeoutException has its own callback.
                        if (t instanceof UnknownHostException) {
                            callback.networkFailure(isForCorrectedResults);
                        } else if (t instanceof SocketTimeoutException) {
                            callback.socketTimeoutFailure(isForCorrectedResults);
                        } else {
                            callback.networkFailure(isForCorrectedResults);
                        }
                    }
                }
            });
        } else {
            callback.networkFailure(isForCorrectedResults);
        }
    }

    /**
     * Delegates to the store singleton, reading the history that a successful fetch cached.
     */
    @Override
    public ArrayList<PastResultWrapperObject> getPastTestResultListFromDB(String authenticatedUserId, String accountId, String testResultId, String mAccountId) {
        return TestResultStore.getInstance(context).getPastTestResultList(authenticatedUserId, accountId,testResultId, mAccountId);
    }

    /**
     * Same four-argument store lookup as above, but asking for the reference-range text instead of
     * the row list.
     */
    @Override
    public String getReferrenceRangeFromPastTestResultListFromDB(String authenticatedUserId, String accountId, String testResultId, String mAccountId) {
        return TestResultStore.getInstance(context).getRefRangePastTestResultList(authenticatedUserId, accountId,testResultId, mAccountId);
    }


    @Override
    public void updateTestResultMarkedAsRead(String testResultId) {
        // Updates the read flag in the store only; no network call is made.
        TestResultStore.getInstance(context).updateTestResultAsRead(testResultId);
    }

    @Override
    public TestDetailsWrapperObject getTestResultDetailDataFromMemberIdAndTestResultId(String memberId, String testResultId) {
        return TestResultStore.getInstance(context).getTestResultDetailDataFromMemberIdAndTestResultId(memberId, testResultId);
    }
}
