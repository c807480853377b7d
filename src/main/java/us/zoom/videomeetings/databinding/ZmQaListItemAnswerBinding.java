package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmQaListItemAnswerBinding implements ViewBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMTextView txtAnswer;

  @NonNull
  public final ZMCommonTextView txtAnswerName;

  @NonNull
  public final ZMCommonTextView txtAnswerTime;

  @NonNull
  public final ZMCommonTextView txtPrivateAnswer;

  private ZmQaListItemAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull LinearLayout llAnswer,
      @NonNull ZMTextView txtAnswer, @NonNull ZMCommonTextView txtAnswerName,
      @NonNull ZMCommonTextView txtAnswerTime, @NonNull ZMCommonTextView txtPrivateAnswer) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.llAnswer = llAnswer;
    this.txtAnswer = txtAnswer;
    this.txtAnswerName = txtAnswerName;
    this.txtAnswerTime = txtAnswerTime;
    this.txtPrivateAnswer = txtPrivateAnswer;
  }

  @NonNull
  public static ZmQaListItemAnswerBinding bind(@NonNull View view) {
    // id is updated before each lookup, so the exception names the first missing child. For
    // example, if avatarView and txtAnswer exist but txtAnswerName does not, the message names
    // txtAnswerName. The cast of view to LinearLayout happens after the avatar lookup, so a root
    // of another type fails with ClassCastException only once the avatar is found.
    int id = R.id.avatarView;
    AvatarView avatarView = (AvatarView)ViewBindings.findChildViewById(view, id);
    if (avatarView != null) {
      // The root layout is also the answer layout.
      LinearLayout llAnswer = (LinearLayout)view;
      id = R.id.txtAnswer;
      ZMTextView txtAnswer = (ZMTextView)ViewBindings.findChildViewById(view, id);
      if (txtAnswer != null) {
        id = R.id.txtAnswerName;
        ZMCommonTextView txtAnswerName = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
        if (txtAnswerName != null) {
          id = R.id.txtAnswerTime;
          ZMCommonTextView txtAnswerTime = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
          if (txtAnswerTime != null) {
            id = R.id.txtPrivateAnswer;
            ZMCommonTextView txtPrivateAnswer = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
            if (txtPrivateAnswer != null)
              return new ZmQaListItemAnswerBinding(llAnswer, avatarView, llAnswer, txtAnswer, txtAnswerName, txtAnswerTime, txtPrivateAnswer); 
          } 
        } 
      } 
    } 
    // Only a null lookup result reaches this line; the message appends the resource name of the id
    // that was last looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static ZmQaListItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmQaListItemAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached here, so the addView below is
    // the only attachment step and bind sees the inflated root.
    View view = inflater.inflate(R.layout.zm_qa_list_item_answer, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout object exposed as llAnswer, so changes made through either
    // reference affect one view.
    return this.rootView;
  }
}
