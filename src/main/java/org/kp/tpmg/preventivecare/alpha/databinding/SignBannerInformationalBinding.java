/*
 * Holds the banner's text and close button, which mapBindings places into a 3-slot array; slot 0
 * is not read. The class declares no variables, so the dirty flag only records that a rebind was
 * requested.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.kp.tpmg.preventivecare.alpha.R;

/**
 * Binding for sign_banner_informational. An informational banner with a close button.
 */
public class SignBannerInformationalBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_text, 1);
    sViewsWithIds.put(R.id.close_button, 2);
  }

  @NonNull
  public final TextView bannerText;
  @NonNull
  public final ImageView closeButton;

  /**
   * invalidateAll in the constructor sets this to 1; executeBindings only clears it.
   */
  private long mDirtyFlags = -1L;

  public SignBannerInformationalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SignBannerInformationalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.bannerText = (TextView) bindings[1];
    this.closeButton = (ImageView) bindings[2];
    setRootTag(root);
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
    // The flags are read and cleared, but nothing is applied. The only effect of a pass is that
    // hasPendingBindings turns false until the next invalidateAll.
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
