/*
 * Binds the zm_pbx_sms_conversation_members layout: its FrameLayout root, a RecyclerView, a
 * ZMTipLayer and a ZMPrismDefaultTopBar. bind checks for the three children in order and
 * constructs the binding only if all of them exist; otherwise it throws with the first missing ID.
 * inflate builds the tree first and can add it to a parent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

/**
 * A view binding class for the {@code zm_pbx_sms_conversation_members.xml} layout resource file.
 */
public final class ZmPbxSmsConversationMembersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to FrameLayout, so the layout's root must be one.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final RecyclerView rvMembers;

  @NonNull public final ZMTipLayer tipLayer;

  @NonNull public final ZMPrismDefaultTopBar topBar;

  private ZmPbxSmsConversationMembersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMembers, @NonNull ZMTipLayer tipLayer,
      @NonNull ZMPrismDefaultTopBar topBar) {
    this.rootView = rootView;
    this.rvMembers = rvMembers;
    this.tipLayer = tipLayer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxSmsConversationMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxSmsConversationMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root the layout's own top view; with true, inflate would
    // return parent and bind would search the wrong view. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zm_pbx_sms_conversation_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxSmsConversationMembersBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if rv_members and tipLayer are found but topBar is not, id is left as R.id.topBar
    // and the message names that resource.
    missingId: {
      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tipLayer;
      ZMTipLayer tipLayer = ViewBindings.findChildViewById(rootView, id);
      if (tipLayer == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ZmPbxSmsConversationMembersBinding((FrameLayout) rootView, rvMembers, tipLayer,
          topBar);
    }
    // Only reached through a break, so id always holds the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
