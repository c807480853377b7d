/*
 * Gives typed access to the privacy-declaration dialog layout, with two buttons and a
 * PooledWebviewParent under a LinearLayout root. inflate creates the layout and hands its root to
 * bind. bind resolves btnAgree, btnDisagree and webiewPage in that order and throws
 * NullPointerException naming the first ID it cannot find, so every public field is non-null once
 * an instance exists.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.hybrid.safeweb.core.PooledWebviewParent;
import us.zoom.videomeetings.R;

public final class ZmDialogPrivacyDeclareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final PooledWebviewParent webiewPage;

  @NonNull
  public static ZmDialogPrivacyDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmDialogPrivacyDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachToParent false; the addView
    // below attaches the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_dialog_privacy_declare, parent, false);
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

  private ZmDialogPrivacyDeclareBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull PooledWebviewParent webiewPage) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.webiewPage = webiewPage;
  }

  @NonNull
  public static ZmDialogPrivacyDeclareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.webiewPage;
      PooledWebviewParent webiewPage = ViewBindings.findChildViewById(rootView, id);
      if (webiewPage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException even after all three children were found.
      return new ZmDialogPrivacyDeclareBinding((LinearLayout) rootView, btnAgree, btnDisagree,
          webiewPage);
    }
    // For example, if btnAgree is found but btnDisagree is not, id is R.id.btnDisagree and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
