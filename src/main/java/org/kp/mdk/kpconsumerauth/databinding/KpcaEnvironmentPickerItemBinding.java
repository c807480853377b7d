/*
 * Binds the environment picker row layout to typed fields through the same inflate-then-bind path.
 * inflate builds the tree from R.layout.kpca_environment_picker_item, and bind finds the chevron
 * and the title by id. The root LinearLayout is exposed twice, through getRoot and through
 * kpcaEnvironmentPickerItem, so both refer to one view. Instances hold final references and are
 * made only inside bind.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaEnvironmentPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kpcaEnvironmentPickerChevron;

  /**
   * Holds the same view that getRoot returns, so a change made through either reference affects
   * one layout.
   */
  @NonNull
  public final LinearLayout kpcaEnvironmentPickerItem;

  @NonNull
  public final TextView kpcaEnvironmentPickerTitle;

  private KpcaEnvironmentPickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView kpcaEnvironmentPickerChevron,
      @NonNull LinearLayout kpcaEnvironmentPickerItem,
      @NonNull TextView kpcaEnvironmentPickerTitle) {
    this.rootView = rootView;
    this.kpcaEnvironmentPickerChevron = kpcaEnvironmentPickerChevron;
    this.kpcaEnvironmentPickerItem = kpcaEnvironmentPickerItem;
    this.kpcaEnvironmentPickerTitle = kpcaEnvironmentPickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaEnvironmentPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build LayoutParams from,
    // so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaEnvironmentPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_environment_picker_item, parent, false);
    // The attach happens here rather than in the inflater; a null parent with attachToParent true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaEnvironmentPickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the chevron is missing, bind leaves the block before the title lookup, so the error
      // names the chevron id even when both views are absent.
      id = R.id.kpca_environment_picker_chevron;
      ImageView kpcaEnvironmentPickerChevron = ViewBindings.findChildViewById(rootView, id);
      if (kpcaEnvironmentPickerChevron == null) {
        break missingId;
      }

      // The root layout itself is the picker item
      LinearLayout kpcaEnvironmentPickerItem = (LinearLayout) rootView;

      id = R.id.kpca_environment_picker_title;
      TextView kpcaEnvironmentPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (kpcaEnvironmentPickerTitle == null) {
        break missingId;
      }

      return new KpcaEnvironmentPickerItemBinding((LinearLayout) rootView,
          kpcaEnvironmentPickerChevron, kpcaEnvironmentPickerItem, kpcaEnvironmentPickerTitle);
    }
    // Reached only by a break, when id holds the first required id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
