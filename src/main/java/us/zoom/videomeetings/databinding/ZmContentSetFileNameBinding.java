/*
 * Binds the zm_content_set_file_name layout, a LinearLayout root with one required EditText,
 * edtFileName. The inflate overloads create the root detached, optionally add it to parent, and
 * then call bind, which throws NullPointerException naming the ID if edtFileName is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmContentSetFileNameBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText edtFileName;

  private ZmContentSetFileNameBinding(LinearLayout rootView,
      EditText edtFileName) {
    this.rootView = rootView;
    this.edtFileName = edtFileName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmContentSetFileNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmContentSetFileNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_content_set_file_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmContentSetFileNameBinding bind(View rootView) {
    int id = R.id.edtFileName;
    EditText edtFileName = ViewBindings.findChildViewById(rootView, id);
    if (edtFileName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a LinearLayout, even when the EditText was
    // found.
    return new ZmContentSetFileNameBinding((LinearLayout) rootView, edtFileName);
  }
}
