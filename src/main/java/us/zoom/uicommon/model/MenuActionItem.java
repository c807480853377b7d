package us.zoom.uicommon.model;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * One entry of an action sheet's menu: the label it shows, in its text colour, and the action id
 * that the sheet's click handler dispatches on.
 */
public class MenuActionItem {

    @NonNull
    private final String label;

    private final int action;

    @ColorInt
    private final int textColor;

    public MenuActionItem(@NonNull String label, int action, @ColorInt int textColor) {
        this.label = label;
        this.action = action;
        this.textColor = textColor;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    public int getAction() {
        return action;
    }

    @ColorInt
    public int getTextColor() {
        return textColor;
    }
}
