/*
 * Binds two text views of the layout_pip_invite_panel layout. Unlike the other bindings here, it
 * has no standalone inflate: the layout is inflated straight into a required parent, and that
 * parent becomes the binding's root. getRoot therefore returns the caller's parent rather than a
 * view created from the layout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class LayoutPipInvitePanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvInviteStatus;

  @NonNull
  public final AppCompatTextView tvInviterName;

  private LayoutPipInvitePanelBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvInviteStatus, @NonNull AppCompatTextView tvInviterName) {
    this.rootView = rootView;
    this.tvInviteStatus = tvInviteStatus;
    this.tvInviterName = tvInviterName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPipInvitePanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Although the parameter is annotated non-null, it is still checked, so a null parent fails
    // before any inflation with an exception whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated content to parent, so the text views become
    // descendants of parent and bind can find them there.
    inflater.inflate(R.layout.layout_pip_invite_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPipInvitePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_invite_status;
      AppCompatTextView tvInviteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteStatus == null) {
        break missingId;
      }

      id = R.id.tv_inviter_name;
      AppCompatTextView tvInviterName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviterName == null) {
        break missingId;
      }

      // No cast is done, so any View is accepted as root as long as both text views are found
      // below it.
      return new LayoutPipInvitePanelBinding(rootView, tvInviteStatus, tvInviterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
