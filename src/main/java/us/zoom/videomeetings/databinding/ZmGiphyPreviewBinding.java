/*
 * Gives typed access to the ten required views of the zm_giphy_preview layout under a
 * ConstraintLayout root: clear, send and cancel controls, a RecyclerView grid, a search EditText,
 * a progress bar, a text view and several containers. inflate creates the tree and may attach it
 * to a parent, then hands the root to bind. bind resolves the ids one after another and builds the
 * holder only after all ten are found; the first failure throws with that id's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmGiphyPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Declared as RecyclerView, so the view under giphy_preview_gridView must be that class or a
   * subclass. The generic lookup result is cast on assignment in bind, and a mismatch throws
   * ClassCastException there.
   */
  @NonNull
  public final RecyclerView giphyPreviewGridView;

  @NonNull
  public final LinearLayout giphyPreviewLinear;

  @NonNull
  public final ProgressBar giphyPreviewProgress;

  @NonNull
  public final EditText giphyPreviewSearchBar;

  @NonNull
  public final ZMCommonTextView giphyPreviewText;

  @NonNull
  public final LinearLayout panel2;

  /**
   * A ConstraintLayout found below the root ConstraintLayout. It is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Takes the ten views in the same order that bind finds them. Several share a type (two
   * ImageButtons, two LinearLayouts), so swapping two positional arguments would still compile.
   */
  private ZmGiphyPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClear, @NonNull ImageButton btnSend, @NonNull TextView cancelBtn,
      @NonNull RecyclerView giphyPreviewGridView, @NonNull LinearLayout giphyPreviewLinear,
      @NonNull ProgressBar giphyPreviewProgress, @NonNull EditText giphyPreviewSearchBar,
      @NonNull ZMCommonTextView giphyPreviewText, @NonNull LinearLayout panel2,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSend = btnSend;
    this.cancelBtn = cancelBtn;
    this.giphyPreviewGridView = giphyPreviewGridView;
    this.giphyPreviewLinear = giphyPreviewLinear;
    this.giphyPreviewProgress = giphyPreviewProgress;
    this.giphyPreviewSearchBar = giphyPreviewSearchBar;
    this.giphyPreviewText = giphyPreviewText;
    this.panel2 = panel2;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmGiphyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmGiphyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_giphy_preview, parent, false);
    // addView runs before bind, so if bind then throws for a missing id, the root has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmGiphyPreviewBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share this one exit; a null from any of them jumps past the constructor to
    // the throw.
    missingId: {
      id = R.id.btnClear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Example: a layout lacking giphy_preview_gridView passes the first three checks, then
      // breaks with id set to R.id.giphy_preview_gridView, and the remaining six ids are never
      // looked up.
      id = R.id.giphy_preview_gridView;
      RecyclerView giphyPreviewGridView = ViewBindings.findChildViewById(rootView, id);
      if (giphyPreviewGridView == null) {
        break missingId;
      }

      id = R.id.giphy_preview_linear;
      LinearLayout giphyPreviewLinear = ViewBindings.findChildViewById(rootView, id);
      if (giphyPreviewLinear == null) {
        break missingId;
      }

      id = R.id.giphy_preview_progress;
      ProgressBar giphyPreviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (giphyPreviewProgress == null) {
        break missingId;
      }

      id = R.id.giphy_preview_search_bar;
      EditText giphyPreviewSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (giphyPreviewSearchBar == null) {
        break missingId;
      }

      id = R.id.giphy_preview_text;
      ZMCommonTextView giphyPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (giphyPreviewText == null) {
        break missingId;
      }

      id = R.id.panel2;
      LinearLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ZmGiphyPreviewBinding((ConstraintLayout) rootView, btnClear, btnSend, cancelBtn,
          giphyPreviewGridView, giphyPreviewLinear, giphyPreviewProgress, giphyPreviewSearchBar,
          giphyPreviewText, panel2, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind are not forced to
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
