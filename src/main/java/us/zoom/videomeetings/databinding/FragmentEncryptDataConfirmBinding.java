/*
 * Holds typed references to a RecyclerView and a FrameLayout inside layout
 * fragment_encrypt_data_confirm, whose root is a ConstraintLayout. Both inflate overloads inflate
 * the layout and then pass the root to bind. bind creates the object only when both children are
 * found, so both public fields are non-null once an instance exists.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class FragmentEncryptDataConfirmBinding implements ViewBinding {
  public final RecyclerView rvEncryptInfoList;

  public final FrameLayout topBarContainer;

  private final ConstraintLayout rootView;

  private FragmentEncryptDataConfirmBinding(ConstraintLayout rootView, RecyclerView rvEncryptInfoList, FrameLayout topBarContainer) {
    this.rootView = rootView;
    this.rvEncryptInfoList = rvEncryptInfoList;
    this.topBarContainer = topBarContainer;
  }

  /**
   * The lookups run in order, with id updated before each one. If the first lookup succeeds and
   * topBarContainer is absent, id holds R.id.topBarContainer when the exception is built, so the
   * message names the first view that was not found.
   */
  public static FragmentEncryptDataConfirmBinding bind(View rootView) {
    int id = R.id.rvEncryptInfoList;
    RecyclerView rvEncryptInfoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (rvEncryptInfoList != null) {
      id = R.id.topBarContainer;
      FrameLayout topBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer != null)
        return new FragmentEncryptDataConfirmBinding((ConstraintLayout) rootView, rvEncryptInfoList, topBarContainer);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FragmentEncryptDataConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself. parent only supplies layout params, unless
   * attachToParent is true, in which case the root is added by hand and parent must be non-null.
   */
  public static FragmentEncryptDataConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_encrypt_data_confirm, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
