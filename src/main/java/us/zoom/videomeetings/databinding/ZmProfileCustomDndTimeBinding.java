/*
 * Binds the zm_profile_custom_dnd_time layout, rooted in a LinearLayout, to nine typed views: a
 * ZMCheckedTextView, two LinearLayout panels, a ScrollView, two ZMPrismLinearLayout containers, a
 * ZMPrismDefaultTopBar and two TextView fields. The inflate methods create the tree and pass its
 * root to bind. bind looks up each view by ID in a fixed order and builds the binding through the
 * private constructor only when all nine are found. An absent view ends binding with a
 * NullPointerException naming its resource, so every field of a returned binding is set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmProfileCustomDndTimeBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCheckedTextView chkPsDndScheduled;

  @NonNull
  public final LinearLayout panelDndFrom;

  @NonNull
  public final LinearLayout panelDndTo;

  /**
   * Typed as ScrollView, so the view bind finds under R.id.panelOptions must be a ScrollView or a
   * subclass of it.
   */
  @NonNull
  public final ScrollView panelOptions;

  @NonNull
  public final ZMPrismLinearLayout panelPsDndScheduled;

  @NonNull
  public final ZMPrismDefaultTopBar panelTitleBar;

  /**
   * The field name matches the view ID R.id.recuringTimeLayout that bind looks up, spelling
   * included.
   */
  @NonNull
  public final ZMPrismLinearLayout recuringTimeLayout;

  @NonNull
  public final TextView txtScheduledDndFrom;

  @NonNull
  public final TextView txtScheduledDndTo;

  @NonNull
  public static ZmProfileCustomDndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent layout parameters and is not
    // added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmProfileCustomDndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is always off here so that bind is
    // handed the inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.zm_profile_custom_dnd_time, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmProfileCustomDndTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCheckedTextView chkPsDndScheduled, @NonNull LinearLayout panelDndFrom,
      @NonNull LinearLayout panelDndTo, @NonNull ScrollView panelOptions,
      @NonNull ZMPrismLinearLayout panelPsDndScheduled,
      @NonNull ZMPrismDefaultTopBar panelTitleBar,
      @NonNull ZMPrismLinearLayout recuringTimeLayout, @NonNull TextView txtScheduledDndFrom,
      @NonNull TextView txtScheduledDndTo) {
    this.rootView = rootView;
    this.chkPsDndScheduled = chkPsDndScheduled;
    this.panelDndFrom = panelDndFrom;
    this.panelDndTo = panelDndTo;
    this.panelOptions = panelOptions;
    this.panelPsDndScheduled = panelPsDndScheduled;
    this.panelTitleBar = panelTitleBar;
    this.recuringTimeLayout = recuringTimeLayout;
    this.txtScheduledDndFrom = txtScheduledDndFrom;
    this.txtScheduledDndTo = txtScheduledDndTo;
  }

  @NonNull
  public static ZmProfileCustomDndTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // The nine lookups run in declaration order from chkPsDndScheduled to txtScheduledDndTo, and
      // the first absent view skips all of the lookups after it.
      id = R.id.chkPsDndScheduled;
      ZMCheckedTextView chkPsDndScheduled = ViewBindings.findChildViewById(rootView, id);
      if (chkPsDndScheduled == null) {
        break missingId;
      }

      id = R.id.panelDndFrom;
      LinearLayout panelDndFrom = ViewBindings.findChildViewById(rootView, id);
      if (panelDndFrom == null) {
        break missingId;
      }

      id = R.id.panelDndTo;
      LinearLayout panelDndTo = ViewBindings.findChildViewById(rootView, id);
      if (panelDndTo == null) {
        break missingId;
      }

      id = R.id.panelOptions;
      ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelOptions == null) {
        break missingId;
      }

      id = R.id.panelPsDndScheduled;
      ZMPrismLinearLayout panelPsDndScheduled = ViewBindings.findChildViewById(rootView, id);
      if (panelPsDndScheduled == null) {
        break missingId;
      }

      // The view under this ID must be a ZMPrismDefaultTopBar; a view of another class fails with
      // ClassCastException on assignment.
      id = R.id.panelTitleBar;
      ZMPrismDefaultTopBar panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.recuringTimeLayout;
      ZMPrismLinearLayout recuringTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recuringTimeLayout == null) {
        break missingId;
      }

      id = R.id.txtScheduledDndFrom;
      TextView txtScheduledDndFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduledDndFrom == null) {
        break missingId;
      }

      id = R.id.txtScheduledDndTo;
      TextView txtScheduledDndTo = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduledDndTo == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast, or ClassCastException is thrown
      // before any binding exists.
      return new ZmProfileCustomDndTimeBinding((LinearLayout) rootView, chkPsDndScheduled,
          panelDndFrom, panelDndTo, panelOptions, panelPsDndScheduled, panelTitleBar,
          recuringTimeLayout, txtScheduledDndFrom, txtScheduledDndTo);
    }
    // Example: if every view through recuringTimeLayout is found but txtScheduledDndFrom is not,
    // id holds R.id.txtScheduledDndFrom, txtScheduledDndTo is never checked, and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
