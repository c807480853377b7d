package us.zoom.uicommon.model;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * One entry of an action sheet's menu: the label it shows, in its text colour, and the action id
 * that the sheet's click handler dispatches on.
 */
public class MenuActionItem extends ChatAppInfo {

    public MenuActionItem(@NonNull String label, int action, @ColorInt int textColor) {
        super(action, label);
        setTextColor(textColor);
    }

    @NonNull
    @Override
    public String getLabel() {
        String label = super.getLabel();
        return label != null ? label : "";
    }
}
