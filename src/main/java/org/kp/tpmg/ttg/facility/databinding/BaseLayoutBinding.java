/*
 * Gives the base_layout screen typed access to its viewing text, bottom navigation container and
 * bottom navigation view, found by id once when the binding is built. The binding accepts no
 * variables and observes no fields, so the binding methods have nothing to bind or refresh.
 */
package org.kp.tpmg.ttg.facility.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.kp.tpmg.ttg.facility.R;

/**
 * Data binding for base_layout: the views its screen reads.
 */
public class BaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView viewingText;

  @NonNull
  public final LinearLayout bottomNavContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Each field keeps what findViewById returned at construction, so a view swapped in later is not
   * seen through it. The 0 passed up means no observable fields are tracked, which is why
   * onFieldChange returns false.
   */
  public BaseLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.viewingText = root.findViewById(R.id.viewing_text);
    this.bottomNavContainer = root.findViewById(R.id.bottom_nav_container);
    this.bottomNavigation = root.findViewById(R.id.bottom_navigation);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
