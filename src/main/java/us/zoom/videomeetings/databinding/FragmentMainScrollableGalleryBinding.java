/*
 * Binds layout fragment_main_scrollable_gallery, whose FrameLayout root is also the view exposed
 * as scrollalbeGalleryFragment. bind therefore performs no child lookups, and the field and
 * getRoot refer to one view. The inflate overloads inflate the layout, attach it by hand if asked,
 * and then call bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class FragmentMainScrollableGalleryBinding implements ViewBinding {
  public final FrameLayout scrollalbeGalleryFragment;

  private final FrameLayout rootView;

  private FragmentMainScrollableGalleryBinding(FrameLayout rootView, FrameLayout scrollalbeGalleryFragment) {
    this.rootView = rootView;
    this.scrollalbeGalleryFragment = scrollalbeGalleryFragment;
  }

  /**
   * Rejects a null rootView with a NullPointerException carrying the message "rootView". The
   * single cast to FrameLayout throws ClassCastException for any other root type. Both constructor
   * arguments are the same view.
   */
  public static FragmentMainScrollableGalleryBinding bind(View rootView) {
    if (rootView != null)
      return new FragmentMainScrollableGalleryBinding((FrameLayout)rootView, (FrameLayout)rootView); 
    throw new NullPointerException("rootView");
  }

  public static FragmentMainScrollableGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params to the inflater. If attachToParent is true, the root is
   * added afterwards, and a null parent makes addView throw NullPointerException.
   */
  public static FragmentMainScrollableGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_scrollable_gallery, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
