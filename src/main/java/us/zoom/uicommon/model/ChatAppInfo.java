package us.zoom.uicommon.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * One row of a context menu or action list: the action it stands for, its label, an optional second
 * line, and its picture (a chat app's shortcut picture) or icon resource.
 */
public class ChatAppInfo {

    private final int action;
    @Nullable
    private final String label;
    @Nullable
    private final String picture;
    @Nullable
    private String subLabel;
    private boolean needSubTitle;
    private int iconResId;
    @Nullable
    private Integer iconTintColor;
    @ColorInt
    private int textColor;
    private boolean showIcon;
    @Nullable
    private Drawable iconDrawable;

    /** A menu action: {@code action} is what a click on the row hands back. */
    public ChatAppInfo(int action, @Nullable String label) {
        this.action = action;
        this.label = label;
        this.picture = null;
    }

    /** A chat app or person: {@code picture} is the path or address of its picture, if any. */
    public ChatAppInfo(@Nullable String label, @Nullable String picture) {
        this.action = 0;
        this.label = label;
        this.picture = picture;
    }

    public int getAction() {
        return action;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    @Nullable
    public String getPicture() {
        return picture;
    }

    @Nullable
    public String getSubLabel() {
        return subLabel;
    }

    public void setSubLabel(@Nullable String subLabel) {
        this.subLabel = subLabel;
    }

    /** Whether the row keeps room for a second line even while it has none. */
    public boolean isNeedSubTitle() {
        return needSubTitle;
    }

    public void setNeedSubTitle(boolean needSubTitle) {
        this.needSubTitle = needSubTitle;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    @Nullable
    public Integer getIconTintColor() {
        return iconTintColor;
    }

    public void setIconTintColor(int iconTintColor) {
        this.iconTintColor = iconTintColor;
    }

    /** A disabled row is listed but its pick is refused; rows are enabled unless a subclass says so. */
    public boolean isDisabled() {
        return false;
    }

    /** The colour of the row's label; 0 leaves the row's own colour. */
    @ColorInt
    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
    }

    /** Whether the row shows its icon drawable. */
    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    @Nullable
    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(@Nullable Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    /**
     * Called once the row's colour and icon are set. The action sheet's rows read them as set (the
     * sheet tints its icon drawable itself), so there is nothing more to apply.
     */
    public void applyStyle() {
    }
}
