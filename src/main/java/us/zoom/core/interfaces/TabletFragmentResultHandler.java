package us.zoom.core.interfaces;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A screen that, opened in place on a tablet (with no activity result), hands its result to the
 * screen that opened it.
 */
public interface TabletFragmentResultHandler {
    void setTabletFragmentResult(@Nullable Bundle args);
}
