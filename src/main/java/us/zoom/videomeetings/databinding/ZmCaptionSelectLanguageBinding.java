/*
 * Binds a layout holding a title bar, back and save buttons, a title and a ZMChildListView to
 * typed fields. inflate creates the tree and passes its root to bind. bind resolves all five
 * children by ID in order and throws naming the first missing one, so the private constructor only
 * ever receives non-null views.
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

import us.zoom.uicommon.widget.listview.ZMChildListView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmCaptionSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  /**
   * Resolved from the ID show_languages; the field name is its camel-cased form.
   */
  @NonNull
  public final ZMChildListView showLanguages;

  @NonNull
  public final ZMCommonTextView txtTitle;

  private ZmCaptionSelectLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnSave, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMChildListView showLanguages, @NonNull ZMCommonTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.panelTitleBar = panelTitleBar;
    this.showLanguages = showLanguages;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmCaptionSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is returned detached and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmCaptionSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent. The
    // optional addView below then does the attaching.
    View root = inflater.inflate(R.layout.zm_caption_select_language, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmCaptionSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID currently being looked up, so a break reports exactly that view. For
    // example, a missing btnSave is reported even if txtTitle is also missing.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.show_languages;
      ZMChildListView showLanguages = ViewBindings.findChildViewById(rootView, id);
      if (showLanguages == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ZmCaptionSelectLanguageBinding((LinearLayout) rootView, btnBack, btnSave,
          panelTitleBar, showLanguages, txtTitle);
    }
    // Turns the ID into its resource name for the exception; unknown IDs throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
