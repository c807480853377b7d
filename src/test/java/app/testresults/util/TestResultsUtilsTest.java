package app.testresults.util;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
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
}
