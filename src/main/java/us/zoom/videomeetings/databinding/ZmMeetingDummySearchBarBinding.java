/*
 * Gives typed access to the zm_meeting_dummy_search_bar layout, whose only exposed view is the
 * LinearLayout root itself, so bind does no child lookups and cannot report a missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmMeetingDummySearchBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout edtSearchDummy;

  private ZmMeetingDummySearchBarBinding(LinearLayout rootView, LinearLayout edtSearchDummy) {
    this.rootView = rootView;
    this.edtSearchDummy = edtSearchDummy;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmMeetingDummySearchBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmMeetingDummySearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_meeting_dummy_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmMeetingDummySearchBarBinding bind(View rootView) {
    // Needed because no lookup would otherwise fail: casting null succeeds, and without this check
    // a null root would give a binding whose views are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; the binding exposes it under both getRoot and edtSearchDummy.
    LinearLayout edtSearchDummy = (LinearLayout) rootView;

    return new ZmMeetingDummySearchBarBinding((LinearLayout) rootView, edtSearchDummy);
  }
}
