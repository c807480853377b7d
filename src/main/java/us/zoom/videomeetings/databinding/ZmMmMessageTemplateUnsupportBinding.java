/*
 * Binds a LinearLayout-rooted layout whose single required child is a text view with the unsupport
 * ID, exposed as a final field. inflate creates the tree and hands it to bind. bind looks up that
 * one child and either returns the binding or throws a NullPointerException carrying the child's
 * resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateUnsupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unsupport;

  @NonNull
  public static ZmMmMessageTemplateUnsupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmMessageTemplateUnsupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout parameters at this point. The view joins the
    // parent through addView, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.zm_mm_message_template_unsupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmMmMessageTemplateUnsupportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unsupport) {
    this.rootView = rootView;
    this.unsupport = unsupport;
  }

  @NonNull
  public static ZmMmMessageTemplateUnsupportBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup there is one exit path: the break leaves id as R.id.unsupport for the
    // message below.
    missingId: {
      id = R.id.unsupport;
      TextView unsupport = ViewBindings.findChildViewById(rootView, id);
      if (unsupport == null) {
        break missingId;
      }

      return new ZmMmMessageTemplateUnsupportBinding((LinearLayout) rootView, unsupport);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, here ending in
    // id/unsupport, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
