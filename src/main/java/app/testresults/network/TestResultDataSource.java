/*
 * Declares the contract for loading test-result lists and details from the server or the local
 * database, for cancelling requests and for reading a member photo. Server methods return nothing;
 * their outcome is reported through TestResultListCallback, with the isUpdatePull flag echoed back
 * in the network, timeout, success and failure callbacks. Database reads return their data
 * directly, so only the server methods depend on the callback.
 */
package app.testresults.network;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import okhttp3.Headers;

import org.kp.tpmg.ttg.testresults.model.HeaderParameters;
import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;
import org.kp.tpmg.ttg.testresults.model.TestResultSummaryObject;

public interface TestResultDataSource {

    void fetchTestResultFromServer(final HeaderParameters testResultServiceDataObject,
                                   String memberId, final String region, final boolean isUpdatePull);

    ArrayList<TestResultSummaryObject> getTestResultDataFromDB(Context context,
                                                               String authenticatedUserId, String region);

    void fetchTestResultDetailsFromServer(final HeaderParameters testResultServiceDataObject,
                                          String memberId, String testResultId, String resultsType, int position);

    void cancelTestResultDetailsApi();

    void cancelTestResultListAndLoadMoreApi();

    Bitmap getUserPhoto(Context context, String id, String regionCode);

    TestDetailsWrapperObject getTestResultDetailsFromDatabase(String authenticatedUserId,String testResultId);

    /**
     * Takes the same arguments as fetchTestResultFromServer plus a nextPageToken.
     */
    void loadMoreTestResultsFromServer(HeaderParameters testResultsDataObject, String memberId, String regionCode, boolean isUpdatePull, String nextPageToken);


    interface TestResultListCallback {

        void showProgress();

        void hideProgress();

        void networkFailure(boolean isUpdatePull);

        void socketTimeout(boolean isUpdatePull);

        void successResponse(boolean isUpdatePull);

        void failureResponse(String title, String message, boolean isUpdatePull,
                             String serverType, int code, String errorMessage,
                             Headers headerMap);

        /**
         * Unlike failureResponse, this carries no isUpdatePull flag, so a handler cannot tell
         * which kind of pull produced it.
         */
        void sessionTimeoutFailure(String title, String message,
                                   String serverType, int code, String errorMessage, Headers headerMap);

        /**
         * Takes an int, like the position argument of fetchTestResultDetailsFromServer.
         */
        void testResultDetailSuccessResult(int position);
    }
}
