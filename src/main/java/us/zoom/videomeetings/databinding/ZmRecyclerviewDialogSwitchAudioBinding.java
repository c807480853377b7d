/*
 * Inflates the audio-switch dialog layout, whose root is itself a RecyclerView, and wraps it in a
 * ViewBinding. Both inflate overloads end in bind. bind looks up no children: it casts the root
 * and stores it in both fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmRecyclerviewDialogSwitchAudioBinding implements ViewBinding {
  private final RecyclerView rootView;

  /**
   * Same object as rootView; there is no separate child view behind this field.
   */
  public final RecyclerView recyclerView;

  private ZmRecyclerviewDialogSwitchAudioBinding(RecyclerView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static ZmRecyclerviewDialogSwitchAudioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmRecyclerviewDialogSwitchAudioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_recyclerview_dialog_switch_audio, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmRecyclerviewDialogSwitchAudioBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerViewView = (RecyclerView) rootView;

    return new ZmRecyclerviewDialogSwitchAudioBinding((RecyclerView) rootView, recyclerViewView);
  }
}
