package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmQaListItemLiveAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout llLivingAnswer;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLivingAnswerDesc;

  private ZmQaListItemLiveAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLivingAnswer, @NonNull TextView txtLivingAnswerDesc) {
    this.rootView = rootView;
    this.llLivingAnswer = llLivingAnswer;
    this.txtLivingAnswerDesc = txtLivingAnswerDesc;
  }

  @NonNull
  public static ZmQaListItemLiveAnswerBinding bind(@NonNull View view) {
    // The root layout is also the living-answer layout.
    LinearLayout llLivingAnswer = (LinearLayout)view;
    // A single lookup is made, so the exception can only name txtLivingAnswerDesc. The root is
    // cast before this lookup, so a root that is not a LinearLayout throws ClassCastException
    // first.
    int id = R.id.txtLivingAnswerDesc;
    TextView txtLivingAnswerDesc = (TextView)ViewBindings.findChildViewById(view, id);
    if (txtLivingAnswerDesc != null)
      return new ZmQaListItemLiveAnswerBinding(llLivingAnswer, llLivingAnswer, txtLivingAnswerDesc); 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static ZmQaListItemLiveAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmQaListItemLiveAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // Attachment happens only through the addView below.
    View view = inflater.inflate(R.layout.zm_qa_list_item_live_answer, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as llLivingAnswer.
    return this.rootView;
  }
}
