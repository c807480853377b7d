/*
 * Binds the views of the zm_join_newbo layout to typed fields, so callers skip repeated id
 * lookups. A caller either inflates the layout through one of the two inflate methods, both of
 * which end in bind, or passes an already inflated root straight to bind. bind checks that each of
 * the six required child ids exists before it builds the object, so every public field of a
 * returned instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Only holds view references, all fixed at construction; getRoot returns the same LinearLayout
 * that bind received.
 */
public final class ZmJoinNewboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnJoinBO;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMCommonTextView txtTitle;

  @NonNull
  public final LinearLayout viewWarning;

  @NonNull
  public final RecyclerView zmJoinBOlist;

  private ZmJoinNewboBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnBack,
      @NonNull Button btnJoinBO, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMCommonTextView txtTitle, @NonNull LinearLayout viewWarning,
      @NonNull RecyclerView zmJoinBOlist) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnJoinBO = btnJoinBO;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
    this.viewWarning = viewWarning;
    this.zmJoinBOlist = zmJoinBOlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmJoinNewboBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmJoinNewboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here even when attaching is requested. The parent only supplies
    // layout parameters, so bind always receives the inflated root itself. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.zm_join_newbo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmJoinNewboBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up id as missing.
    int id;
    // Each lookup stores its id before searching, so when several views are missing only the first
    // in this order is reported. For example, with btnBack present and btnJoinBO absent, the
    // message ends with the resource name for btnJoinBO in package:id/entry form.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnJoinBO;
      Button btnJoinBO = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinBO == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewWarning;
      LinearLayout viewWarning = ViewBindings.findChildViewById(rootView, id);
      if (viewWarning == null) {
        break missingId;
      }

      id = R.id.zmJoinBOlist;
      RecyclerView zmJoinBOlist = ViewBindings.findChildViewById(rootView, id);
      if (zmJoinBOlist == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // rather than the missing-view error.
      return new ZmJoinNewboBinding((LinearLayout) rootView, btnBack, btnJoinBO, panelTitleBar,
          txtTitle, viewWarning, zmJoinBOlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
