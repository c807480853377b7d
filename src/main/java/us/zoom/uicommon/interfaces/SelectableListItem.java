package us.zoom.uicommon.interfaces;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * A row of a single-choice list: its label and summary, and whether it is the chosen one.
 */
public interface SelectableListItem {

    @Nullable
    String getLabel();

    @Nullable
    String getSummary();

    boolean isSelected();

    /** Prepares the row's texts for {@code context} before it is shown. */
    void init(Context context);
}
