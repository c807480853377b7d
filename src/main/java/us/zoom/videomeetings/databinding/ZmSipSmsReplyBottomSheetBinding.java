/*
 * Wraps an inflated NestedScrollView layout holding two buttons and a text view, and gives callers
 * direct references to them instead of repeated lookups by ID. Both inflate overloads end in bind.
 * bind resolves every child once and throws if one is absent. After that the object only holds
 * those references.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipSmsReplyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button replyBtn;

  @NonNull
  public final TextView textDesc;

  private ZmSipSmsReplyBottomSheetBinding(@NonNull NestedScrollView rootView, @NonNull Button cancelBtn, @NonNull Button replyBtn,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.replyBtn = replyBtn;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSipSmsReplyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSipSmsReplyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. Attaching happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zm_sip_sms_reply_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSipSmsReplyBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break out of missingId it names the first
    // absent view in lookup order, and the error message reports that view.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.replyBtn;
      Button replyBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyBtn == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when all
      // three children were found.
      return new ZmSipSmsReplyBottomSheetBinding((NestedScrollView) rootView, cancelBtn, replyBtn,
          textDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
