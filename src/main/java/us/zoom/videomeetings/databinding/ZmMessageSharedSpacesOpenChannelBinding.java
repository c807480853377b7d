/*
 * Gives typed access to the views of the shared-spaces open-channel message layout through public
 * final fields. Callers either inflate the layout into a parent, which then serves as the
 * binding's root, or call bind on a tree they already hold. bind checks nine required IDs in a
 * fixed order and builds the object only if each one resolves. The first failure ends the search
 * and raises an exception naming that ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import us.zoom.videomeetings.R;

public final class ZmMessageSharedSpacesOpenChannelBinding implements ViewBinding {
  /**
   * When created by inflate this is not a view from the layout itself but the parent its children
   * were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final MaterialCardView indicatorLineView;

  @NonNull
  public final LinearLayout panelTextMessage;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final Button sharedSpaceOpenChannelBtn;

  @NonNull
  public final TextView sharedSpaceOpenChannelDesc;

  @NonNull
  public final TextView sharedSpaceOpenChannelTitle;

  @NonNull
  public final ImageView zmMmStarred;

  private ZmMessageSharedSpacesOpenChannelBinding(@NonNull View rootView,
      @NonNull ImageView avatarView, @NonNull ImageView imgStatus,
      @NonNull MaterialCardView indicatorLineView, @NonNull LinearLayout panelTextMessage,
      @NonNull ProgressBar progressBar1, @NonNull Button sharedSpaceOpenChannelBtn,
      @NonNull TextView sharedSpaceOpenChannelDesc, @NonNull TextView sharedSpaceOpenChannelTitle,
      @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgStatus = imgStatus;
    this.indicatorLineView = indicatorLineView;
    this.panelTextMessage = panelTextMessage;
    this.progressBar1 = progressBar1;
    this.sharedSpaceOpenChannelBtn = sharedSpaceOpenChannelBtn;
    this.sharedSpaceOpenChannelDesc = sharedSpaceOpenChannelDesc;
    this.sharedSpaceOpenChannelTitle = sharedSpaceOpenChannelTitle;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMessageSharedSpacesOpenChannelBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up; the labeled block exits with it still set, so the
    // code after the block can name it in the error.
    int id;
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.indicatorLineView;
      MaterialCardView indicatorLineView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLineView == null) {
        break missingId;
      }

      // The resource name panel_textMessage differs from the field name, so search the layout for
      // the underscore form.
      id = R.id.panel_textMessage;
      LinearLayout panelTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelTextMessage == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.sharedSpaceOpenChannelBtn;
      Button sharedSpaceOpenChannelBtn = ViewBindings.findChildViewById(rootView, id);
      if (sharedSpaceOpenChannelBtn == null) {
        break missingId;
      }

      id = R.id.sharedSpaceOpenChannelDesc;
      TextView sharedSpaceOpenChannelDesc = ViewBindings.findChildViewById(rootView, id);
      if (sharedSpaceOpenChannelDesc == null) {
        break missingId;
      }

      id = R.id.sharedSpaceOpenChannelTitle;
      TextView sharedSpaceOpenChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (sharedSpaceOpenChannelTitle == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      // Each local is non-null by this point, matching the @NonNull fields the constructor fills.
      return new ZmMessageSharedSpacesOpenChannelBinding(rootView, avatarView, imgStatus,
          indicatorLineView, panelTextMessage, progressBar1, sharedSpaceOpenChannelBtn,
          sharedSpaceOpenChannelDesc, sharedSpaceOpenChannelTitle, zmMmStarred);
    }
    // Example: if sharedSpaceOpenChannelBtn is absent, the preceding five lookups succeed, id is
    // left at R.id.sharedSpaceOpenChannelBtn, and its resource name ends up in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ZmMessageSharedSpacesOpenChannelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Covers the run-time case the @NonNull annotation cannot prevent, throwing before the
    // inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's children straight to parent, so the lookups in bind run against parent
    // and getRoot returns it.
    inflater.inflate(R.layout.zm_message_shared_spaces_open_channel, parent);
    return bind(parent);
  }
}
