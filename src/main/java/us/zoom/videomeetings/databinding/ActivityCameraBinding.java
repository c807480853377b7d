/*
 * Binds the activity_camera layout: a RelativeLayout root holding twelve required child views,
 * from capture and send buttons to a surface view and two panels. Both inflate overloads build the
 * view tree and hand it to bind. bind finds each child by ID and returns an immutable holder of
 * typed references, or throws naming the first child it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AutoFitSurfaceView;

import us.zoom.videomeetings.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageButton btnRetake;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView photoViewer;

  @NonNull
  public final LinearLayout previewPanel;

  @NonNull
  public final TextView sendButtonText;

  @NonNull
  public final AutoFitSurfaceView surfaceView;

  @NonNull
  public final LinearLayout tapShootPanel;

  @NonNull
  public final RelativeLayout tapShootRl;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCapture,
      @NonNull ImageView btnClose, @NonNull ImageButton btnRetake,
      @NonNull ImageButton btnSend, @NonNull ImageView btnSwitchCamera, @NonNull View overlay,
      @NonNull ImageView photoViewer, @NonNull LinearLayout previewPanel,
      @NonNull TextView sendButtonText, @NonNull AutoFitSurfaceView surfaceView,
      @NonNull LinearLayout tapShootPanel, @NonNull RelativeLayout tapShootRl) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnClose = btnClose;
    this.btnRetake = btnRetake;
    this.btnSend = btnSend;
    this.btnSwitchCamera = btnSwitchCamera;
    this.overlay = overlay;
    this.photoViewer = photoViewer;
    this.previewPanel = previewPanel;
    this.sendButtonText = sendButtonText;
    this.surfaceView = surfaceView;
    this.tapShootPanel = tapShootPanel;
    this.tapShootRl = tapShootRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs, while
    // still applying the parent's layout params. The view is added afterwards only when asked, and
    // parent must be non-null then or addView throws.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnCapture;
      // findChildViewById searches only the root's descendants and returns null, rather than
      // throwing, when nothing matches.
      ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        // Breaking skips every later lookup. For example, if btnCapture and btnClose are found but
        // btnRetake is not, id is R.id.btnRetake and the exception names that resource.
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRetake;
      ImageButton btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.photoViewer;
      ImageView photoViewer = ViewBindings.findChildViewById(rootView, id);
      if (photoViewer == null) {
        break missingId;
      }

      id = R.id.previewPanel;
      LinearLayout previewPanel = ViewBindings.findChildViewById(rootView, id);
      if (previewPanel == null) {
        break missingId;
      }

      id = R.id.sendButtonText;
      TextView sendButtonText = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonText == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      // The generic result is cast to the variable's type, so a view of another class under this
      // ID throws ClassCastException here instead of breaking.
      AutoFitSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tapShootPanel;
      LinearLayout tapShootPanel = ViewBindings.findChildViewById(rootView, id);
      if (tapShootPanel == null) {
        break missingId;
      }

      id = R.id.tapShootRl;
      RelativeLayout tapShootRl = ViewBindings.findChildViewById(rootView, id);
      if (tapShootRl == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new ActivityCameraBinding((RelativeLayout) rootView, btnCapture, btnClose, btnRetake,
          btnSend, btnSwitchCamera, overlay, photoViewer, previewPanel, sendButtonText, surfaceView,
          tapShootPanel, tapShootRl);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
