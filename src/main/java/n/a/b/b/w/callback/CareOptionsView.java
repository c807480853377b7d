/*
 * Receives the care option item a user tapped in the list.
 */
package n.a.b.b.w.callback;

import org.kp.tpmg.ttg.getcare.models.json.ElementsItem;

public interface CareOptionsView {
    void onCareOptionItemClick(ElementsItem elementsItem);
}
