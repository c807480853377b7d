package app.testresults;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the layouts that this package uses.
 */
public final class TestResultLayoutIds {
    public static final int past_data_recycler_item = R.layout.past_data_recycler_item;
    public static final int test_result_info_fragment = R.layout.test_result_info_fragment;
    public static final int test_result_spinner_row_item = R.layout.test_result_spinner_row_item;
}
