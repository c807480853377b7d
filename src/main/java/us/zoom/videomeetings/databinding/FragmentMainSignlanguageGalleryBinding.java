/*
 * Binds layout fragment_main_signlanguage_gallery, whose FrameLayout root is the same view exposed
 * as sigualnguageGalleryFragment. No child lookups are needed, and the field and getRoot always
 * refer to one object. Either inflate overload inflates the layout, optionally adds it to parent,
 * and hands the root to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class FragmentMainSignlanguageGalleryBinding implements ViewBinding {
  public final FrameLayout sigualnguageGalleryFragment;

  private final FrameLayout rootView;

  private FragmentMainSignlanguageGalleryBinding(FrameLayout rootView, FrameLayout sigualnguageGalleryFragment) {
    this.rootView = rootView;
    this.sigualnguageGalleryFragment = sigualnguageGalleryFragment;
  }

  /**
   * A null rootView is rejected with a NullPointerException whose message is "rootView". A root
   * that is not a FrameLayout fails the cast with ClassCastException. The same view fills both
   * constructor parameters.
   */
  public static FragmentMainSignlanguageGalleryBinding bind(View rootView) {
    if (rootView != null)
      return new FragmentMainSignlanguageGalleryBinding((FrameLayout)rootView, (FrameLayout)rootView); 
    throw new NullPointerException("rootView");
  }

  public static FragmentMainSignlanguageGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach, so attaching happens only in the explicit addView
   * step. That step needs a non-null parent whenever attachToParent is true.
   */
  public static FragmentMainSignlanguageGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_signlanguage_gallery, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
