/*
 * Wraps the banner list layout. Its root is kept as bannerContainer, and its RecyclerView is found
 * through a 2-slot mapBindings array. No variables are declared, so rebinding only clears the
 * dirty flag. Filling the list is left to whoever uses signInBannerRecyclerView.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import org.kp.tpmg.preventivecare.alpha.R;

/**
 * Binding for sign_in_banner_layout. The list of pre-sign-in banners; the root is the container shown when there are any.
 */
public class SignInBannerLayoutBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sign_in_banner_recycler_view, 1);
  }

  @NonNull
  public final LinearLayout bannerContainer;
  @NonNull
  public final RecyclerView signInBannerRecyclerView;

  private long mDirtyFlags = -1L;

  public SignInBannerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SignInBannerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The container is the root view itself, not a slot. The cast fails with a ClassCastException
    // if the layout's root is not a LinearLayout.
    this.bannerContainer = (LinearLayout) root;
    this.signInBannerRecyclerView = (RecyclerView) bindings[1];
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
    // Clears the flag and binds nothing, so hasPendingBindings is true only between invalidateAll
    // and the next pass.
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
