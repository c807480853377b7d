/*
 * Looks up one stored test result detail by member id and result id, delegating to a
 * TestResultLookupImpl built from the given context.
 */
package app.testresults.presenter;

import android.content.Context;

import app.testresults.network.TestResultLookup;
import app.testresults.network.TestResultLookupImpl;

import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;

public class TestResultDetailsRepository implements TestResultsContract {


    public final TestResultLookup dataSource;
    public TestResultDetailsRepository(Context context){
        dataSource = new TestResultLookupImpl(context);
    }

    /**
     * Method for retrieving data from Database
     * @param memberId String memberId
     * @param id String id
     * @return
     */
    public TestDetailsWrapperObject getTestResultDetailDataFromMemberIdAndTestResultId(final String memberId, final String id) {
        // Passes the lookup's result straight through, with no caching or checks added.
        return dataSource.getTestResultDetailDataFromMemberIdAndTestResultId(memberId,id);
    }
}
