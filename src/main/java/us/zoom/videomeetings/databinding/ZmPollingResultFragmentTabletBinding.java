/*
 * Connects the views of the zm_polling_result_fragment_tablet layout to typed fields so callers
 * can reach them without repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind resolves twenty-two required child views in a fixed order and hands them, with the
 * root, to the private constructor. The resulting object holds only final references and keeps no
 * other state. If any child is absent, no binding is created and bind throws an exception naming
 * the first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * The type Zm polling result fragment tablet binding.
 */
public final class ZmPollingResultFragmentTabletBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot so it is typed as the
   * ConstraintLayout that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Action checker.
   */
  @NonNull
  public final CheckBox actionChecker;

  /**
   * The Action name.
   */
  @NonNull
  public final ZMCommonTextView actionName;

  /**
   * The Banner.
   */
  @NonNull
  public final ZMCommonTextView banner;

  /**
   * The Btn close.
   */
  @NonNull
  public final Button btnClose;

  /**
   * The Divider.
   */
  @NonNull
  public final View divider;

  /**
   * The Divider 1.
   */
  @NonNull
  public final View divider1;

  /**
   * The Divider 2.
   */
  @NonNull
  public final View divider2;

  /**
   * The End btn.
   */
  @NonNull
  public final Button endBtn;

  /**
   * The Launch more.
   */
  @NonNull
  public final ImageButton launchMore;

  /**
   * The Panel title bar.
   */
  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  /**
   * The Parti place holder.
   */
  @NonNull
  public final Placeholder particiPlaceHolder;

  /**
   * The Participated percent.
   */
  @NonNull
  public final ZMCommonTextView participatedPercent;

  /**
   * The Poll count text.
   */
  @NonNull
  public final ZMCommonTextView pollCountText;

  /**
   * The Poll question count group.
   */
  @NonNull
  public final Group pollQuestionCountGroup;

  /**
   * The Poll recycler view.
   */
  @NonNull
  public final RecyclerView pollRecyclerView;

  /**
   * The Poll state text.
   */
  @NonNull
  public final ZMCommonTextView pollStateText;

  /**
   * The Polling title.
   */
  @NonNull
  public final ZMCommonTextView pollingTitle;

  /**
   * The Share result info group.
   */
  @NonNull
  public final Group shareResultInfoGroup;

  /**
   * The Show correct answer group.
   */
  @NonNull
  public final Group showCorrectAnswerGroup;

  /**
   * The Time label.
   */
  @NonNull
  public final ImageView timeLabel;

  /**
   * The Txt title.
   */
  @NonNull
  public final ZMCommonTextView txtTitle;

  /**
   * The View right.
   */
  @NonNull
  public final View viewRight;

  /**
   * Private so instances come only from bind, which guarantees every argument was found in the
   * hierarchy before any field is assigned.
   */
  private ZmPollingResultFragmentTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox actionChecker, @NonNull ZMCommonTextView actionName,
      @NonNull ZMCommonTextView banner, @NonNull Button btnClose, @NonNull View divider,
      @NonNull View divider1, @NonNull View divider2, @NonNull Button endBtn,
      @NonNull ImageButton launchMore, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull Placeholder particiPlaceHolder, @NonNull ZMCommonTextView participatedPercent,
      @NonNull ZMCommonTextView pollCountText, @NonNull Group pollQuestionCountGroup,
      @NonNull RecyclerView pollRecyclerView, @NonNull ZMCommonTextView pollStateText,
      @NonNull ZMCommonTextView pollingTitle, @NonNull Group shareResultInfoGroup,
      @NonNull Group showCorrectAnswerGroup, @NonNull ImageView timeLabel,
      @NonNull ZMCommonTextView txtTitle, @NonNull View viewRight) {
    // Each field is assigned exactly once here and, being final, keeps pointing at the same view
    // for the life of the binding.
    this.rootView = rootView;
    this.actionChecker = actionChecker;
    this.actionName = actionName;
    this.banner = banner;
    this.btnClose = btnClose;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.endBtn = endBtn;
    this.launchMore = launchMore;
    this.panelTitleBar = panelTitleBar;
    this.particiPlaceHolder = particiPlaceHolder;
    this.participatedPercent = participatedPercent;
    this.pollCountText = pollCountText;
    this.pollQuestionCountGroup = pollQuestionCountGroup;
    this.pollRecyclerView = pollRecyclerView;
    this.pollStateText = pollStateText;
    this.pollingTitle = pollingTitle;
    this.shareResultInfoGroup = shareResultInfoGroup;
    this.showCorrectAnswerGroup = showCorrectAnswerGroup;
    this.timeLabel = timeLabel;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate  from the given LayoutInflater.
   */
  @NonNull
  public static ZmPollingResultFragmentTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate  from the given LayoutInflater, and optionally attach it
   */
  @NonNull
  public static ZmPollingResultFragmentTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested. The parent is then used only
    // to build layout params, and attaching is done by hand on the next lines, so the returned
    // view is always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.zm_polling_result_fragment_tablet, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }

    // Binding runs after any attach, so a missing view still throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Bind  from the given View.
   */
  @NonNull
  public static ZmPollingResultFragmentTabletBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still holds the id that failed, and that
    // value is what the error message reports.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below. Only a complete set of
    // lookups reaches the return inside the block.
    missingId: {
      id = R.id.actionChecker;
      // Lookups run in the order of the fields. If several views are missing, only the first in
      // this order is reported. For example, with banner and endBtn both absent, the loop stops at
      // banner and id stays R.id.banner.
      CheckBox actionChecker = ViewBindings.findChildViewById(rootView, id);
      if (actionChecker == null) {
        break missingId;
      }

      id = R.id.actionName;
      ZMCommonTextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.banner;
      ZMCommonTextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.endBtn;
      Button endBtn = ViewBindings.findChildViewById(rootView, id);
      if (endBtn == null) {
        break missingId;
      }

      id = R.id.launchMore;
      ImageButton launchMore = ViewBindings.findChildViewById(rootView, id);
      if (launchMore == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      // A ConstraintLayout Placeholder is still a view with an id, so it is required and looked up
      // like any other child.
      id = R.id.particiPlaceHolder;
      Placeholder particiPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (particiPlaceHolder == null) {
        break missingId;
      }

      id = R.id.participatedPercent;
      ZMCommonTextView participatedPercent = ViewBindings.findChildViewById(rootView, id);
      if (participatedPercent == null) {
        break missingId;
      }

      id = R.id.pollCountText;
      ZMCommonTextView pollCountText = ViewBindings.findChildViewById(rootView, id);
      if (pollCountText == null) {
        break missingId;
      }

      id = R.id.pollQuestionCountGroup;
      // Group is a constraint helper, but it sits in the hierarchy with its own id, so the same
      // lookup and null check apply.
      Group pollQuestionCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (pollQuestionCountGroup == null) {
        break missingId;
      }

      id = R.id.pollRecyclerView;
      RecyclerView pollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pollRecyclerView == null) {
        break missingId;
      }

      id = R.id.pollStateText;
      ZMCommonTextView pollStateText = ViewBindings.findChildViewById(rootView, id);
      if (pollStateText == null) {
        break missingId;
      }

      id = R.id.pollingTitle;
      ZMCommonTextView pollingTitle = ViewBindings.findChildViewById(rootView, id);
      if (pollingTitle == null) {
        break missingId;
      }

      id = R.id.shareResultInfoGroup;
      Group shareResultInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareResultInfoGroup == null) {
        break missingId;
      }

      id = R.id.showCorrectAnswerGroup;
      Group showCorrectAnswerGroup = ViewBindings.findChildViewById(rootView, id);
      if (showCorrectAnswerGroup == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      ImageView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Last required view. Reaching the return below means all twenty-two lookups returned
      // non-null.
      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout. A root of another
      // type passed to bind fails here with a ClassCastException, not with the missing-view
      // exception.
      return new ZmPollingResultFragmentTabletBinding((ConstraintLayout) rootView, actionChecker,
          actionName, banner, btnClose, divider, divider1, divider2, endBtn, launchMore,
          panelTitleBar, particiPlaceHolder, participatedPercent, pollCountText,
          pollQuestionCountGroup, pollRecyclerView, pollStateText, pollingTitle,
          shareResultInfoGroup, showCorrectAnswerGroup, timeLabel, txtTitle, viewRight);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // reads as a readable name such as one ending in id/banner rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to report a missing required view. Callers that catch errors from
    // bind must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
