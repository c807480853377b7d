/*
 * Binds the four child views of the zm_polling_dropdown layout, one of them a ConstraintLayout
 * barrier, to public fields. Inflation delegates to bind, which requires every view and throws,
 * naming the first one that is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPollingDropdownBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton btnDropdown;

  public final ZMCommonTextView dropDownHint;

  public final ImageView imgCorrect;

  /**
   * A Barrier is a constraint helper that positions other views from the edges of the views it
   * references. It is still a View, so it is found by ID like the others.
   */
  public final Barrier rightBarrier;

  public static ZmPollingDropdownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPollingDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here keeps root as the ConstraintLayout from the layout, while passing a
    // parent still lets its layout params be built.
    View root = inflater.inflate(R.layout.zm_polling_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed before construction, so callers never receive a binding with a null
   * field.
   */
  public static ZmPollingDropdownBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnDropdown;
      ImageButton btnDropdown = ViewBindings.findChildViewById(rootView, id);
      if (btnDropdown == null) {
        break missingId;
      }

      id = R.id.dropDownHint;
      ZMCommonTextView dropDownHint = ViewBindings.findChildViewById(rootView, id);
      if (dropDownHint == null) {
        break missingId;
      }

      id = R.id.imgCorrect;
      ImageView imgCorrect = ViewBindings.findChildViewById(rootView, id);
      if (imgCorrect == null) {
        break missingId;
      }

      id = R.id.rightBarrier;
      Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      return new ZmPollingDropdownBinding((ConstraintLayout) rootView, btnDropdown, dropDownHint,
          imgCorrect, rightBarrier);
    }
    // id is the ID of the first failed lookup, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ZmPollingDropdownBinding(ConstraintLayout rootView, ImageButton btnDropdown,
      ZMCommonTextView dropDownHint, ImageView imgCorrect, Barrier rightBarrier) {
    this.rootView = rootView;
    this.btnDropdown = btnDropdown;
    this.dropDownHint = dropDownHint;
    this.imgCorrect = imgCorrect;
    this.rightBarrier = rightBarrier;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
