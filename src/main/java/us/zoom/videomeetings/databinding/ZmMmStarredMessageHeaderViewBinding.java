/*
 * Wraps the zm_mm_starred_message_header_view layout, a ConstraintLayout root holding an
 * AvatarView, two ImageButtons, three TextViews, a LinearLayout, two Barriers, a ViewStub and two
 * ZMEllipsisTextViews. Both inflate overloads route the tree through bind. bind looks up all
 * twelve children by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. As a result, every public field of a returned binding is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

public final class ZmMmStarredMessageHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageButton btnMoreOpts;

  @NonNull
  public final ImageButton btnStarred;

  @NonNull
  public final LinearLayout firstLineLeft;

  /**
   * A Barrier is a ConstraintLayout helper view, and here it is bound like any other child, so the
   * layout must give it this id.
   */
  @NonNull
  public final Barrier firstLineVerticalBarrier;

  @NonNull
  public final Barrier horizontalBarrier;

  @NonNull
  public final TextView prefixPostedBy;

  /**
   * This holds the ViewStub object itself, which still refers to the stub after the stub has been
   * inflated.
   */
  @NonNull
  public final ViewStub subTitle1;

  @NonNull
  public final TextView tvEditedMark;

  @NonNull
  public final TextView tvUnreadMark;

  @NonNull
  public final ZMEllipsisTextView txtSessionLink;

  @NonNull
  public final ZMEllipsisTextView txtTime;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ZmMmStarredMessageHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageButton btnMoreOpts,
      @NonNull ImageButton btnStarred, @NonNull LinearLayout firstLineLeft,
      @NonNull Barrier firstLineVerticalBarrier, @NonNull Barrier horizontalBarrier,
      @NonNull TextView prefixPostedBy, @NonNull ViewStub subTitle1, @NonNull TextView tvEditedMark,
      @NonNull TextView tvUnreadMark, @NonNull ZMEllipsisTextView txtSessionLink,
      @NonNull ZMEllipsisTextView txtTime) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnMoreOpts = btnMoreOpts;
    this.btnStarred = btnStarred;
    this.firstLineLeft = firstLineLeft;
    this.firstLineVerticalBarrier = firstLineVerticalBarrier;
    this.horizontalBarrier = horizontalBarrier;
    this.prefixPostedBy = prefixPostedBy;
    this.subTitle1 = subTitle1;
    this.tvEditedMark = tvEditedMark;
    this.tvUnreadMark = tvUnreadMark;
    this.txtSessionLink = txtSessionLink;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmStarredMessageHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmStarredMessageHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_mm_starred_message_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmStarredMessageHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. For example, a layout lacking only btnStarred
    // passes the avatarView and btnMoreOpts lookups, then breaks at the third step with id equal
    // to R.id.btnStarred, and the message ends with the btnStarred entry name.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnMoreOpts;
      ImageButton btnMoreOpts = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOpts == null) {
        break missingId;
      }

      id = R.id.btnStarred;
      ImageButton btnStarred = ViewBindings.findChildViewById(rootView, id);
      if (btnStarred == null) {
        break missingId;
      }

      id = R.id.firstLineLeft;
      LinearLayout firstLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (firstLineLeft == null) {
        break missingId;
      }

      id = R.id.firstLineVerticalBarrier;
      // The Barrier type comes from the assignment, so a view with this id but of another class
      // throws ClassCastException rather than the missing-view error.
      Barrier firstLineVerticalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstLineVerticalBarrier == null) {
        break missingId;
      }

      id = R.id.horizontalBarrier;
      Barrier horizontalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarrier == null) {
        break missingId;
      }

      id = R.id.prefix_posted_by;
      TextView prefixPostedBy = ViewBindings.findChildViewById(rootView, id);
      if (prefixPostedBy == null) {
        break missingId;
      }

      id = R.id.subTitle1;
      // An inflated ViewStub removes itself from the hierarchy, so this lookup succeeds only while
      // subTitle1 is still uninflated, which means bind must run before the stub is inflated.
      ViewStub subTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle1 == null) {
        break missingId;
      }

      id = R.id.tvEditedMark;
      TextView tvEditedMark = ViewBindings.findChildViewById(rootView, id);
      if (tvEditedMark == null) {
        break missingId;
      }

      id = R.id.tvUnreadMark;
      TextView tvUnreadMark = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMark == null) {
        break missingId;
      }

      id = R.id.txtSessionLink;
      ZMEllipsisTextView txtSessionLink = ViewBindings.findChildViewById(rootView, id);
      if (txtSessionLink == null) {
        break missingId;
      }

      id = R.id.txtTime;
      // This is the last of the twelve checks; reaching the return below means every lookup found
      // its view.
      ZMEllipsisTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ZmMmStarredMessageHeaderViewBinding((ConstraintLayout) rootView, avatarView,
          btnMoreOpts, btnStarred, firstLineLeft, firstLineVerticalBarrier, horizontalBarrier,
          prefixPostedBy, subTitle1, tvEditedMark, tvUnreadMark, txtSessionLink, txtTime);
    }
    // This converts whichever id was current at the break into package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
