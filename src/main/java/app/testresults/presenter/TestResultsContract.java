/*
 * Declares no members, and TestResultDetailsRepository implements it with nothing to provide.
 */
package app.testresults.presenter;

public interface TestResultsContract {


}
