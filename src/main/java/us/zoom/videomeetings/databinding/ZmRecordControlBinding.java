/*
 * Binds the layout inflated from zm_record_control: a ZMDialogRootLayout root holding three
 * LinearLayout containers and three TextViews. inflate creates the tree and calls bind. bind
 * resolves the six children by ID in field order and only then calls the private constructor, so
 * every field is non-null in a returned instance. The first absent child raises a
 * NullPointerException naming its ID, and the remaining lookups are skipped.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDialogRootLayout;
import us.zoom.videomeetings.R;

public final class ZmRecordControlBinding implements ViewBinding {
  /**
   * Typed as ZMDialogRootLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final ZMDialogRootLayout rootView;

  @NonNull
  public final LinearLayout btnPauseRecord;

  @NonNull
  public final LinearLayout btnResumeRecord;

  @NonNull
  public final LinearLayout btnStopRecord;

  @NonNull
  public final TextView txtPauseRecord;

  @NonNull
  public final TextView txtResumeRecord;

  @NonNull
  public final TextView txtResumeStop;

  /**
   * Parameter order matches the lookup order in bind; the final call there must be kept in step
   * when fields change.
   */
  private ZmRecordControlBinding(@NonNull ZMDialogRootLayout rootView,
      @NonNull LinearLayout btnPauseRecord, @NonNull LinearLayout btnResumeRecord,
      @NonNull LinearLayout btnStopRecord, @NonNull TextView txtPauseRecord,
      @NonNull TextView txtResumeRecord, @NonNull TextView txtResumeStop) {
    this.rootView = rootView;
    this.btnPauseRecord = btnPauseRecord;
    this.btnResumeRecord = btnResumeRecord;
    this.btnStopRecord = btnStopRecord;
    this.txtPauseRecord = txtPauseRecord;
    this.txtResumeRecord = txtResumeRecord;
    this.txtResumeStop = txtResumeStop;
  }

  @Override
  @NonNull
  public ZMDialogRootLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is created detached and without container layout params.
   */
  @NonNull
  public static ZmRecordControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRecordControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.zm_record_control, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRecordControlBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The three LinearLayout containers are checked before the three TextViews.
      id = R.id.btnPauseRecord;
      LinearLayout btnPauseRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseRecord == null) {
        break missingId;
      }

      id = R.id.btnResumeRecord;
      LinearLayout btnResumeRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnResumeRecord == null) {
        break missingId;
      }

      id = R.id.btnStopRecord;
      LinearLayout btnStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStopRecord == null) {
        break missingId;
      }

      id = R.id.txtPauseRecord;
      TextView txtPauseRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtPauseRecord == null) {
        break missingId;
      }

      id = R.id.txtResumeRecord;
      TextView txtResumeRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeRecord == null) {
        break missingId;
      }

      id = R.id.txtResumeStop;
      TextView txtResumeStop = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeStop == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ZMDialogRootLayout.
      return new ZmRecordControlBinding((ZMDialogRootLayout) rootView, btnPauseRecord,
          btnResumeRecord, btnStopRecord, txtPauseRecord, txtResumeRecord, txtResumeStop);
    }
    // If only txtResumeStop is missing, five lookups pass and the message ends with
    // id/txtResumeStop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
