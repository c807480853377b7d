/*
 * Binds the ten required child views of R.layout.zm_fragment_pbx_voicemail_task, whose root is a
 * ConstraintLayout. Control runs inflate, then bind, then the private constructor: inflate creates
 * the tree and optionally attaches it, bind resolves each child by id, and the constructor stores
 * the results in final public fields. An instance exists only when every lookup succeeded, so
 * callers can use any field without a null check. A missing child instead ends in a
 * NullPointerException naming that view's resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxVoicemailTaskBinding implements ViewBinding {
  /**
   * Held privately as the concrete ConstraintLayout and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etSummary;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ScrollView scrollTranscription;

  @NonNull
  public final ZMCommonTextView subTitle;

  @NonNull
  public final TextView titleTranscription;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvTranscription;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Reachable only from bind, after all ten lookups have returned non-null views; it assigns them
   * and does no checks of its own.
   */
  private ZmFragmentPbxVoicemailTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText etSummary,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ScrollView scrollTranscription,
      @NonNull ZMCommonTextView subTitle, @NonNull TextView titleTranscription,
      @NonNull TextView tvSeeMore, @NonNull TextView tvTranscription,
      @NonNull ZMDynTextSizeTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.etSummary = etSummary;
    this.panelTitleBar = panelTitleBar;
    this.scrollTranscription = scrollTranscription;
    this.subTitle = subTitle;
    this.titleTranscription = titleTranscription;
    this.tvSeeMore = tvSeeMore;
    this.tvTranscription = tvTranscription;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrowing ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentPbxVoicemailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the single-argument form never reaches
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentPbxVoicemailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // adding the view. Attaching is left to the addView step below, so it happens exactly once and
    // only when requested.
    View root = inflater.inflate(R.layout.zm_fragment_pbx_voicemail_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentPbxVoicemailTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the return straight to the throw; id is reassigned before each lookup,
    // so it always names the view that just failed.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etSummary;
      EditText etSummary = ViewBindings.findChildViewById(rootView, id);
      if (etSummary == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.scrollTranscription;
      // Lookups run in this fixed order, so if both scrollTranscription and subTitle are missing,
      // only scrollTranscription is reported.
      ScrollView scrollTranscription = ViewBindings.findChildViewById(rootView, id);
      if (scrollTranscription == null) {
        break missingId;
      }

      id = R.id.subTitle;
      ZMCommonTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.titleTranscription;
      TextView titleTranscription = ViewBindings.findChildViewById(rootView, id);
      if (titleTranscription == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvTranscription;
      TextView tvTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the bound root to be of that type; a different root
      // type throws ClassCastException here even when every child was found.
      return new ZmFragmentPbxVoicemailTaskBinding((ConstraintLayout) rootView, btnCancel, btnDone,
          etSummary, panelTitleBar, scrollTranscription, subTitle, titleTranscription, tvSeeMore,
          tvTranscription, txtTitle);
    }
    // getResourceName expands the integer id into its package:id/name form. For example, a missing
    // etSummary yields "Missing required view with ID: " followed by the name ending in
    // id/etSummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
