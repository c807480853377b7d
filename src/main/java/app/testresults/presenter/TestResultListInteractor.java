/*
 * Defines what the list screen asks of its presenter. The fetch, load-more and cancel calls return
 * nothing, and their results arrive later through callbacks. The other calls read directly from
 * the local database or fetch a user photo. TestResultListPresenter implements each one by
 * delegating to its network data source.
 */
package app.testresults.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import org.kp.tpmg.ttg.testresults.model.HeaderParameters;
import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;
import org.kp.tpmg.ttg.testresults.model.TestResultSummaryObject;

public interface TestResultListInteractor {

    void fetchTestResultFromServer(HeaderParameters headerParameters, String nid, String relId,
                                   boolean isUserRefreshed);

    /**
     * In TestResultListPresenter, a later detail success callback navigates to the position it
     * reports.
     */
    void fetchTestResultDetailsFromServer(HeaderParameters headerParameters, String  memberId,
                                          String relId, String id, int position);

    void loadMoreTestResultsFromServer(HeaderParameters headerParameters, String  memberId,
                                       String resourceId, boolean isLoadMore, String totalCount);

    ArrayList<TestResultSummaryObject> getTestResultDataFromDB(Context context, String  memberId, String resourceId);

    Bitmap getUserPhoto(Context context, String nid, String relId);

    TestDetailsWrapperObject getTestResultDetailsFromDatabase(String  memberId, String id);

    void cancelTestResultListAndLoadMoreApi();

    void cancelTestResultDetailsApi();
}
