/*
 * Wraps the ConstraintLayout root of zm_encrypt_data_first_sign_in_top_bar together with its
 * btnOkay button and ivReviewLoading image view. Callers inflate through either overload, both of
 * which end in bind, or call bind directly on an existing tree. bind looks up each child by ID and
 * builds the holder only when all are present. Otherwise it throws a NullPointerException carrying
 * the first missing resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmEncryptDataFirstSignInTopBarBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind's cast means the layout's top element has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ImageView ivReviewLoading;

  private ZmEncryptDataFirstSignInTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOkay, @NonNull ImageView ivReviewLoading) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.ivReviewLoading = ivReviewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmEncryptDataFirstSignInTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the returned root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmEncryptDataFirstSignInTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is done
    // by hand below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_encrypt_data_first_sign_in_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmEncryptDataFirstSignInTopBarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // btnOkay is checked before ivReviewLoading, so when both are absent the message names
    // btnOkay, the first one tried.
    missingId: {
      id = R.id.btnOkay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.ivReviewLoading;
      ImageView ivReviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewLoading == null) {
        break missingId;
      }

      return new ZmEncryptDataFirstSignInTopBarBinding((ConstraintLayout) rootView, btnOkay,
          ivReviewLoading);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
