/*
 * Holds shared, in-memory settings for test results in one process-wide instance: the last spinner
 * position and a map of URLs keyed by string.
 */
package app.testresults.util;

import java.util.HashMap;
import java.util.Map;

public class TestResultSettings {

    /**
     * Created eagerly when the class loads, so getInstance never returns a new object.
     */
    public static TestResultSettings instance = new TestResultSettings();

    public int testResultSpinnerLastPosition = 0;
    public Map<String, String> testResultUrls = new HashMap<>();

    public static TestResultSettings getInstance() {

        return instance;
    }

    public void setSsoSession(String ssoSession) {
        // Intentionally does nothing
    }

    public int getTestResultSpinnerLastPosition() {

        return testResultSpinnerLastPosition;
    }

    public void setTestResultSpinnerLastPosition(int testResultSpinnerLastPosition) {
        this.testResultSpinnerLastPosition = testResultSpinnerLastPosition;
    }

    public Map<String, String> getTestResultUrls() {

        return testResultUrls;
    }

    /**
     * Stores the caller's map reference itself, so later changes to that map show through
     * getTestResultUrls.
     */
    public void setTestResultUrls(Map<String, String> testResultUrls) {

        this.testResultUrls = testResultUrls;
    }
}
