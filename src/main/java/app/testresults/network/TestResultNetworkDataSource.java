/*
 * Fetches a member's test results over Retrofit, stores them in the local database through
 * TestResultStore and TestResultsDatabase, and reports each outcome to the single
 * TestResultListCallback given at construction. Each fetch method first checks connectivity,
 * enqueues an asynchronous call, then switches on the HTTP status in the response handler: 200
 * saves data, 403 goes to sessionTimeoutFailure, and every other code gets the error details for
 * 412. The list and load-more fetches share one call field and the detail fetch has its own, so
 * each cancel method stops the most recently started request of its kind. The summary paths also
 * record a per-member sync status of "true" or "false", and the read methods delegate to the store
 * or utilities.
 */
package app.testresults.network;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import app.resource.ids.TestResultStringIds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

import app.testresults.database.TestResultStore;
import app.testresults.database.TestResultsDatabase;
import error.ErrorDetails;
import error.ErrorMapper;
import app.testresults.network2.NetworkService;
import app.testresults.util.DebugLog;
import app.testresults.util.TestResultsUtils;

import org.kp.tpmg.ttg.testresults.model.HeaderParameters;
import org.kp.tpmg.ttg.testresults.model.MemberSyncStatusObject;
import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;
import org.kp.tpmg.ttg.testresults.model.TestResultSummaryObject;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.TestResultDetailById;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.TestResultDetails;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.TestResultListResponse;

public class TestResultNetworkDataSource implements TestResultDataSource {

    /**
     * Holds the latest detail request so cancelTestResultDetailsApi can stop it; each new detail
     * fetch overwrites it.
     */
    public Call<TestResultDetailById> testResultDetailCall;

    /**
     * Shared by the first-page fetch and load-more, so the cancel method stops whichever started
     * last; an earlier call replaced here can no longer be canceled through this field.
     */
    public Call<TestResultListResponse> testResultListCall;

    /**
     * Used for connectivity checks, string resources and store lookups inside the asynchronous
     * handlers, so it is still in use after the fetch methods return.
     */
    public Context context;

    /**
     * Receives every progress, success and failure signal; each path calls it without a null
     * check, so it must be set at construction.
     */
    public TestResultListCallback callback;

    public TestResultNetworkDataSource(Context pContext, TestResultListCallback pCallback) {
        this.context = pContext;
        this.callback = pCallback;
    }

    /**
     * Requests one result's details; position is not used in the request and is passed back
     * unchanged to testResultDetailSuccessResult so the caller can tell which item finished.
     */
    @Override
    public void fetchTestResultDetailsFromServer(HeaderParameters headerParameters, String pUserId,
                                                 final String pMemberID, String pTestResultId, final int position) {

        if (TestResultsUtils.isNetworkAvailable(context)) {

            // Progress is shown before the request and hidden as the first step of both onResponse
            // and onFailure, so each show is paired with exactly one hide.
            callback.showProgress();
            // The detail URL is built twice, once as the endpoint and once as input to the header
            // builder.
            testResultDetailCall = NetworkService.getNetworkServiceInstance().getAPI().
                    testResultDetailByIdApi(TestResultsUtils.prepareTestResult_UrlDetail(),
                            TestResultsUtils.buildBasicHeadersForTestResult(headerParameters, TestResultsUtils.prepareTestResult_UrlDetail()),
                            pTestResultId, pMemberID);

            // enqueue returns at once; the handlers below run later, after this method has
            // returned.
            testResultDetailCall.enqueue(new Callback<TestResultDetailById>() {
                @Override
                public void onResponse(Call<TestResultDetailById> call,
                                       Response<TestResultDetailById> response) {

                    callback.hideProgress();
                    int status = response.code();
                    switch (status) {
                        case HttpURLConnection.HTTP_OK:
                            // A 200 with no body is reported as a server error rather than a
                            // success.
                            if (response.body() != null) {
                                DebugLog.info("TestResultDetailResponse" + response.body().toString());
                                // Details are stored only when present, but the success callback
                                // below fires either way, so a body without details still counts
                                // as success.
                                if (response.body().getTestResultDetails() != null) {
                                    saveTestResultDetails(pTestResultId,
                                            response.body().getTestResultDetails());
                                }
                                callback.testResultDetailSuccessResult(position);
                            } else {
                                callback.failureResponse(context.getString(TestResultStringIds.server_error_title), context.getResources().getString(TestResultStringIds.reschedule_alert_msg_wifi_airplane_mode_off), false, "testResultDetailApi", response.code(), response.message(), response.headers());
                            }
                            break;
                        // 403 is reported through sessionTimeoutFailure, separate from the generic
                        // failure path.
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            ErrorDetails errorDetails =
                                    new ErrorMapper().getErrorDetails(HttpURLConnection.HTTP_FORBIDDEN);
                            callback.sessionTimeoutFailure(errorDetails.getTitle(), errorDetails.getMessage(), "testResultDetailApi", response.code(), response.message(), response.headers());
                            break;
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case 412:
                        case 500:
                        case 503:
                        case HttpURLConnection.HTTP_BAD_METHOD:
                        case HttpURLConnection.HTTP_NOT_FOUND:
                        // Every status other than 200 and 403 lands here, the listed cases
                        // included, and all use the details for 412; a 500, for example, shows the
                        // same title and message as a 412, while the real code, message and
                        // headers are still passed on.
                        default:
                            ErrorDetails errorDetails2 =
                                    new ErrorMapper().getErrorDetails(412);
                            callback.failureResponse(errorDetails2.getTitle(), errorDetails2.getMessage(), false, "testResultDetailApi", response.code(), response.message(), response.headers());
                    }
                }

                @Override
                public void onFailure(Call<TestResultDetailById> call, Throwable throwable) {

                    callback.hideProgress();

                    // A canceled call also arrives in onFailure; this check keeps a cancel from
                    // being reported as a network error, though progress was already hidden above.
                    if (!call.isCanceled()) {
                        if (throwable instanceof UnknownHostException) {
                            callback.networkFailure(false);
                        } else if (throwable instanceof SocketTimeoutException) {
                            callback.socketTimeout(false);
                        } else {
                            callback.networkFailure(false);
                        }
                    }

                }
            });
        } else {
            // Without connectivity no request is made and progress is never shown, so no hide is
            // needed.
            callback.networkFailure(false);
        }
    }


    /**
     * Loads the first page of a member's results and replaces that member's stored list when the
     * server returns any entries.
     */
    @Override
    public void fetchTestResultFromServer(HeaderParameters headerParameters, final String pUserId, final String pMemberID, final boolean silent) {

        if (TestResultsUtils.isNetworkAvailable(context)) {

            // silent suppresses both showing and hiding progress; the three silent checks in this
            // method must stay in step or the spinner is left showing or hidden twice.
            if (!silent)
                callback.showProgress();

            testResultListCall = NetworkService.getNetworkServiceInstance().getAPI().
                    testResultListApi(TestResultsUtils.getTestResultSummaryUrl(),
                            TestResultsUtils.buildBasicHeadersForTestResult(headerParameters, TestResultsUtils.getTestResultSummaryUrl()),
                            pUserId);

            testResultListCall.enqueue(new Callback<TestResultListResponse>() {
                @Override
                public void onResponse(Call<TestResultListResponse> call,
                                       Response<TestResultListResponse> response) {

                    if (!silent)
                        callback.hideProgress();
                    int status = response.code();
                    switch (status) {

                        case HttpURLConnection.HTTP_OK:
                            // The sync status is written as true before the body is checked, so a
                            // 200 with a null body records true and then reports failure.
                            saveSyncStatus(pMemberID, "true");
                            if (response.body() != null && response.body().getTestResults() != null) {

                                // Stored rows are cleared only when the new summary has at least
                                // one entry; a null or empty summary keeps the stored results and
                                // still reports success.
                                if (response.body().getTestResults().getSummary() != null && response.body().getTestResults().getSummary().size() > 0) {
                                    // Both clears run before the save, so the saved rows come only
                                    // from this response; doing them after would delete what was
                                    // just saved.
                                    TestResultStore.getInstance(context).clearDBWRTMemberMrn("TESTRESULTS", pMemberID);
                                    TestResultStore.getInstance(context).clearPastResultTableWRTMrn(pMemberID);
                                    TestResultStore.getInstance(context).saveTestResultsToDB(response.body(), pUserId, pMemberID);
                                }
                                // false marks this as a first-page result rather than a load-more
                                // result.
                                callback.successResponse(false);

                            } else {
                                callback.failureResponse(context.getString(TestResultStringIds.server_error_title), context.getResources().getString(TestResultStringIds.reschedule_alert_msg_wifi_airplane_mode_off), false, "testResultSummaryApi", response.code(), response.message(), response.headers());
                            }
                            break;

                        case HttpURLConnection.HTTP_FORBIDDEN:
                            // Every non-200 outcome in this handler records the member as "false".
                            saveSyncStatus(pMemberID, "false");
                            ErrorDetails errorDetails =
                                    new ErrorMapper().getErrorDetails(HttpURLConnection.HTTP_FORBIDDEN);
                            callback.sessionTimeoutFailure(errorDetails.getTitle(), errorDetails.getMessage(), "testResultSummaryApi", response.code(), response.message(), response.headers());
                            break;

                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                        case 412:
                        case 500:
                        case 503:
                        case HttpURLConnection.HTTP_BAD_METHOD:
                        case HttpURLConnection.HTTP_NOT_FOUND:
                        default:
                            saveSyncStatus(pMemberID, "false");
                            ErrorDetails errorDetails2 =
                                    new ErrorMapper().getErrorDetails(412);
                            callback.failureResponse(errorDetails2.getTitle(), errorDetails2.getMessage(), false, "testResultSummaryApi", response.code(), response.message(), response.headers());
                    }
                }

                @Override
                public void onFailure(Call<TestResultListResponse> call, Throwable throwable) {

                    if (!silent)
                        callback.hideProgress();

                    if (!call.isCanceled()) {
                        if (throwable instanceof UnknownHostException) {
                            callback.networkFailure(false);
                        } else if (throwable instanceof SocketTimeoutException) {
                            callback.socketTimeout(false);
                        } else {
                            callback.networkFailure(false);
                        }
                    }

                }
            });
        } else {
            callback.networkFailure(false);
        }
    }


    /**
     * Fetches the page named by pNextPage and adds it to what is stored; unlike the first-page
     * fetch it shows no progress and forwards isLoadMore to every callback so the caller can tell
     * page failures from initial-load failures.
     */
    @Override
    public void loadMoreTestResultsFromServer(HeaderParameters headerParameters, String pUserId, String pMemberID, final boolean isLoadMore, String pNextPage) {
        if (TestResultsUtils.isNetworkAvailable(context)) {
            testResultListCall = NetworkService.getNetworkServiceInstance().getAPI().
                    testResultListApiLoadMore(TestResultsUtils.getTestResultSummaryUrl(),
                            TestResultsUtils.buildBasicHeadersForTestResult(headerParameters, TestResultsUtils.getTestResultSummaryUrl()),
                            pNextPage, pUserId);

            testResultListCall.enqueue(new Callback<TestResultListResponse>() {
                @Override
                public void onResponse(Call<TestResultListResponse> call, Response<TestResultListResponse> response) {
                    int status = response.code();
                    switch (status) {

                        case HttpURLConnection.HTTP_OK:
                            saveSyncStatus(pMemberID, "true");
                            if (response.body() != null && response.body().getTestResults() != null) {

                                // No clearing here, so the new page is saved alongside the entries
                                // already stored for the member.
                                if (response.body().getTestResults().getSummary() != null && response.body().getTestResults().getSummary().size() > 0) {
                                    TestResultStore.getInstance(context).saveTestResultsToDB(response.body(), pUserId, pMemberID);
                                }
                                callback.successResponse(isLoadMore);
                            } else {
                                callback.failureResponse(context.getString(TestResultStringIds.server_error_title), context.getResources().getString(TestResultStringIds.reschedule_alert_msg_wifi_airplane_mode_off), isLoadMore, "testResultSummaryLoadMoreApi", response.code(), response.message(), response.headers());
                            }
                            break;

                        case HttpURLConnection.HTTP_FORBIDDEN:
                            saveSyncStatus(pMemberID, "false");
                            ErrorDetails errorDetails =
                                    new ErrorMapper().getErrorDetails(HttpURLConnection.HTTP_FORBIDDEN);
                            callback.sessionTimeoutFailure(errorDetails.getTitle(), errorDetails.getMessage(), "testResultSummaryLoadMoreApi", response.code(), response.message(), response.headers());
                            break;
                        // 401 is not listed here but still falls to default, so it gets the same
                        // 412 details as in the other fetches.
                        case 412:
                        case 500:
                        case 503:
                        case HttpURLConnection.HTTP_BAD_METHOD:
                        case HttpURLConnection.HTTP_NOT_FOUND:
                        default:
                            saveSyncStatus(pMemberID, "false");
                            ErrorDetails errorDetails2 =
                                    new ErrorMapper().getErrorDetails(412);
                            callback.failureResponse(errorDetails2.getTitle(), errorDetails2.getMessage(), isLoadMore, "testResultSummaryLoadMoreApi", response.code(), response.message(), response.headers());

                    }
                }

                @Override
                public void onFailure(Call<TestResultListResponse> call, Throwable throwable) {

                    // Same cancel and error mapping as the other fetches, with isLoadMore
                    // forwarded instead of false.
                    if (!call.isCanceled()) {
                        if (throwable instanceof UnknownHostException) {
                            callback.networkFailure(isLoadMore);
                        } else if (throwable instanceof SocketTimeoutException) {
                            callback.socketTimeout(isLoadMore);
                        } else {
                            callback.networkFailure(isLoadMore);
                        }
                    }

                }
            });

        } else {
            callback.networkFailure(isLoadMore);
        }
    }


    @Override
    public ArrayList<TestResultSummaryObject> getTestResultDataFromDB(Context pContext, String pMemberID, String pTestCategory) {
        // Reads from the local store only, through the passed context rather than the field.
        return TestResultStore.getInstance(pContext).getTestSummaryList(pMemberID);
    }

    @Override
    public Bitmap getUserPhoto(Context pContext, String id, String mrn) {
        return TestResultsUtils.getUserPhotoFromMRN(pContext, id, mrn);
    }

    @Override
    public TestDetailsWrapperObject getTestResultDetailsFromDatabase(String pMemberId, String pTestResultId) {
        // Reads the stored detail row, which holds only what saveTestResultDetails last wrote for
        // this result.
        return TestResultStore.getInstance(context).getTestResultDetailDataFromMemberIdAndTestResultId(pMemberId, pTestResultId);
    }

    @Override
    public void cancelTestResultListAndLoadMoreApi() {
        // Null until the first list or load-more fetch; after cancel, that call's onFailure sees
        // isCanceled and reports nothing.
        if (testResultListCall != null) {
            testResultListCall.cancel();
        }
    }

    @Override
    public void cancelTestResultDetailsApi() {
        // Null until the first detail fetch; a cancel suppresses the failure callback, but
        // onFailure still hides progress.
        if (testResultDetailCall != null) {
            testResultDetailCall.cancel();
        }
    }


    // Writes the detail fields of a test result into its existing TESTRESULTS row.
    public final void saveTestResultDetails(String pTestResultId, TestResultDetails pTestResultDetails) {

        // Called from the detail response handler only after its details were checked for null;
        // each list field is stored as JSON text.
        TestResultsDatabase testResultsDatabase = TestResultsDatabase.getInstance(context);
        // Converts each list to a JSON array string for its text column.
        Gson serializer = new Gson();
        String commentsJsonString;
        String addendaJsonString;
        String compoanentJsonString;
        String transcriptionsJsonString;
        String recipientsJsonString;
        String scansJsonString;
        // A null list is stored as "[]", so the column holds an empty JSON array instead of null;
        // the same rule applies to each list below.
        if (pTestResultDetails.getComments() != null) {
            commentsJsonString = serializer.toJson(pTestResultDetails.getComments());
        } else {
            commentsJsonString = "[]";
        }

        if (pTestResultDetails.getAddenda() != null) {
            addendaJsonString = serializer.toJson(pTestResultDetails.getAddenda());
        } else {
            addendaJsonString = "[]";
        }

        if (pTestResultDetails.getComponents() != null) {
            compoanentJsonString = serializer.toJson(pTestResultDetails.getComponents());
        } else {
            compoanentJsonString = "[]";
        }

        if (pTestResultDetails.getRecipients() != null) {
            recipientsJsonString = serializer.toJson(pTestResultDetails.getRecipients());
        } else {
            recipientsJsonString = "[]";
        }

        if (pTestResultDetails.getTranscriptions() != null) {
            transcriptionsJsonString = serializer.toJson(pTestResultDetails.getTranscriptions());
        } else {
            transcriptionsJsonString = "[]";
        }

        if (pTestResultDetails.getScans() != null) {
            scansJsonString = serializer.toJson(pTestResultDetails.getScans());
        } else {
            scansJsonString = "[]";
        }

        // Keys are TESTRESULTS column names; list fields go in as JSON text, while the scalar
        // fields are stored exactly as their getters return them.
        ContentValues testResultValues = new ContentValues();
        testResultValues.put("Comments", commentsJsonString);
        testResultValues.put("Components", compoanentJsonString);
        testResultValues.put("Addenda", addendaJsonString);
        testResultValues.put("Recipients", recipientsJsonString);
        testResultValues.put("Transcriptions", transcriptionsJsonString);
        testResultValues.put("HasScans", pTestResultDetails.getHasScans());
        testResultValues.put("IsECG", pTestResultDetails.getIsECG());
        testResultValues.put("Scans", scansJsonString);
        testResultValues.put("ShowFlag", pTestResultDetails.getShowFlag());
        testResultValues.put("Narrative", pTestResultDetails.getNarrative());
        testResultValues.put("Impression", pTestResultDetails.getImpression());
        testResultValues.put("ResultDateTimeInDetail", pTestResultDetails.getResultDateTime());

        try {
            // Only updates existing rows: if no row has this TestResultID yet, nothing is written
            // and no exception is raised, so the row must already have been saved by a list fetch.
            testResultsDatabase.update(
                    "TESTRESULTS",
                    testResultValues,
                    "TestResultID = ?;",
                    new String[]{pTestResultId}
            );

        } catch (Exception e) {
            // Failures are logged and not rethrown, and the detail handler still reports success
            // after this returns.
            DebugLog.exception(e.getMessage());

        }
    }

    // Inserts or updates the member's download status.
    public final void saveSyncStatus(final String pMemberMrn, final String pStatus) {

        // The status is stored as the text "true" or "false", not as a boolean.
        MemberSyncStatusObject memberSyncStatusObject = new MemberSyncStatusObject();
        memberSyncStatusObject.setMemberMrn(pMemberMrn);
        memberSyncStatusObject.setDownloadedStatus(pStatus);

        // A null lookup means this member has no status row yet, so one is inserted; otherwise the
        // existing row is updated.
        if (TestResultStore.getInstance(context).getMemberDownloadedStatus(pMemberMrn) == null) {
            TestResultStore.getInstance(context).saveMrnSyncStatus(memberSyncStatusObject);
        } else {
            TestResultStore.getInstance(context).updateMrnSyncStatus(memberSyncStatusObject);
        }

    }

}
