/*
 * Gives the test-result code six view ids, each field copying the same-named R.id value.
 */
package app.testresults;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the view ids that this package uses.
 */
public final class TestResultIdRes {
    public static final int info_web_view = R.id.info_web_view;
    public static final int pastResultDate = R.id.pastResultDate;
    public static final int pastResultValue = R.id.pastResultValue;
    public static final int progressBar = R.id.progressBar;
    /**
     * These two equal the like-named fields of IdRes, as both read the same R.id fields.
     */
    public static final int testResult_MemberImageLst = R.id.testResult_MemberImageLst;
    public static final int testResult_MemberNameLst = R.id.testResult_MemberNameLst;
}
