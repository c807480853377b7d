/*
 * View binding for main_activity. It keeps the LinearLayout root and the showMeetingButton Button
 * found under it. Both inflate overloads lead to bind, which performs the lookup and fails at once
 * when the button is absent.
 */
package org.kp.tpmg.ttg.mdozoomsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.tpmg.preventivecare.R;

/**
 * Holds the views of main_activity: the button that opens a meeting.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button showMeetingButton;

  private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull Button showMeetingButton) {
    this.rootView = rootView;
    this.showMeetingButton = showMeetingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout parameters from parent. Attaching
    // is then done explicitly.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id = R.id.showMeetingButton;
    // findChildViewById searches the root's children and their descendants for the id. It returns
    // null when nothing matches, and the check below turns that into a NullPointerException naming
    // the id.
    Button showMeetingButton = ViewBindings.findChildViewById(rootView, id);
    if (showMeetingButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The unchecked cast requires main_activity's root element to be a LinearLayout.
    return new MainActivityBinding((LinearLayout) rootView, showMeetingButton);
  }
}
