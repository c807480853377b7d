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

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMLinearLayoutButton;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmQaListItemBinding implements ViewBinding {
  @NonNull
  public final AvatarView avatarView;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imgUpVote;

  @NonNull
  public final LinearLayout llTyping;

  @NonNull
  public final ZMLinearLayoutButton llUpvote;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMTextView txtQuestion;

  @NonNull
  public final ZMCommonTextView txtQuestionName;

  @NonNull
  public final ZMCommonTextView txtQuestionTime;

  @NonNull
  public final ZMCommonTextView txtStatusHint;

  @NonNull
  public final ZMTextView txtTyping;

  @NonNull
  public final ZMCommonTextView txtUpVoteCount;

  private ZmQaListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull View dividerLine,
      @NonNull ImageView imgUpVote, @NonNull LinearLayout llTyping,
      @NonNull ZMLinearLayoutButton llUpvote, @NonNull ZMTextView txtQuestion,
      @NonNull ZMCommonTextView txtQuestionName,
      @NonNull ZMCommonTextView txtQuestionTime,
      @NonNull ZMCommonTextView txtStatusHint, @NonNull ZMTextView txtTyping,
      @NonNull ZMCommonTextView txtUpVoteCount) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.dividerLine = dividerLine;
    this.imgUpVote = imgUpVote;
    this.llTyping = llTyping;
    this.llUpvote = llUpvote;
    this.txtQuestion = txtQuestion;
    this.txtQuestionName = txtQuestionName;
    this.txtQuestionTime = txtQuestionTime;
    this.txtStatusHint = txtStatusHint;
    this.txtTyping = txtTyping;
    this.txtUpVoteCount = txtUpVoteCount;
  }

  @NonNull
  public static ZmQaListItemBinding bind(@NonNull View view) {
    // id is reassigned before each of the eleven lookups, so the exception below names the first
    // child that is missing. For example, with the first four children present and llUpvote
    // absent, the search stops there; the message names llUpvote, and the later text views are
    // never searched. A child whose class does not match its cast throws ClassCastException
    // instead.
    int id = R.id.avatarView;
    AvatarView avatarView = (AvatarView)ViewBindings.findChildViewById(view, id);
    if (avatarView != null) {
      id = R.id.dividerLine;
      // No cast here, matching the plain View type of the field.
      View dividerLine = ViewBindings.findChildViewById(view, id);
      if (dividerLine != null) {
        id = R.id.imgUpVote;
        ImageView imgUpVote = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imgUpVote != null) {
          id = R.id.llTyping;
          // llTyping is a child found by id, not the root, unlike the LinearLayout fields of
          // several sibling bindings.
          LinearLayout llTyping = (LinearLayout)ViewBindings.findChildViewById(view, id);
          if (llTyping != null) {
            id = R.id.llUpvote;
            ZMLinearLayoutButton llUpvote = (ZMLinearLayoutButton)ViewBindings.findChildViewById(view, id);
            if (llUpvote != null) {
              id = R.id.txtQuestion;
              ZMTextView txtQuestion = (ZMTextView)ViewBindings.findChildViewById(view, id);
              if (txtQuestion != null) {
                id = R.id.txtQuestionName;
                ZMCommonTextView txtQuestionName = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                if (txtQuestionName != null) {
                  id = R.id.txtQuestionTime;
                  ZMCommonTextView txtQuestionTime = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                  if (txtQuestionTime != null) {
                    id = R.id.txtStatusHint;
                    ZMCommonTextView txtStatusHint = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                    if (txtStatusHint != null) {
                      id = R.id.txtTyping;
                      ZMTextView txtTyping = (ZMTextView)ViewBindings.findChildViewById(view, id);
                      if (txtTyping != null) {
                        id = R.id.txtUpVoteCount;
                        ZMCommonTextView txtUpVoteCount = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                        if (txtUpVoteCount != null) {
                          // The root is cast only after every child is found. A root that is not a
                          // LinearLayout therefore throws ClassCastException only when all eleven
                          // lookups have succeeded.
                          LinearLayout rootView = (LinearLayout)view;
                          return new ZmQaListItemBinding(rootView, avatarView, dividerLine, imgUpVote, llTyping, llUpvote, txtQuestion, txtQuestionName, txtQuestionTime, txtStatusHint, txtTyping, txtUpVoteCount);
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached only when a lookup returned null; getResourceName gives the package:type/entry name
    // of the id last searched.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static ZmQaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmQaListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached, so bind receives the
    // layout's own root view. The optional addView above bind is the only attachment.
    View view = inflater.inflate(R.layout.zm_qa_list_item, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the LinearLayout that bind received, not a copy.
    return this.rootView;
  }
}
