package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmQaListItemAnswererActionBinding implements ViewBinding {
  @NonNull
  public final ZMTextButton btnAnswerLive;

  @NonNull
  public final ZMTextButton btnAnswerLiveDone;

  @NonNull
  public final ZMTextButton btnAnswerType;

  @NonNull
  private final LinearLayout rootView;

  private ZmQaListItemAnswererActionBinding(@NonNull LinearLayout rootView,
      @NonNull ZMTextButton btnAnswerLive, @NonNull ZMTextButton btnAnswerLiveDone,
      @NonNull ZMTextButton btnAnswerType) {
    this.rootView = rootView;
    this.btnAnswerLive = btnAnswerLive;
    this.btnAnswerLiveDone = btnAnswerLiveDone;
    this.btnAnswerType = btnAnswerType;
  }

  @NonNull
  public static ZmQaListItemAnswererActionBinding bind(@NonNull View view) {
    // Lookups run in field order and id tracks the current one. If btnAnswerLive is present but
    // btnAnswerLiveDone is absent, the exception names btnAnswerLiveDone and btnAnswerType is
    // never searched.
    int id = R.id.btnAnswerLive;
    ZMTextButton btnAnswerLive = (ZMTextButton)ViewBindings.findChildViewById(view, id);
    if (btnAnswerLive != null) {
      id = R.id.btnAnswerLiveDone;
      ZMTextButton btnAnswerLiveDone = (ZMTextButton)ViewBindings.findChildViewById(view, id);
      if (btnAnswerLiveDone != null) {
        id = R.id.btnAnswerType;
        ZMTextButton btnAnswerType = (ZMTextButton)ViewBindings.findChildViewById(view, id);
        // The root is cast to LinearLayout only after all three buttons are found; a root of
        // another type throws ClassCastException here.
        if (btnAnswerType != null)
          return new ZmQaListItemAnswererActionBinding((LinearLayout)view, btnAnswerLive, btnAnswerLiveDone, btnAnswerType); 
      } 
    } 
    // Any null lookup lands here, naming the missing id by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static ZmQaListItemAnswererActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmQaListItemAnswererActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies the root's layout params from parent;
    // attachment, if requested, is done separately by addView.
    View view = inflater.inflate(R.layout.zm_qa_list_item_answerer_action, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
