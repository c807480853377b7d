/*
 * Declares a single lookup of cached test-result detail data by member id and test result id.
 */
package app.testresults.network;

import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;

public interface TestResultLookup {

    TestDetailsWrapperObject getTestResultDetailDataFromMemberIdAndTestResultId(String memberId,
                                                                                String testResultId);

}
