/*
 * Binds layout fragment_main_meeting, whose ConstraintLayout root is itself the view named
 * mainFrameLayout. That is why bind needs no child lookups and fills both the field and the root
 * from one view. The inflate overloads inflate the layout and pass the root to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class FragmentMainMeetingBinding implements ViewBinding {
  public final ConstraintLayout mainFrameLayout;

  private final ConstraintLayout rootView;

  private FragmentMainMeetingBinding(ConstraintLayout rootView, ConstraintLayout mainFrameLayout) {
    this.rootView = rootView;
    this.mainFrameLayout = mainFrameLayout;
  }

  /**
   * A null rootView throws NullPointerException with the message "rootView". A
   * non-ConstraintLayout root throws ClassCastException from the cast. Otherwise mainFrameLayout
   * and getRoot return the same object.
   */
  public static FragmentMainMeetingBinding bind(View rootView) {
    if (rootView != null)
      return new FragmentMainMeetingBinding((ConstraintLayout)rootView, (ConstraintLayout)rootView); 
    throw new NullPointerException("rootView");
  }

  public static FragmentMainMeetingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is never done by the inflater. When attachToParent is true the root is added by
   * hand, and a null parent then throws at addView.
   */
  public static FragmentMainMeetingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_meeting, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
