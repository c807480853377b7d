/*
 * Gives the package's code the view ids it looks up, one public constant per id. Each field holds
 * the same-named field of the app's generated R.id class, so a removed or renamed id fails the
 * build here.
 */
package app.testresults;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the view ids that this package uses.
 */
public final class ViewIds {
    /**
     * Fields are sorted by name in code-point order, so capitals precede the underscore, which
     * precedes lower case: testResultName comes first, then testResult_InfoIcon, then
     * testResultedon.
     */
    public static final int comments_divider = R.id.comments_divider;
    public static final int docCommentsTitle = R.id.docCommentsTitle;
    /**
     * Equal to IdRes.fragment_container, as both read R.id.fragment_container.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int headerTitleTextview = R.id.headerTitleTextview;
    public static final int ll_panel_headers = R.id.ll_panel_headers;
    public static final int panel_headers_view = R.id.panel_headers_view;
    public static final int root_element = R.id.root_element;
    public static final int standardRangeLst = R.id.standardRangeLst;
    public static final int summaryConclusionDetail = R.id.summaryConclusionDetail;
    public static final int summaryConclusionTitle = R.id.summaryConclusionTitle;
    public static final int testCollectedon = R.id.testCollectedon;
    public static final int testCollectedonTitle = R.id.testCollectedonTitle;
    public static final int testComponentNameLst = R.id.testComponentNameLst;
    public static final int testOrderedBy = R.id.testOrderedBy;
    public static final int testOrderedByTitle = R.id.testOrderedByTitle;
    public static final int testOrderedTestLabel = R.id.testOrderedTestLabel;
    public static final int testResultName = R.id.testResultName;
    /**
     * Equal to IdRes.testResult_InfoIcon, as both read the same R.id field.
     */
    public static final int testResult_InfoIcon = R.id.testResult_InfoIcon;
    public static final int testResultedon = R.id.testResultedon;
    public static final int testResultedonTitle = R.id.testResultedonTitle;
    public static final int test_result_recycler_view = R.id.test_result_recycler_view;
    public static final int tv_test_result_date = R.id.tv_test_result_date;
    public static final int tv_test_result_name = R.id.tv_test_result_name;
    public static final int txtDocCommentsDetails = R.id.txtDocCommentsDetails;
    public static final int usrtestResultLst = R.id.usrtestResultLst;
}
