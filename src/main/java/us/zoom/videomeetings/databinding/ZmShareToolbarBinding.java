/*
 * Binds the zm_share_toolbar layout, whose root is a ToolbarDragView, to typed references for 24
 * child views: 13 ToolbarButton instances plus layouts, images, plain views, a SeekBar and a
 * legal-notice panel. Callers get an instance through inflate, which creates the view tree and
 * delegates, or by calling bind directly. bind resolves every child by ID in a fixed sequence and
 * builds the binding only when all are found, so each public field stays non-null for the
 * instance's life. The first missing child stops the sequence and raises an exception naming its
 * ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.icon.ShapeIconView;
import com.belrozo.videobox.view.ToolbarButton;
import com.belrozo.videobox.view.ToolbarDragView;
import com.belrozo.videobox.view.panel.ZmLegalNoticeAnnotationShareScreenPanel;

import us.zoom.videomeetings.R;

public final class ZmShareToolbarBinding implements ViewBinding {
  /**
   * The root is the ToolbarDragView itself; bind searches beneath it for all the children below.
   */
  @NonNull
  private final ToolbarDragView rootView;

  /**
   * Each public field holds the child found under the ID matching its name, for example
   * btnAdjustAudioVolume from R.id.btnAdjustAudioVolume.
   */
  @NonNull
  public final ToolbarButton btnAdjustAudioVolume;

  @NonNull
  public final ToolbarButton btnAnnotation;

  @NonNull
  public final ToolbarButton btnAutoLine;

  @NonNull
  public final ToolbarButton btnClear;

  /**
   * Typed as a RelativeLayout rather than a ToolbarButton, so the view under this ID must be a
   * RelativeLayout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout btnColorIndicator;

  @NonNull
  public final ToolbarButton btnHighlight;

  @NonNull
  public final ToolbarButton btnOval;

  @NonNull
  public final ToolbarButton btnPen;

  @NonNull
  public final ToolbarButton btnRectangle;

  @NonNull
  public final ToolbarButton btnRedo;

  @NonNull
  public final ToolbarButton btnShareAudio;

  @NonNull
  public final ToolbarButton btnSpotlight;

  @NonNull
  public final ToolbarButton btnStopShare;

  /**
   * Declared as a FrameLayout; its arrow ImageView and background View are bound as separate
   * fields.
   */
  @NonNull
  public final FrameLayout btnToggleToolbar;

  @NonNull
  public final ImageView btnToggleToolbarArrow;

  /**
   * Declared as a plain View, as is toolbarBg, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View btnToggleToolbarBg;

  @NonNull
  public final ToolbarButton btnUndo;

  @NonNull
  public final ShapeIconView colorImage;

  @NonNull
  public final ImageView imgeVolumebar;

  /**
   * The field keeps the name of its ID, R.id.panelScreenAnnotationLegelNotice, exactly as spelled.
   */
  @NonNull
  public final ZmLegalNoticeAnnotationShareScreenPanel panelScreenAnnotationLegelNotice;

  /**
   * toolBar comes from R.id.tool_bar and toolbarBg from R.id.toolbar_bg, with the snake-case ID
   * turned into a camel-case field name.
   */
  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final View toolbarBg;

  @NonNull
  public final LinearLayout volumeBar;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Takes the 24 children in the same order bind looks them up; it is private, so a partially
   * resolved set can never reach it.
   */
  private ZmShareToolbarBinding(@NonNull ToolbarDragView rootView,
      @NonNull ToolbarButton btnAdjustAudioVolume, @NonNull ToolbarButton btnAnnotation,
      @NonNull ToolbarButton btnAutoLine, @NonNull ToolbarButton btnClear,
      @NonNull RelativeLayout btnColorIndicator, @NonNull ToolbarButton btnHighlight,
      @NonNull ToolbarButton btnOval, @NonNull ToolbarButton btnPen,
      @NonNull ToolbarButton btnRectangle, @NonNull ToolbarButton btnRedo,
      @NonNull ToolbarButton btnShareAudio, @NonNull ToolbarButton btnSpotlight,
      @NonNull ToolbarButton btnStopShare, @NonNull FrameLayout btnToggleToolbar,
      @NonNull ImageView btnToggleToolbarArrow, @NonNull View btnToggleToolbarBg,
      @NonNull ToolbarButton btnUndo, @NonNull ShapeIconView colorImage,
      @NonNull ImageView imgeVolumebar,
      @NonNull ZmLegalNoticeAnnotationShareScreenPanel panelScreenAnnotationLegelNotice,
      @NonNull LinearLayout toolBar, @NonNull View toolbarBg, @NonNull LinearLayout volumeBar,
      @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.btnAdjustAudioVolume = btnAdjustAudioVolume;
    this.btnAnnotation = btnAnnotation;
    this.btnAutoLine = btnAutoLine;
    this.btnClear = btnClear;
    this.btnColorIndicator = btnColorIndicator;
    this.btnHighlight = btnHighlight;
    this.btnOval = btnOval;
    this.btnPen = btnPen;
    this.btnRectangle = btnRectangle;
    this.btnRedo = btnRedo;
    this.btnShareAudio = btnShareAudio;
    this.btnSpotlight = btnSpotlight;
    this.btnStopShare = btnStopShare;
    this.btnToggleToolbar = btnToggleToolbar;
    this.btnToggleToolbarArrow = btnToggleToolbarArrow;
    this.btnToggleToolbarBg = btnToggleToolbarBg;
    this.btnUndo = btnUndo;
    this.colorImage = colorImage;
    this.imgeVolumebar = imgeVolumebar;
    this.panelScreenAnnotationLegelNotice = panelScreenAnnotationLegelNotice;
    this.toolBar = toolBar;
    this.toolbarBg = toolbarBg;
    this.volumeBar = volumeBar;
    this.volumeSeekBar = volumeSeekBar;
  }

  /**
   * Returns the ToolbarDragView type instead of View, so callers can use it without casting.
   */
  @Override
  @NonNull
  public ToolbarDragView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmShareToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmShareToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.zm_share_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmShareToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at a break it names the first child that was not
    // found, and the lookups after it are skipped.
    missingId: {
      id = R.id.btnAdjustAudioVolume;
      // findChildViewById is generic, so assigning its result to a typed local casts it; a view of
      // the wrong class under this ID throws ClassCastException rather than being reported as
      // missing.
      ToolbarButton btnAdjustAudioVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustAudioVolume == null) {
        break missingId;
      }

      id = R.id.btnAnnotation;
      ToolbarButton btnAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnotation == null) {
        break missingId;
      }

      id = R.id.btnAutoLine;
      ToolbarButton btnAutoLine = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoLine == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ToolbarButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnColorIndicator;
      RelativeLayout btnColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (btnColorIndicator == null) {
        break missingId;
      }

      id = R.id.btnHighlight;
      ToolbarButton btnHighlight = ViewBindings.findChildViewById(rootView, id);
      if (btnHighlight == null) {
        break missingId;
      }

      id = R.id.btnOval;
      ToolbarButton btnOval = ViewBindings.findChildViewById(rootView, id);
      if (btnOval == null) {
        break missingId;
      }

      id = R.id.btnPen;
      ToolbarButton btnPen = ViewBindings.findChildViewById(rootView, id);
      if (btnPen == null) {
        break missingId;
      }

      id = R.id.btnRectangle;
      ToolbarButton btnRectangle = ViewBindings.findChildViewById(rootView, id);
      if (btnRectangle == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      ToolbarButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnShareAudio;
      ToolbarButton btnShareAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnShareAudio == null) {
        break missingId;
      }

      id = R.id.btnSpotlight;
      ToolbarButton btnSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (btnSpotlight == null) {
        break missingId;
      }

      id = R.id.btnStopShare;
      ToolbarButton btnStopShare = ViewBindings.findChildViewById(rootView, id);
      if (btnStopShare == null) {
        break missingId;
      }

      id = R.id.btnToggleToolbar;
      FrameLayout btnToggleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleToolbar == null) {
        break missingId;
      }

      id = R.id.btnToggleToolbarArrow;
      ImageView btnToggleToolbarArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleToolbarArrow == null) {
        break missingId;
      }

      id = R.id.btnToggleToolbarBg;
      View btnToggleToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleToolbarBg == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ToolbarButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.colorImage;
      ShapeIconView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.imgeVolumebar;
      ImageView imgeVolumebar = ViewBindings.findChildViewById(rootView, id);
      if (imgeVolumebar == null) {
        break missingId;
      }

      // Like every step, a null result jumps straight to the failure path; the remaining lookups
      // for toolBar, toolbarBg, volumeBar and volumeSeekBar are then not attempted.
      id = R.id.panelScreenAnnotationLegelNotice;
      ZmLegalNoticeAnnotationShareScreenPanel panelScreenAnnotationLegelNotice = ViewBindings.findChildViewById(rootView, id);
      if (panelScreenAnnotationLegelNotice == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_bg;
      View toolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBg == null) {
        break missingId;
      }

      id = R.id.volumeBar;
      LinearLayout volumeBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeBar == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, all 24 locals are non-null.
      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type surfaces as ClassCastException only
      // after every child has been found.
      return new ZmShareToolbarBinding((ToolbarDragView) rootView, btnAdjustAudioVolume,
          btnAnnotation, btnAutoLine, btnClear, btnColorIndicator, btnHighlight, btnOval, btnPen,
          btnRectangle, btnRedo, btnShareAudio, btnSpotlight, btnStopShare, btnToggleToolbar,
          btnToggleToolbarArrow, btnToggleToolbarBg, btnUndo, colorImage, imgeVolumebar,
          panelScreenAnnotationLegelNotice, toolBar, toolbarBg, volumeBar, volumeSeekBar);
    }
    // Example: if btnRedo is absent, the nine earlier lookups succeed, the 14 later ones are
    // skipped, and the message ends with the package:id/btnRedo name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
