/*
 * Gives the package's code the view ids it looks up, one public constant per id. Each field holds
 * the value of the same-named field of the app's generated R.id class, so a resource that is
 * renamed or removed fails the build here rather than at a lookup.
 */
package app.resource.ids;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the view ids that this package uses.
 */
public final class IdRes {
    /**
     * Fields are sorted by name in code-point order, so capitals come before the underscore and
     * the underscore before lower case: testResult_NoResults_text precedes testResult_card_view.
     */
    public static final int access_denied_text = R.id.access_denied_text;
    public static final int chart = R.id.chart;
    public static final int colaps_graph = R.id.colaps_graph;
    public static final int date_field = R.id.date_field;
    /**
     * Holds the same value as ViewIds.fragment_container, since both read R.id.fragment_container.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int layout_access_denied = R.id.layout_access_denied;
    public static final int rl_left = R.id.rl_left;
    public static final int square_icon = R.id.square_icon;
    public static final int standard_range_graph = R.id.standard_range_graph;
    public static final int swipe_container = R.id.swipe_container;
    public static final int testResult_FilterArrow = R.id.testResult_FilterArrow;
    public static final int testResult_InfoIcon = R.id.testResult_InfoIcon;
    public static final int testResult_MemberImageLst = R.id.testResult_MemberImageLst;
    public static final int testResult_MemberNameLst = R.id.testResult_MemberNameLst;
    public static final int testResult_NoResults_text = R.id.testResult_NoResults_text;
    public static final int testResult_card_view = R.id.testResult_card_view;
    public static final int testResult_contentlayout = R.id.testResult_contentlayout;
    public static final int testResult_layoutEmptyView = R.id.testResult_layoutEmptyView;
    public static final int testResult_progressBar = R.id.testResult_progressBar;
    public static final int testResult_user_spinner = R.id.testResult_user_spinner;
    public static final int test_result_recyclerview = R.id.test_result_recyclerview;
    public static final int txt_testName = R.id.txt_testName;
    public static final int unit_expanded = R.id.unit_expanded;
    public static final int units_field = R.id.units_field;
}
