/*
 * Binds the zm_new_conf_state_call_connecting layout: a ConstraintLayout root with an end-call
 * button, a minimize button, a call-out preview, a bottom bar and two text views. Both inflate
 * methods end in bind. bind resolves the children in field order and returns a binding whose
 * newConfStateCallConnecting field is the root itself. If any lookup fails, the resource name of
 * that view is reported through a NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.newcalling.ZmCallOutPreview;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmNewConfStateCallConnectingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEndCall;

  @NonNull
  public final AppCompatImageView btnMinimize;

  /**
   * Alias of rootView, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout newConfStateCallConnecting;

  /**
   * Here the bottom bar is a plain child LinearLayout found by id, not a nested binding as in
   * ZmNewCallinBinding.
   */
  @NonNull
  public final LinearLayout panelBottomBar;

  @NonNull
  public final ZmCallOutPreview panelVideoContainer;

  @NonNull
  public final ZMCommonTextView txtMsgCalling;

  @NonNull
  public final ZMCommonTextView txtScreenName;

  @NonNull
  public static ZmNewConfStateCallConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return ZmNewConfStateCallConnectingBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNewConfStateCallConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always this layout's root, then attaches
    // manually. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.zm_new_conf_state_call_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ZmNewConfStateCallConnectingBinding.bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ZmNewConfStateCallConnectingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEndCall, @NonNull AppCompatImageView btnMinimize,
      @NonNull ConstraintLayout newConfStateCallConnecting,
      @NonNull LinearLayout panelBottomBar, @NonNull ZmCallOutPreview panelVideoContainer,
      @NonNull ZMCommonTextView txtMsgCalling, @NonNull ZMCommonTextView txtScreenName) {
    this.rootView = rootView;
    this.btnEndCall = btnEndCall;
    this.btnMinimize = btnMinimize;
    this.newConfStateCallConnecting = newConfStateCallConnecting;
    this.panelBottomBar = panelBottomBar;
    this.panelVideoContainer = panelVideoContainer;
    this.txtMsgCalling = txtMsgCalling;
    this.txtScreenName = txtScreenName;
  }

  @NonNull
  public static ZmNewConfStateCallConnectingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btnEndCall;
      Button btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btnMinimize;
      AppCompatImageView btnMinimize = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimize == null) {
        break missingId;
      }

      // The root's own id cannot be found by ViewBindings.findChildViewById, which searches only
      // descendants, so the root is cast instead. This never takes the failure branch.
      ConstraintLayout newConfStateCallConnecting = (ConstraintLayout) rootView;

      id = R.id.panelBottomBar;
      LinearLayout panelBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomBar == null) {
        break missingId;
      }

      id = R.id.panelVideoContainer;
      ZmCallOutPreview panelVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelVideoContainer == null) {
        break missingId;
      }

      id = R.id.txtMsgCalling;
      ZMCommonTextView txtMsgCalling = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgCalling == null) {
        break missingId;
      }

      id = R.id.txtScreenName;
      ZMCommonTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenName == null) {
        break missingId;
      }

      // Reached after all five child lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException in the cast.
      return new ZmNewConfStateCallConnectingBinding((ConstraintLayout) rootView, btnEndCall,
          btnMinimize, newConfStateCallConnecting, panelBottomBar, panelVideoContainer,
          txtMsgCalling, txtScreenName);
    }
    // Builds the message from the failing id's resource name, e.g. ending in
    // id/panelVideoContainer if the preview is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
