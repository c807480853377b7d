/*
 * Reports a tapped concern together with a formatted name and two counts.
 */
package n.a.b.b.w.callback;

import org.kp.tpmg.ttg.getcare.models.json.ChildrenItem;

public interface ProgressListener {
    void onConcernClick(String FormattedName, ChildrenItem arrconcerns, int adultCount, int selectCount);
}
