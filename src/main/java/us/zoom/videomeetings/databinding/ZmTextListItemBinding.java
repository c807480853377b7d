/*
 * Wraps the R.layout.zm_text_list_item tree, which is a single ZMCommonTextView; both the root and
 * txt refer to that one view. inflate builds it and passes it to bind, which also accepts a view
 * inflated elsewhere.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmTextListItemBinding implements ViewBinding {
  @NonNull
  private final ZMCommonTextView rootView;

  @NonNull
  public final ZMCommonTextView txt;

  private ZmTextListItemBinding(@NonNull ZMCommonTextView rootView, @NonNull ZMCommonTextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ZMCommonTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmTextListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmTextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_text_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmTextListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search: the root itself is the text view, and a root of another type makes the cast
    // throw ClassCastException.
    ZMCommonTextView txt = (ZMCommonTextView) rootView;

    return new ZmTextListItemBinding((ZMCommonTextView) rootView, txt);
  }
}
