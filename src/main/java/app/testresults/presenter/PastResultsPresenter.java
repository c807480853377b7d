package app.testresults.presenter;

import android.content.Context;

import app.testresult.ui.TestResultView;
import app.testresults.network.TestResultRepository;
import app.testresults.network.TestResultRepositoryImpl;

import java.util.ArrayList;

import okhttp3.Headers;

import org.kp.tpmg.ttg.testresults.model.HeaderParameters;
import org.kp.tpmg.ttg.testresults.model.PastResultWrapperObject;
import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;

/**
 * This class implements TestResultHistoryContract
 */
public class PastResultsPresenter implements TestResultHistoryContract, TestResultRepository.HistoryCallback {

    public TestResultRepository pastResultsDataSource;
    public TestResultView pastResultsView;

    public PastResultsPresenter(Context context,TestResultView pastResultsView) {
        // The data source gets this presenter as its history callback before the view field is
        // assigned on the next line. A callback fired during construction would therefore see the
        // view as null.
        pastResultsDataSource = new TestResultRepositoryImpl(context,this);
        this.pastResultsView = pastResultsView;
    }

    /**
     * Method for fetching past result API responose
     * @param headerParameters HeaderParameters headerParameters
     * @param memberId String memberId
     * @param relId String relId
     * @param id String id
     * @param orderId String orderid
     * @param type String type
     * @param isHistoryFetch boolean isHistoryFetch
     */
    public void fetchTestResultDetailsHistoricalDataFromServer(HeaderParameters headerParameters,
                                                               String memberId, String relId, String id, String orderId, String type, boolean isHistoryFetch) {
        // All arguments, including isHistoryFetch, go through unchanged; the presenter keeps no
        // request state of its own.
        pastResultsDataSource.fetchTestResultDetailsHistoricalDataFromServer(headerParameters, memberId, relId, id, orderId, type
                ,isHistoryFetch);
    }

    /**
     * Method for updating UI interface
     * @param isTotalPastTestResultDetailCountLessThanExpected boolean isTotalPastTestResultDetailCountLessThanExpected
     */
    @Override
    public void successResponse(boolean isTotalPastTestResultDetailCountLessThanExpected) {
        // The flag is passed on as-is; the view decides how to show a shorter-than-expected
        // history.
        pastResultsView.updatePastResultUI(isTotalPastTestResultDetailCountLessThanExpected);
    }

    /**
     * Method for handling failure scenarios
     * @param errorTitle String errorTitle
     * @param errorMessage String errorMessage
     * @param dialogButtonPositiveText String dialogButtonPositiveText
     * @param dialogType int dialogType
     * @param tag String tag
     * @param response v  response
     */
    @Override
    public void failureResponse(String errorTitle, String errorMessage, boolean setCancelable, String dialogButtonPositiveText,
                        int dialogType, String tag, Headers response) {
        // Unlike sessionTimeoutFailure, this path carries setCancelable, so the view can make the
        // dialog dismissable.
        pastResultsView.showErrorDialog(errorTitle, errorMessage, setCancelable, dialogButtonPositiveText, dialogType, tag, response);
    }


    /**
     * Method for showing progress dialog
     */
    @Override
    public void showProgress() {

        pastResultsView.showHideProgress(true);
    }


    /**
     * Method for hiding progress dialog
     */
    @Override
    public void hideProgress() {

        pastResultsView.showHideProgress(false);
    }


    /**
     * Method for handling network errors
     * @param retryable boolean retryable
     */
    @Override
    public void networkFailure(boolean retryable) {

        // Network failure and socket timeout end in the same dialog; only the retryable flag tells
        // them apart.
        pastResultsView.showNetworkErrorDialog(retryable);
    }

    /**
     * Method for handling network errors
     * @param retryable boolean retryable
     */
    @Override
    public void socketTimeoutFailure(boolean retryable) {

        pastResultsView.showNetworkErrorDialog(retryable);
    }

    /**
     * Method for handling session timeout scenarios
     * @param errorTitle String errorTitle
     * @param errorMessage String errorMessage
     * @param dialogButtonPositiveText String dialogButtonPositiveText
     * @param dialogType int dialogType
     * @param tag String tag
     * @param response v  response
     */
    @Override
    public void sessionTimeoutFailure(String errorTitle, String errorMessage, String dialogButtonPositiveText,
                              int dialogType, String tag, Headers response) {

        // Session timeout gets its own view method, which takes no cancelable flag.
        pastResultsView.showErrorDialogForStatusCode125(errorTitle, errorMessage, dialogButtonPositiveText, dialogType, tag,
                response);
    }

    /**
     * Method for fetching data from database
     * @param memberId String memberId
     * @param id String id
     * @param startingFrom String startingFrom
     * @param endingTo String endingTo
     * @return
     */
    public ArrayList<PastResultWrapperObject> getPastTestResultListFromDB(String memberId,
                                                                          String id, String startingFrom, String endingTo) {

        // The date bounds are passed as raw strings with no parsing or checks here, so their
        // format must match what the data source expects.
        return pastResultsDataSource.getPastTestResultListFromDB(memberId, id, startingFrom, endingTo);
    }

    /**
     * Method for fetching data from database
     * @param memberId String memberId
     * @param id String id
     * @param startingFrom String startingFrom
     * @param endingTo String endingTo
     * @return
     */
    public String getReferrenceRangeFromPastTestResultListFromDB(String memberId, String id, String
            startingFrom, String endingTo) {

        // Same arguments as getPastTestResultListFromDB, but only the reference range string comes
        // back.
        return pastResultsDataSource.getReferrenceRangeFromPastTestResultListFromDB(memberId, id, startingFrom,
                endingTo);
    }

    /**
     * Method for fetching data from DB
     * @param memberId String memberId
     * @param id String id
     * @return
     */
    public TestDetailsWrapperObject getTestResultDetailDataFromMemberIdAndTestResultId(String memberId, String id){
        return pastResultsDataSource.getTestResultDetailDataFromMemberIdAndTestResultId(memberId,id);
    }

    /**
     * Method for updating test result marked as read
     * @param orderIdString String orderIdString
     */
    public void updateTestResultMarkedAsRead(String orderIdString){
        pastResultsDataSource.updateTestResultMarkedAsRead(orderIdString);
    }

    /**
     * Method for cancelling past result historical API
     */
    public void cancelHistoryApi(){
        // Cancellation is left entirely to the data source, and this class clears no state.
        pastResultsDataSource.cancelHistoryApi();
    }

}
