/*
 * Binds the tracking_consent_bottom_sheet layout and exposes its one id-bearing view, the
 * announcement card, as a field. The layout has no variables, so the dirty flag only records
 * whether a first bind is still pending. executeBindings clears the flag and sets nothing.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.kp.tpmg.preventivecare.alpha.R;

/**
 * Binding for tracking_consent_bottom_sheet. The tracking-consent card that opens the consent choices.
 */
public class TrackingConsentBottomSheetBinding extends ViewDataBinding {

  /**
   * Maps a view id to its slot in the bindings array that mapBindings fills; the card goes to slot
   * 1.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.announcement_card, 1);
  }

  @NonNull
  public final LinearLayout announcementCard;

  private long mDirtyFlags = -1L;

  public TrackingConsentBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills an array of 2 slots, and the card lands in the slot
    // that sViewsWithIds names.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private TrackingConsentBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.announcementCard = (LinearLayout) bindings[1];
    setRootTag(root);
    // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the reset matters: with no variables there is nothing to push into views.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
