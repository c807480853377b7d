/*
 * Gives typed access to the twelve required children of the zm_mm_session_email layout, under a
 * LinearLayout root. These are three LinearLayouts named for create, loading and view, a
 * ZMPrismDefaultTopBar, three buttons and five text views. bind requires all twelve at once, and
 * the lookup does not consult visibility, so every one must exist in the inflated tree whichever
 * is shown. The inflate overloads feed their result to bind, and a missing child produces a
 * NullPointerException that carries that child's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmMmSessionEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The create, loading and view layouts are separate required fields, and nothing in this class
   * changes their visibility.
   */
  @NonNull
  public final LinearLayout sessionEmailCreateLayout;

  @NonNull
  public final LinearLayout sessionEmailLoadingLayout;

  @NonNull
  public final TextView sessionEmailLoadingTv;

  @NonNull
  public final LinearLayout sessionEmailViewLayout;

  @NonNull
  public final ZMPrismDefaultTopBar topBar;

  /**
   * The lookup uses R.id.zm_mail_create_btn, while the field drops the underscores; the other
   * zm_mail fields follow the same mapping.
   */
  @NonNull
  public final Button zmMailCreateBtn;

  @NonNull
  public final TextView zmMailCreateDescriptionTv;

  @NonNull
  public final TextView zmMailCreateForTv;

  @NonNull
  public final Button zmMailViewCopyBtn;

  @NonNull
  public final Button zmMailViewDeleteBtn;

  @NonNull
  public final TextView zmMailViewDescriptionTv;

  @NonNull
  public final TextView zmMailViewIdTv;

  /**
   * Takes the root plus twelve views in the order bind finds them; the constructor makes no checks
   * of its own and relies on bind having rejected nulls.
   */
  private ZmMmSessionEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sessionEmailCreateLayout,
      @NonNull LinearLayout sessionEmailLoadingLayout, @NonNull TextView sessionEmailLoadingTv,
      @NonNull LinearLayout sessionEmailViewLayout, @NonNull ZMPrismDefaultTopBar topBar,
      @NonNull Button zmMailCreateBtn, @NonNull TextView zmMailCreateDescriptionTv,
      @NonNull TextView zmMailCreateForTv, @NonNull Button zmMailViewCopyBtn,
      @NonNull Button zmMailViewDeleteBtn, @NonNull TextView zmMailViewDescriptionTv,
      @NonNull TextView zmMailViewIdTv) {
    this.rootView = rootView;
    this.sessionEmailCreateLayout = sessionEmailCreateLayout;
    this.sessionEmailLoadingLayout = sessionEmailLoadingLayout;
    this.sessionEmailLoadingTv = sessionEmailLoadingTv;
    this.sessionEmailViewLayout = sessionEmailViewLayout;
    this.topBar = topBar;
    this.zmMailCreateBtn = zmMailCreateBtn;
    this.zmMailCreateDescriptionTv = zmMailCreateDescriptionTv;
    this.zmMailCreateForTv = zmMailCreateForTv;
    this.zmMailViewCopyBtn = zmMailViewCopyBtn;
    this.zmMailViewDeleteBtn = zmMailViewDeleteBtn;
    this.zmMailViewDescriptionTv = zmMailViewDescriptionTv;
    this.zmMailViewIdTv = zmMailViewIdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmSessionEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the resulting root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmSessionEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-appropriate layout params
    // and returns the root itself, so bind receives the layout rather than the container.
    View root = inflater.inflate(R.layout.zm_mm_session_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmSessionEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts binding.
    int id;
    // Reaching the break at zm_mail_view_copy_btn means the first eight lookups succeeded; id then
    // equals R.id.zm_mail_view_copy_btn, and the exception names that ID even if later views are
    // also missing.
    missingId: {
      id = R.id.session_email_create_layout;
      LinearLayout sessionEmailCreateLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionEmailCreateLayout == null) {
        break missingId;
      }

      id = R.id.session_email_loading_layout;
      LinearLayout sessionEmailLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionEmailLoadingLayout == null) {
        break missingId;
      }

      id = R.id.session_email_loading_tv;
      TextView sessionEmailLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (sessionEmailLoadingTv == null) {
        break missingId;
      }

      id = R.id.session_email_view_layout;
      LinearLayout sessionEmailViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionEmailViewLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.zm_mail_create_btn;
      Button zmMailCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (zmMailCreateBtn == null) {
        break missingId;
      }

      id = R.id.zm_mail_create_description_tv;
      TextView zmMailCreateDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (zmMailCreateDescriptionTv == null) {
        break missingId;
      }

      id = R.id.zm_mail_create_for_tv;
      TextView zmMailCreateForTv = ViewBindings.findChildViewById(rootView, id);
      if (zmMailCreateForTv == null) {
        break missingId;
      }

      id = R.id.zm_mail_view_copy_btn;
      Button zmMailViewCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (zmMailViewCopyBtn == null) {
        break missingId;
      }

      id = R.id.zm_mail_view_delete_btn;
      Button zmMailViewDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (zmMailViewDeleteBtn == null) {
        break missingId;
      }

      id = R.id.zm_mail_view_description_tv;
      TextView zmMailViewDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (zmMailViewDescriptionTv == null) {
        break missingId;
      }

      id = R.id.zm_mail_view_id_tv;
      TextView zmMailViewIdTv = ViewBindings.findChildViewById(rootView, id);
      if (zmMailViewIdTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a LinearLayout.
      return new ZmMmSessionEmailBinding((LinearLayout) rootView, sessionEmailCreateLayout,
          sessionEmailLoadingLayout, sessionEmailLoadingTv, sessionEmailViewLayout, topBar,
          zmMailCreateBtn, zmMailCreateDescriptionTv, zmMailCreateForTv, zmMailViewCopyBtn,
          zmMailViewDeleteBtn, zmMailViewDescriptionTv, zmMailViewIdTv);
    }
    // The numeric ID is turned back into its resource name, so the message shows an entry such as
    // id/zm_mail_view_copy_btn instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
