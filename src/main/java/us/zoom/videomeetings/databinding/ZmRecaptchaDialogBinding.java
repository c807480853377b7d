/*
 * Binds the recaptcha dialog layout: a NestedScrollView root and eleven typed children. These are
 * two ImageButtons, two Buttons, an EditText, a ProgressBar, an ImageView, two ZMCommonTextViews
 * and two ConstraintLayouts. inflate builds the tree and calls bind, which resolves each child by
 * ID before the private constructor runs. So every public field is set once an instance exists.
 * The first absent ID ends the lookups with a NullPointerException that names it, and later
 * lookups are skipped.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmRecaptchaDialogBinding implements ViewBinding {
  /**
   * getRoot returns this typed as NestedScrollView, so callers can use scrolling methods without
   * casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and set once in the constructor; binding a different view tree
   * means calling bind again for a new instance.
   */
  @NonNull
  public final ImageButton audio;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ConstraintLayout captcha;

  @NonNull
  public final ZMCommonTextView errorMsg;

  @NonNull
  public final EditText input;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView recaptcha;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final Button submit;

  @NonNull
  public final ZMCommonTextView textView2;

  @NonNull
  public final ConstraintLayout title;

  /**
   * Parameters follow the same order as the fields and the lookups in bind, so adding a view means
   * changing the constructor, the fields and the final call in bind together.
   */
  private ZmRecaptchaDialogBinding(@NonNull NestedScrollView rootView, @NonNull ImageButton audio,
      @NonNull Button cancel, @NonNull ConstraintLayout captcha, @NonNull ZMCommonTextView errorMsg,
      @NonNull EditText input, @NonNull ProgressBar loading, @NonNull ImageView recaptcha,
      @NonNull ImageButton refresh, @NonNull Button submit, @NonNull ZMCommonTextView textView2,
      @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.audio = audio;
    this.cancel = cancel;
    this.captcha = captcha;
    this.errorMsg = errorMsg;
    this.input = input;
    this.loading = loading;
    this.recaptcha = recaptcha;
    this.refresh = refresh;
    this.submit = submit;
    this.textView2 = textView2;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller decides where the dialog root goes.
   */
  @NonNull
  public static ZmRecaptchaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRecaptchaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent,
    // if present, only supplies layout params.
    View root = inflater.inflate(R.layout.zm_recaptcha_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRecaptchaDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Eleven lookups run one after another, and each must succeed before the next begins.
      id = R.id.audio;
      ImageButton audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.captcha;
      ConstraintLayout captcha = ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.errorMsg;
      ZMCommonTextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recaptcha;
      ImageView recaptcha = ViewBindings.findChildViewById(rootView, id);
      if (recaptcha == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView2;
      ZMCommonTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new ZmRecaptchaDialogBinding((NestedScrollView) rootView, audio, cancel, captcha,
          errorMsg, input, loading, recaptcha, refresh, submit, textView2, title);
    }
    // If every view but refresh exists, the seven lookups from audio through recaptcha succeed and
    // id holds refresh's ID at the break. submit, textView2 and title are never searched, and the
    // message ends with id/refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
