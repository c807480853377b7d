/*
 * Binds a snackbar layout that is inflated straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a view from the layout. inflate adds the layout's
 * content to parent and binds against parent. bind checks eleven IDs in a fixed order and throws
 * at the first one missing. Four of the fields are ViewStub placeholders, valid only until they
 * are inflated.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;

public final class ZmSnackbarLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed to inflate, not a view defined by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout panelForCodeSnippet;

  @NonNull
  public final LinearLayout panelMessage;

  @NonNull
  public final ImageButton snackbarActionBtn;

  @NonNull
  public final ImageView snackbarIcon;

  @NonNull
  public final ZMGifView snackbarMessageImage;

  /**
   * snackbarRoot is a LinearLayout found by ID below rootView. It is a different view from
   * rootView, which is the outer parent.
   */
  @NonNull
  public final LinearLayout snackbarRoot;

  /**
   * Once a ViewStub is inflated it leaves the hierarchy, so these fields no longer point at live
   * content. A later bind on the same root then either finds nothing under that ID or finds a
   * non-ViewStub, and throws either way.
   */
  @NonNull
  public final ViewStub subCodeSnippetFirstLine;

  @NonNull
  public final ViewStub subCodeSnippetTitle;

  @NonNull
  public final ViewStub subSnackbardescription;

  @NonNull
  public final ViewStub subSnackbarmessage;

  @NonNull
  public final ImageView videoIcon;

  private ZmSnackbarLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout panelForCodeSnippet, @NonNull LinearLayout panelMessage,
      @NonNull ImageButton snackbarActionBtn, @NonNull ImageView snackbarIcon,
      @NonNull ZMGifView snackbarMessageImage, @NonNull LinearLayout snackbarRoot,
      @NonNull ViewStub subCodeSnippetFirstLine, @NonNull ViewStub subCodeSnippetTitle,
      @NonNull ViewStub subSnackbardescription, @NonNull ViewStub subSnackbarmessage,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.panelForCodeSnippet = panelForCodeSnippet;
    this.panelMessage = panelMessage;
    this.snackbarActionBtn = snackbarActionBtn;
    this.snackbarIcon = snackbarIcon;
    this.snackbarMessageImage = snackbarMessageImage;
    this.snackbarRoot = snackbarRoot;
    this.subCodeSnippetFirstLine = subCodeSnippetFirstLine;
    this.subCodeSnippetTitle = subCodeSnippetTitle;
    this.subSnackbardescription = subSnackbardescription;
    this.subSnackbarmessage = subSnackbarmessage;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null. This check throws a named NullPointerException
    // before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of
    // parent. There is no separate root to add or return.
    inflater.inflate(R.layout.zm_snackbar_layout, parent);
    // Binding against parent means the lookups cover all of parent's descendants. If parent
    // already holds views with these IDs, for example from an earlier inflate into the same
    // parent, the first match in traversal order is bound.
    return bind(parent);
  }

  @NonNull
  public static ZmSnackbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.panel_for_code_snippet;
      LinearLayout panelForCodeSnippet = ViewBindings.findChildViewById(rootView, id);
      if (panelForCodeSnippet == null) {
        break missingId;
      }

      id = R.id.panel_message;
      LinearLayout panelMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelMessage == null) {
        break missingId;
      }

      id = R.id.snackbar_action_btn;
      ImageButton snackbarActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (snackbarActionBtn == null) {
        break missingId;
      }

      id = R.id.snackbar_icon;
      ImageView snackbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (snackbarIcon == null) {
        break missingId;
      }

      id = R.id.snackbar_message_image;
      ZMGifView snackbarMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessageImage == null) {
        break missingId;
      }

      id = R.id.snackbar_root;
      LinearLayout snackbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (snackbarRoot == null) {
        break missingId;
      }

      id = R.id.subCodeSnippetFirstLine;
      ViewStub subCodeSnippetFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (subCodeSnippetFirstLine == null) {
        break missingId;
      }

      id = R.id.subCodeSnippetTitle;
      ViewStub subCodeSnippetTitle = ViewBindings.findChildViewById(rootView, id);
      if (subCodeSnippetTitle == null) {
        break missingId;
      }

      id = R.id.subSnackbardescription;
      ViewStub subSnackbardescription = ViewBindings.findChildViewById(rootView, id);
      if (subSnackbardescription == null) {
        break missingId;
      }

      id = R.id.subSnackbarmessage;
      ViewStub subSnackbarmessage = ViewBindings.findChildViewById(rootView, id);
      if (subSnackbarmessage == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // rootView is stored as is, with no cast, so any View type can be the root of this binding.
      return new ZmSnackbarLayoutBinding(rootView, panelForCodeSnippet, panelMessage,
          snackbarActionBtn, snackbarIcon, snackbarMessageImage, snackbarRoot, subCodeSnippetFirstLine, subCodeSnippetTitle, subSnackbardescription, subSnackbarmessage,
          videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
