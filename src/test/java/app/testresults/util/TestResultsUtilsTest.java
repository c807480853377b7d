/*
 * Checks edge cases of TestResultsUtils. A range starting with ">" or "<" that has text instead of
 * a number yields null, and each past result's value becomes a float for the chart's y-axis.
 */
package app.testresults.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.ttg.testresults.model.PastResultWrapperObject;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestResultsUtilsTest {

    @Test
    public void aGreaterThanRangeWithNoNumberGivesNoBand() {
        assertNull(TestResultsUtils.parseStandardRangeForGreaterSymbol("> Negative", new float[]{4f, 6f}));
    }

    @Test
    public void aLessThanRangeWithNoNumberGivesNoBand() {
        assertNull(TestResultsUtils.parseStandardRangeForLesserSymbol("< Negative"));
    }

    @Test
    public void aPastResultWithNoValueIsCharted() {
        ArrayList<PastResultWrapperObject> past = new ArrayList<>();
        for (String value : new String[]{"5.2", "", "1,200"}) {
            PastResultWrapperObject result = new PastResultWrapperObject();
            result.setValue(value);
            past.add(result);
        }
        // Traced values: "5.2" becomes 5.2, an empty value becomes 0, and "1,200" becomes 1200
        // with the grouping comma dropped. The delta of 0 demands exact float equality.
        assertArrayEquals(new float[]{5.2f, 0f, 1200f}, TestResultsUtils.fillYAxisArray(past), 0f);
    }
}
