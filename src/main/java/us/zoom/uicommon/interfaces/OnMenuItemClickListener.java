package us.zoom.uicommon.interfaces;

import android.view.View;

import androidx.annotation.Nullable;

/** Told which row of a context menu was picked: the row's view and its position in the menu. */
public interface OnMenuItemClickListener {
    void onMenuItemClick(@Nullable View view, int position);
}
