package us.zoom.videomeetings.richtext.toolbar.items;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import us.zoom.libtools.utils.DensityUtils;

/**
 * One button of the rich text toolbar. A toggle item (bold, a list...) stays selected until it is
 * tapped again, unselected or reset; an action item (indent...) only reports the tap.
 */
public abstract class ClickableToolItem {

    /** Told each time the item is tapped, after its state has changed. */
    public interface OnItemClickListener {
        void onItemClick(@NonNull ClickableToolItem item);
    }

    @NonNull
    private final TextView mView;
    private final boolean mToggle;
    @Nullable
    private OnItemClickListener mListener;

    protected ClickableToolItem(@NonNull Context context, @StringRes int label, boolean toggle) {
        mToggle = toggle;
        mView = new TextView(context);
        mView.setText(label);
        mView.setContentDescription(context.getString(label));
        mView.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dip2px(context, 8.0f);
        mView.setPadding(padding, padding, padding, padding);
        mView.setOnClickListener(v -> onClick());
    }

    @NonNull
    public View getView() {
        return mView;
    }

    public void setListener(@Nullable OnItemClickListener listener) {
        mListener = listener;
    }

    public void setItemEnabled(boolean enabled) {
        mView.setEnabled(enabled);
    }

    public boolean isSelected() {
        return mView.isSelected();
    }

    public void unselect() {
        mView.setSelected(false);
    }

    /** Back to the state of a new toolbar. */
    public void reset() {
        unselect();
    }

    protected void onClick() {
        if (mToggle) {
            mView.setSelected(!mView.isSelected());
        }
        if (mListener != null) {
            mListener.onItemClick(this);
        }
    }
}
