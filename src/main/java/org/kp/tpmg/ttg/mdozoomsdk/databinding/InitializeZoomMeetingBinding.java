/*
 * Wraps the inflated initialize_zoom_meeting layout: a LinearLayout root and its runninglatenote
 * TextView. bind looks up that view once and keeps it in a final field, so callers reach it
 * without findViewById. inflate creates the tree and hands it to bind.
 */
package org.kp.tpmg.ttg.mdozoomsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.tpmg.preventivecare.R;

/**
 * Holds the views of initialize_zoom_meeting: the running-late note under the joining message.
 */
public final class InitializeZoomMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView runninglatenote;

  private InitializeZoomMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView runninglatenote) {
    this.rootView = rootView;
    this.runninglatenote = runninglatenote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitializeZoomMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitializeZoomMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.initialize_zoom_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitializeZoomMeetingBinding bind(@NonNull View rootView) {
    int id = R.id.runninglatenote;
    // findChildViewById searches only the root's descendants, not the root itself.
    TextView runninglatenote = ViewBindings.findChildViewById(rootView, id);
    if (runninglatenote == null) {
      // getResourceName gives the full name in the form package:id/runninglatenote, so the error
      // names the view rather than a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout.
    return new InitializeZoomMeetingBinding((LinearLayout) rootView, runninglatenote);
  }
}
