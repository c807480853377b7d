/*
 * Wraps the zm_float_text_view layout, a FrameLayout root with a single required ZMCommonTextView
 * child named textMsg. Both inflate overloads end in bind, which returns the holder or throws if
 * textMsg is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmFloatTextViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ZMCommonTextView textMsg;

  public static ZmFloatTextViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmFloatTextViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_float_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A caller-supplied parent only affects layout params and optional attachment; bind always
    // works on the inflated root.
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private ZmFloatTextViewBinding(FrameLayout rootView,
      ZMCommonTextView textMsg) {
    this.rootView = rootView;
    this.textMsg = textMsg;
  }

  public static ZmFloatTextViewBinding bind(View rootView) {
    // Holds the id being looked up, so the code after the labelled block can report which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.textMsg;
      ZMCommonTextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // Reached only when textMsg was found; the FrameLayout cast throws a ClassCastException if
      // the root is another type.
      return new ZmFloatTextViewBinding((FrameLayout) rootView, textMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
