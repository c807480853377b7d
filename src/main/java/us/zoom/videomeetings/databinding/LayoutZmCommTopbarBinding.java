/*
 * Binds the layout_zm_comm_topbar layout, whose root is a ZMPrismDefaultTopBar holding two
 * shortcut buttons. It can be inflated on its own or bound to an existing view, as
 * LayoutTeamChatTabSharedspacesBinding does with its included top bar. viewTopBar and getRoot
 * return the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class LayoutZmCommTopbarBinding implements ViewBinding {
  @NonNull
  private final ZMPrismDefaultTopBar rootView;

  @NonNull
  public final ZMPrismButton btnShortcutOne;

  @NonNull
  public final ZMPrismButton btnShortcutTwo;

  @NonNull
  public final ZMPrismDefaultTopBar viewTopBar;

  private LayoutZmCommTopbarBinding(@NonNull ZMPrismDefaultTopBar rootView,
      @NonNull ZMPrismButton btnShortcutOne, @NonNull ZMPrismButton btnShortcutTwo,
      @NonNull ZMPrismDefaultTopBar viewTopBar) {
    this.rootView = rootView;
    this.btnShortcutOne = btnShortcutOne;
    this.btnShortcutTwo = btnShortcutTwo;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ZMPrismDefaultTopBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZmCommTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZmCommTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent for layout params; attached below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_zm_comm_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZmCommTopbarBinding bind(@NonNull View rootView) {
    int id;
    // btnShortcutOne is looked up before btnShortcutTwo, and the first one not found is the ID
    // reported by the throw below.
    missingId: {
      id = R.id.btnShortcutOne;
      ZMPrismButton btnShortcutOne = ViewBindings.findChildViewById(rootView, id);
      if (btnShortcutOne == null) {
        break missingId;
      }

      id = R.id.btnShortcutTwo;
      ZMPrismButton btnShortcutTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnShortcutTwo == null) {
        break missingId;
      }

      // The top bar's own ID is on the root, which findChildViewById never checks, so the field is
      // filled by casting rootView; a root of any other type fails here with ClassCastException.
      ZMPrismDefaultTopBar viewTopBar = (ZMPrismDefaultTopBar) rootView;

      return new LayoutZmCommTopbarBinding((ZMPrismDefaultTopBar) rootView, btnShortcutOne, btnShortcutTwo,
          viewTopBar);
    }
    // When reached through the nested bind of LayoutTeamChatTabSharedspacesBinding, this message
    // names a shortcut button, not the included top bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
