/*
 * Declares no members, so PastResultsPresenter gains no methods by implementing it.
 */
package app.testresults.presenter;

public interface TestResultHistoryContract {

}
