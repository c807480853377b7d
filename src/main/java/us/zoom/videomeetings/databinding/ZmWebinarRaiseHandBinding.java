/*
 * Gives typed access to the views of the zm_webinar_raise_hand layout, which has a
 * ConstraintLayout root. Ten child views are resolved, including a title bar, a list view, a tip
 * layer and several buttons. Both inflate overloads inflate the layout and then call bind. bind
 * looks each id up in a fixed order and throws a NullPointerException naming the first one absent.
 * Unlike a layout whose root is the title bar, panelTitleBar here is found among the root's
 * descendants. A successful bind therefore returns an instance whose fields all hold non-null
 * views.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.WebinarRaiseHandListView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ZmWebinarRaiseHandBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnLowerAllHands;

  @NonNull
  public final ZMCommonTextView emptyView;

  @NonNull
  public final ZMTextView orderHint;

  @NonNull
  public final LinearLayout panelLowerAllHands;

  /**
   * A descendant of the root, found by id, not the root itself.
   */
  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final WebinarRaiseHandListView raiseHandListView;

  @NonNull
  public final ZMTipLayer tipLayer;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  private ZmWebinarRaiseHandBinding(@NonNull ConstraintLayout rootView, @NonNull View btnCancel,
      @NonNull Button btnDone, @NonNull Button btnLowerAllHands,
      @NonNull ZMCommonTextView emptyView, @NonNull ZMTextView orderHint,
      @NonNull LinearLayout panelLowerAllHands,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull WebinarRaiseHandListView raiseHandListView, @NonNull ZMTipLayer tipLayer,
      @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnLowerAllHands = btnLowerAllHands;
    this.emptyView = emptyView;
    this.orderHint = orderHint;
    this.panelLowerAllHands = panelLowerAllHands;
    this.panelTitleBar = panelTitleBar;
    this.raiseHandListView = raiseHandListView;
    this.tipLayer = tipLayer;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmWebinarRaiseHandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmWebinarRaiseHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToRoot false keeps the returned
    // view as the layout's root, which bind requires.
    View root = inflater.inflate(R.layout.zm_webinar_raise_hand, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmWebinarRaiseHandBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block; a complete pass returns before reaching
    // it.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches below the root and yields null for an id no descendant carries.
      // Since the local is a plain View, no class check applies to this one.
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnLowerAllHands;
      Button btnLowerAllHands = ViewBindings.findChildViewById(rootView, id);
      if (btnLowerAllHands == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ZMCommonTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.orderHint;
      ZMTextView orderHint = ViewBindings.findChildViewById(rootView, id);
      if (orderHint == null) {
        break missingId;
      }

      id = R.id.panelLowerAllHands;
      LinearLayout panelLowerAllHands = ViewBindings.findChildViewById(rootView, id);
      if (panelLowerAllHands == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      // Assigning to a ZMIOSStyleTitlebarLayout local casts the generic result. A view of another
      // class with this id throws ClassCastException instead of the missing-view error.
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.raiseHandListView;
      // The list view is looked up like any other child; this binding does not fill it with data.
      WebinarRaiseHandListView raiseHandListView = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandListView == null) {
        break missingId;
      }

      id = R.id.tipLayer;
      ZMTipLayer tipLayer = ViewBindings.findChildViewById(rootView, id);
      if (tipLayer == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. Arguments follow the
      // constructor's order.
      return new ZmWebinarRaiseHandBinding((ConstraintLayout) rootView, btnCancel, btnDone,
          btnLowerAllHands, emptyView, orderHint, panelLowerAllHands, panelTitleBar,
          raiseHandListView, tipLayer, txtTitle);
    }
    // Example: if all lookups through panelLowerAllHands succeed but panelTitleBar is absent, id
    // is R.id.panelTitleBar. The message then ends in package:id/panelTitleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
