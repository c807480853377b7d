/*
 * Binds the recording-status item layout: pause and stop image buttons, a recording icon, a
 * progress bar and a status text, all inside a LinearLayout root. bind resolves the five child
 * views by id in a fixed order and throws on the first one missing. It reuses the root view as the
 * llRecordStatus field instead of looking that field up. Both inflate overloads create the layout
 * and route it through bind, so every path yields a fully populated binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemMoreRecordBinding implements ViewBinding {
  @NonNull
  public final ImageView btnPauseRecord;
  
  @NonNull
  public final ImageView btnStopRecord;
  
  @NonNull
  public final ImageView imgRecording;
  
  /**
   * Refers to the same LinearLayout instance that getRoot returns, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final LinearLayout llRecordStatus;
  
  @NonNull
  public final ProgressBar progressStartingRecord;
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView txtRecordStatus;
  
  /**
   * Receives the root twice, once as rootView and once as llRecordStatus, because bind passes the
   * same view for both.
   */
  private ZmItemMoreRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPauseRecord, @NonNull ImageView btnStopRecord, @NonNull ImageView imgRecording, @NonNull LinearLayout llRecordStatus, @NonNull ProgressBar progressStartingRecord, @NonNull TextView txtRecordStatus) {
    this.rootView = rootView;
    this.btnPauseRecord = btnPauseRecord;
    this.btnStopRecord = btnStopRecord;
    this.imgRecording = imgRecording;
    this.llRecordStatus = llRecordStatus;
    this.progressStartingRecord = progressStartingRecord;
    this.txtRecordStatus = txtRecordStatus;
  }
  
  @NonNull
  public static ZmItemMoreRecordBinding bind(@NonNull View view) {
    // Each lookup updates id first, so a failure leaves id naming the missing child.
    int id = R.id.btn_pause_record;
    ImageView pauseView = (ImageView)ViewBindings.findChildViewById(view, id);
    if (pauseView != null) {
      id = R.id.btn_stop_record;
      ImageView stopView = (ImageView)ViewBindings.findChildViewById(view, id);
      if (stopView != null) {
        id = R.id.imgRecording;
        ImageView recordingView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (recordingView != null) {
          // the root layout itself serves as llRecordStatus
          LinearLayout linearLayout = (LinearLayout)view;
          // No lookup is made for llRecordStatus, so it can never be the id reported as missing.
          // id moves straight from imgRecording to progressStartingRecord.
          id = R.id.progressStartingRecord;
          ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
          if (progressBar != null) {
            id = R.id.txtRecordStatus;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
            // Only after all five lookups succeed is the binding built. The root is cast to
            // LinearLayout again for rootView.
            if (textView != null)
              return new ZmItemMoreRecordBinding((LinearLayout)view, pauseView, stopView, recordingView, linearLayout, progressBar, textView); 
          } 
        } 
      } 
    } 
    // For example, if the three image views and the progress bar are found but txtRecordStatus is
    // not, the message names R.id.txtRecordStatus.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ZmItemMoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmItemMoreRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the parent only for layout parameters, then attaches manually below
    // if requested.
    View view = inflater.inflate(R.layout.zm_item_more_record, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
