/*
 * Binds the zm_main_test layout, whose root is a ConstraintLayout, to an object exposing that root
 * and one ZMViewPager child. Here languageInterpretationPanel is the root view itself, taken by
 * cast rather than by lookup. Only viewpageer is searched for by id. bind throws if viewpageer is
 * missing, so every returned binding has both fields set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;

public final class ZmMainTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout languageInterpretationPanel;

  @NonNull
  public final ZMViewPager viewpageer;

  private ZmMainTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout languageInterpretationPanel, @NonNull ZMViewPager viewpageer) {
    this.rootView = rootView;
    this.languageInterpretationPanel = languageInterpretationPanel;
    this.viewpageer = viewpageer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMainTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMainTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root is returned for bind. A true attachToParent
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zm_main_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMainTestBinding bind(@NonNull View rootView) {
    // The panel is the root itself, so a root that is not a ConstraintLayout throws
    // ClassCastException here, before any lookup.
    ConstraintLayout languageInterpretationPanel = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The only required child. If it is absent, id keeps this value and the thrown message names
      // it.
      id = R.id.viewpageer;
      ZMViewPager viewpageer = ViewBindings.findChildViewById(rootView, id);
      if (viewpageer == null) {
        break missingId;
      }

      // rootView and languageInterpretationPanel are the same object, so getRoot() and the panel
      // field return one view.
      return new ZmMainTestBinding((ConstraintLayout) rootView, languageInterpretationPanel,
          viewpageer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
