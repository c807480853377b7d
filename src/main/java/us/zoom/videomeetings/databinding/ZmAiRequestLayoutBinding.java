/*
 * Holds typed references to the views of the zm_ai_request_layout layout, so callers reach its
 * buttons, list and text views without repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind. Bind looks up all nine required children by id and creates an
 * instance only when every one is found. The root is also stored as actionSheetContainer, so that
 * field and getRoot return the same ConstraintLayout. A missing child makes bind throw a
 * NullPointerException naming the first absent id, so the layout and this class must keep the same
 * ids.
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

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class ZmAiRequestLayoutBinding implements ViewBinding {
  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout actionSheetContainer;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ZMRecyclerView menuList;

  @NonNull
  public final LinearLayout panelTitleBar;

  @NonNull
  public final LinearLayout startTitlePanel;

  @NonNull
  public final ZMCommonTextView txtAIAlert;

  @NonNull
  public final ZMCommonTextView txtAIUnEnabled;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Set once in the constructor and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ZmAiRequestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionSheetContainer, @NonNull Button btnBack,
      @NonNull Button btnCancel, @NonNull Button btnStart, @NonNull ZMRecyclerView menuList,
      @NonNull LinearLayout panelTitleBar, @NonNull LinearLayout startTitlePanel,
      @NonNull ZMCommonTextView txtAIAlert, @NonNull ZMCommonTextView txtAIUnEnabled,
      @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.actionSheetContainer = actionSheetContainer;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.menuList = menuList;
    this.panelTitleBar = panelTitleBar;
    this.startTitlePanel = startTitlePanel;
    this.txtAIAlert = txtAIAlert;
    this.txtAIUnEnabled = txtAIUnEnabled;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAiRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAiRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent. Attaching is done separately below, so bind always receives the root it expects.
    View root = inflater.inflate(R.layout.zm_ai_request_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAiRequestLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. Breaking out of this block therefore leaves id
    // naming the first view that was not found, and the later ids are never checked.
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout actionSheetContainer = (ConstraintLayout) rootView;

      id = R.id.btnBack;
      // Returns null when no view below the root has this id, which sends control to the throw
      // after the block.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ZMRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      LinearLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.startTitlePanel;
      LinearLayout startTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (startTitlePanel == null) {
        break missingId;
      }

      id = R.id.txtAIAlert;
      ZMCommonTextView txtAIAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtAIAlert == null) {
        break missingId;
      }

      id = R.id.txtAIUnEnabled;
      ZMCommonTextView txtAIUnEnabled = ViewBindings.findChildViewById(rootView, id);
      if (txtAIUnEnabled == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ZmAiRequestLayoutBinding((ConstraintLayout) rootView, actionSheetContainer, btnBack,
          btnCancel, btnStart, menuList, panelTitleBar, startTitlePanel, txtAIAlert, txtAIUnEnabled,
          txtTitle);
    }
    // For example, if txtAIAlert is absent, id still holds R.id.txtAIAlert and the message ends
    // with its full resource name, in the package:id/txtAIAlert form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
