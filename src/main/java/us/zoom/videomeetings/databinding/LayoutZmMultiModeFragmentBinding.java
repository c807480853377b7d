/*
 * Binds the multi-mode fragment layout: a top bar, a chip filter row, filter and cancel buttons,
 * and a ViewStub for the content area. Both inflate overloads funnel into bind, which resolves
 * each child in a fixed order and fails on the first one absent. The top bar is an included
 * layout, so bind wraps it in its own LayoutZmCommTopbarBinding instead of exposing the raw view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.chip.filter.ZMPrismChipFilterLayout;
import us.zoom.videomeetings.R;

public final class LayoutZmMultiModeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMPrismButton btnFilter;

  @NonNull
  public final ZMPrismButton cancelBtn;

  /**
   * Holds the stub itself, not the content it later inflates. A ViewStub removes itself from its
   * parent when inflated, so after that this reference no longer points at a view in the
   * hierarchy.
   */
  @NonNull
  public final ViewStub contentView;

  @NonNull
  public final ZMPrismChipFilterLayout tabLayout;

  @NonNull
  public final LayoutZmCommTopbarBinding topBar;

  private LayoutZmMultiModeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ZMPrismButton btnFilter, @NonNull ZMPrismButton cancelBtn,
      @NonNull ViewStub contentView, @NonNull ZMPrismChipFilterLayout tabLayout,
      @NonNull LayoutZmCommTopbarBinding topBar) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.cancelBtn = cancelBtn;
    this.contentView = contentView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZmMultiModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZmMultiModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout params; it is added
    // manually when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_zm_multi_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZmMultiModeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFilter;
      ZMPrismButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ZMPrismButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentView;
      ViewStub contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ZMPrismChipFilterLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The included top bar is first found as a plain View under its include ID and then handed
      // to the nested binding's bind. Its own children are checked there, not in this block.
      id = R.id.top_bar;
      View top_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_bar == null) {
        break missingId;
      }
      LayoutZmCommTopbarBinding topBar = LayoutZmCommTopbarBinding.bind(top_bar);

      return new LayoutZmMultiModeFragmentBinding((LinearLayout) rootView, btnFilter, cancelBtn,
          contentView, tabLayout, topBar);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, it holds
    // id/cancel_btn when the filter button exists but the cancel button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
