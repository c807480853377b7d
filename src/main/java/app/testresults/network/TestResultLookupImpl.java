/*
 * Answers that lookup by delegating to the TestResultStore singleton obtained with the stored
 * Context, adding no caching or checks, so results and null handling are the store's.
 */
package app.testresults.network;

import android.content.Context;

import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;

import app.testresults.database.TestResultStore;

public class TestResultLookupImpl implements TestResultLookup {

    public Context context;

    public TestResultLookupImpl(Context context) {
        this.context = context;
    }

    @Override
    public TestDetailsWrapperObject getTestResultDetailDataFromMemberIdAndTestResultId(String memberId, String testResultId) {
        return TestResultStore.getInstance(context).getTestResultDetailDataFromMemberIdAndTestResultId(memberId, testResultId);
    }

}
