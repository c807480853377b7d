package app.testresults.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import okhttp3.Headers;

import app.testresult.ui.TestResultsCallbacks;
import app.testresults.network.TestResultDataSource;
import app.testresults.network.TestResultNetworkDataSource;

import org.kp.tpmg.ttg.testresults.model.HeaderParameters;
import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;
import org.kp.tpmg.ttg.testresults.model.TestResultSummaryObject;

/**
 * This class implements TestResultListInteractor
 */
public class TestResultListPresenter implements TestResultListInteractor, TestResultDataSource.TestResultListCallback {

    public TestResultsCallbacks testResultListView;
    public TestResultDataSource testResultListDataSource;

    /**
     * Returns a new instance of the {@code Presenter} class. This constructor has an
     * instance of the listener, which is used for communicating with the View when
     * data has been loaded into the Presenter.
     *
     * @param view The listener which provides the resonse into the View.
     */
    public TestResultListPresenter(Context context, TestResultsCallbacks view) {
        testResultListView = view;
        // The view is set before the data source is created, so callbacks fired from here on
        // already have a view. This presenter is the data source's list callback.
        testResultListDataSource = new TestResultNetworkDataSource(context,this);

    }

    /**
     * Method for fetching list of test results from network
     *
     * @param headerParameters HeaderParameters headerParameters
     * @param memberId         String memberId
     * @param relId            String relId
     * @param isUserRefreshed  boolean isUserRefreshed
     */
    @Override
    public void fetchTestResultFromServer(HeaderParameters headerParameters, String memberId, String relId,
                                          boolean isUserRefreshed) {
        testResultListDataSource.fetchTestResultFromServer(headerParameters, memberId, relId, isUserRefreshed);

    }

    /**
     * Method for fetching test result details from network
     *
     * @param headerParameters   HeaderParameters headerParameters
     * @param memberId           String memberId
     * @param relId              String relId
     * @param testResultServerId String testResultServerId
     * @param position           int position
     */
    @Override
    public void fetchTestResultDetailsFromServer(HeaderParameters headerParameters, String memberId, String relId,
                                                 String testResultServerId, int position) {
        // The position is handed back unchanged in testResultDetailSuccessResult, so the view
        // knows which row's details arrived.
        testResultListDataSource.fetchTestResultDetailsFromServer(headerParameters, memberId, relId, testResultServerId, position);
    }

    /**
     * Method for fetching more test results
     *
     * @param headerParameters    HeaderParameters headerParameters
     * @param memberId            String memberId
     * @param resourceId          String resourceId
     * @param isScrolledToEndList boolean isScrolledToEndList
     * @param orderId             String orderId
     */
    @Override
    public void loadMoreTestResultsFromServer(HeaderParameters headerParameters, String memberId, String resourceId,
                                              boolean isScrolledToEndList, String orderId) {
        // The last argument is forwarded as orderId, although the interface names it totalCount.
        testResultListDataSource.loadMoreTestResultsFromServer(headerParameters, memberId, resourceId,
                isScrolledToEndList, orderId);
    }

    /**
     * Method for fetching test results from database
     *
     * @param context    Context context
     * @param memberId   String memberId
     * @param resourceId String resourceId
     * @return
     */
    @Override
    public ArrayList<TestResultSummaryObject> getTestResultDataFromDB(Context context,
                                                                      String memberId, String resourceId) {
        // This read uses the context passed here, not the one given to the constructor.
        return testResultListDataSource.getTestResultDataFromDB(context, memberId, resourceId);

    }

    /**
     * Method for fetching test result details from database
     *
     * @param memberId  String memberId
     * @param orderIdId String orderIdId
     * @return
     */
    @Override
    public TestDetailsWrapperObject getTestResultDetailsFromDatabase(String memberId, String orderIdId) {
        return testResultListDataSource.getTestResultDetailsFromDatabase(memberId, orderIdId);

    }

    /**
     * Method for fetching user photo
     *
     * @param context  Context
     * @param memberId String memberId
     * @param relId    String relId
     */
    @Override
    public Bitmap getUserPhoto(Context context, String memberId, String relId) {
        return testResultListDataSource.getUserPhoto(context, memberId, relId);

    }

    /**
     * Method for updating UI interface
     *
     * @param hasMoreTestResultList boolean hasMoreTestResultList
     */
    @Override
    public void successResponse(boolean hasMoreTestResultList) {
        // The flag tells the view whether more results can still be requested through
        // loadMoreTestResultsFromServer.
        testResultListView.updateUi(hasMoreTestResultList);
    }

    /**
     * Method for handling session timeout
     *
     * @param errorTitle            String errorTitle
     * @param errorMessage          String errorMessage
     * @param dialogButtonPositive  String dialogButtonPositive
     * @param dialogType            int dialogType
     * @param errorFromRetryFailure String errorFromRetryFailure
     * @param response              v response
     */
    @Override
    public void sessionTimeoutFailure(String errorTitle, String errorMessage, String dialogButtonPositive
            , int dialogType, String errorFromRetryFailure, Headers response) {

        testResultListView.showErrorDialogForStatusCode125(errorTitle, errorMessage, dialogButtonPositive
                , dialogType, errorFromRetryFailure, response);
    }


    /**
     * Error dialog function
     *
     * @param errorTitle            String Error Title
     * @param errorMessage          String Error Message
     * @param setCancelable         boolean True or false
     * @param dialogButtonPositive  ErrorDialogButton Text- "OK"
     * @param dialogType            Int Value
     * @param errorFromRetryFailure String Value
     * @param response              v  response
     */
    @Override
    public void failureResponse(String errorTitle, String errorMessage, boolean setCancelable,
                                String dialogButtonPositive, int dialogType, String errorFromRetryFailure, Headers response) {
        // Every dialog field, including the response object, reaches the view unchanged; this
        // class builds no message text of its own.
        testResultListView.showErrorDialog(errorTitle, errorMessage, setCancelable, dialogButtonPositive
                , dialogType, errorFromRetryFailure, response);
    }

    /**
     * Method for handling socket timeout
     *
     * @param isError boolean isError
     */
    @Override
    public void socketTimeout(boolean isError) {
        // Socket timeout and network failure show the same dialog; only the flag differs.
        testResultListView.showNetworkErrorDialog(isError);
    }

    /**
     * Method for handling network failure
     *
     * @param isError boolean isError
     */
    @Override
    public void networkFailure(boolean isError) {
        testResultListView.showNetworkErrorDialog(isError);
    }

    /**
     * Method for showing progress dialog
     */
    @Override
    public void showProgress() {
        testResultListView.showHideProgress(true);
    }

    /**
     * Method for hiding progress dialog
     */
    @Override
    public void hideProgress() {
        testResultListView.showHideProgress(false);
    }

    /**
     * Method for handling test result details API response
     *
     * @param position int position
     */
    @Override
    public void testResultDetailSuccessResult(int position) {
        // Only the row position reaches the view, not the fetched details.
        testResultListView.navigateToTestResultFragment(position);
    }

    /**
     * Method for cancelling test result list API
     */
    @Override
    public void cancelTestResultListAndLoadMoreApi() {
        // List and load-more requests are cancelled together; detail requests have their own
        // cancel method below.
        testResultListDataSource.cancelTestResultListAndLoadMoreApi();
    }

    /**
     * Method for cancelling test result details API
     */
    @Override
    public void cancelTestResultDetailsApi() {
        testResultListDataSource.cancelTestResultDetailsApi();
    }
}
