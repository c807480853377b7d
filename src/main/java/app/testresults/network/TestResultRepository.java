/*
 * Declares the history contract for one test result: a server fetch whose outcome arrives through
 * HistoryCallback, its cancellation, and database reads of the cached past results, reference
 * range and detail data, plus marking a result as read. The isForCorrectedResults flag given to
 * the fetch is echoed back by the network, timeout, success and failure callbacks, so one listener
 * can serve both kinds of request.
 */
package app.testresults.network;

import java.util.ArrayList;

import okhttp3.Headers;

import org.kp.tpmg.ttg.testresults.model.HeaderParameters;
import org.kp.tpmg.ttg.testresults.model.PastResultWrapperObject;
import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;

public interface TestResultRepository {

    void fetchTestResultDetailsHistoricalDataFromServer(HeaderParameters headerParameters, String mrn,
                                                        String memberId, String testResultId, String orderID, String accountID, final boolean isForCorrectedResults);

    void cancelHistoryApi();

    ArrayList<PastResultWrapperObject> getPastTestResultListFromDB(String regionCode, String memberID, String testResultIdDB, String accountID);

    void updateTestResultMarkedAsRead(String testResultIdDB);

    TestDetailsWrapperObject getTestResultDetailDataFromMemberIdAndTestResultId(String authenticatedUserId,
                                                                                String testResultId);

    String getReferrenceRangeFromPastTestResultListFromDB(String regionCode, String authenticatedUserId, String testResultId, String mAccountId);

    interface HistoryCallback {

        void showProgress();

        void hideProgress();

        void networkFailure(boolean isForCorrectedResults);

        void socketTimeoutFailure(boolean isForCorrectedResults);

        void successResponse(boolean isForCorrectedResults);

        /**
         * Has no isForCorrectedResults flag, unlike the other outcome callbacks; the
         * implementation routes HTTP 403 here.
         */
        void sessionTimeoutFailure(String title, String message, String checkSpelling, int code, String s, Headers headers);

        void failureResponse(String title, String message, boolean isForCorrectedResults, String checkSpelling, int code, String s, Headers headers);
    }
}
