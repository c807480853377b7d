/*
 * Gives typed access to the views of a file item layout with a LinearLayout root. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds seven required children by id
 * and hands them to the private constructor, or throws on the first one missing. The binding only
 * holds references fixed once in the constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmPbxContentFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * The lookup result is cast to ZMGifView, so the layout must declare that class for this id.
   */
  @NonNull
  public final ZMGifView imgFileLogo;

  @NonNull
  public final LinearLayout panelTranslate;

  @NonNull
  public final ProgressBar progressBarPending;

  @NonNull
  public final ZMSimpleEmojiTextView txtFileName;

  @NonNull
  public final TextView txtFileOwner;

  @NonNull
  public final TextView txtTranslateSpeed;

  /**
   * Called only from bind once every view has been found. The four parameters after the root have
   * distinct types, but the two trailing TextViews share a type, so swapping them would compile
   * and would bind the wrong views.
   */
  private ZmPbxContentFileItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ZMGifView imgFileLogo, @NonNull LinearLayout panelTranslate,
      @NonNull ProgressBar progressBarPending, @NonNull ZMSimpleEmojiTextView txtFileName,
      @NonNull TextView txtFileOwner, @NonNull TextView txtTranslateSpeed) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgFileLogo = imgFileLogo;
    this.panelTranslate = panelTranslate;
    this.progressBarPending = progressBarPending;
    this.txtFileName = txtFileName;
    this.txtFileOwner = txtFileOwner;
    this.txtTranslateSpeed = txtTranslateSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxContentFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxContentFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.zm_pbx_content_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root has already been attached.
    return bind(root);
  }

  @NonNull
  public static ZmPbxContentFileItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below. id keeps the failing view's id, and the lookup
    // order decides which missing view is reported first.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imgFileLogo;
      ZMGifView imgFileLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgFileLogo == null) {
        break missingId;
      }

      id = R.id.panelTranslate;
      LinearLayout panelTranslate = ViewBindings.findChildViewById(rootView, id);
      if (panelTranslate == null) {
        break missingId;
      }

      id = R.id.progressBarPending;
      ProgressBar progressBarPending = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPending == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      ZMSimpleEmojiTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtFileOwner;
      TextView txtFileOwner = ViewBindings.findChildViewById(rootView, id);
      if (txtFileOwner == null) {
        break missingId;
      }

      id = R.id.txtTranslateSpeed;
      TextView txtTranslateSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslateSpeed == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ZmPbxContentFileItemBinding((LinearLayout) rootView, btnCancel, imgFileLogo,
          panelTranslate, progressBarPending, txtFileName, txtFileOwner, txtTranslateSpeed);
    }
    // Turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
