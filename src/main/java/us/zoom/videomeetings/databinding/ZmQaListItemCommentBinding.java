package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmQaListItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMTextButton btnComment;

  @NonNull
  public final ImageView imgDropdown;

  @NonNull
  public final LinearLayout llActionArea;

  @NonNull
  public final PListNameRoleLayout plMoreFeedback;

  @NonNull
  public final ZMTextButton txtMoreFeedback;

  private ZmQaListItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ZMTextButton btnComment, @NonNull ImageView imgDropdown,
      @NonNull LinearLayout llActionArea, @NonNull PListNameRoleLayout plMoreFeedback,
      @NonNull ZMTextButton txtMoreFeedback) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.imgDropdown = imgDropdown;
    this.llActionArea = llActionArea;
    this.plMoreFeedback = plMoreFeedback;
    this.txtMoreFeedback = txtMoreFeedback;
  }

  @NonNull
  public static ZmQaListItemCommentBinding bind(@NonNull View view) {
    // Each lookup first stores its id, so the exception reports the first absent child. For
    // example, if btnComment is missing, the search stops at once and the message names
    // btnComment. The root cast after imgDropdown throws ClassCastException if the root is not a
    // LinearLayout.
    int id = R.id.btnComment;
    ZMTextButton btnComment = (ZMTextButton)ViewBindings.findChildViewById(view, id);
    if (btnComment != null) {
      id = R.id.imgDropdown;
      ImageView imgDropdown = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imgDropdown != null) {
        // The root layout is also the action area.
        LinearLayout llActionArea = (LinearLayout)view;
        id = R.id.plMoreFeedback;
        PListNameRoleLayout plMoreFeedback = (PListNameRoleLayout)ViewBindings.findChildViewById(view, id);
        if (plMoreFeedback != null) {
          id = R.id.txtMoreFeedback;
          ZMTextButton txtMoreFeedback = (ZMTextButton)ViewBindings.findChildViewById(view, id);
          if (txtMoreFeedback != null)
            return new ZmQaListItemCommentBinding(llActionArea, btnComment, imgDropdown, llActionArea, plMoreFeedback, txtMoreFeedback); 
        } 
      } 
    } 
    // Only a null lookup leads here; the id last stored is turned into its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static ZmQaListItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmQaListItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching lets the inflater set the root's layout params from parent.
    // Attachment happens only through the addView below, and bind still gets the root itself.
    View view = inflater.inflate(R.layout.zm_qa_list_item_comment, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object held in llActionArea.
    return this.rootView;
  }
}
