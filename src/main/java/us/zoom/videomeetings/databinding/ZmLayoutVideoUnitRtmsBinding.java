/*
 * Binds zm_layout_video_unit_rtms, a LinearLayout with an icon, two panels and two text views.
 * ZmLayoutVideoUnitBottomBinding.bind calls bind here on the view found under layoutRTMS, so a
 * missing child in this layout makes the bottom binding fail too. bind looks up the five ids in
 * order and builds the binding only when all of them are present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLayoutVideoUnitRtmsBinding implements ViewBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout panelCount;

  @NonNull
  public final LinearLayout panelName;

  @NonNull
  public final ZMCommonTextView txtCount;

  /**
   * The txtName id also appears in the label and name tag layouts. Lookups start from this
   * binding's root, so this field refers to the text view inside this layout.
   */
  @NonNull
  public final ZMCommonTextView txtName;

  @NonNull
  private final LinearLayout rootView;

  private ZmLayoutVideoUnitRtmsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout panelCount, @NonNull LinearLayout panelName,
      @NonNull ZMCommonTextView txtCount, @NonNull ZMCommonTextView txtName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.panelCount = panelCount;
    this.panelName = panelName;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmLayoutVideoUnitRtmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmLayoutVideoUnitRtmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater, so attachToParent
    // set to true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.zm_layout_video_unit_rtms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmLayoutVideoUnitRtmsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out here to the throw, leaving id at the id that was not found.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.panelCount;
      LinearLayout panelCount = ViewBindings.findChildViewById(rootView, id);
      if (panelCount == null) {
        break missingId;
      }

      id = R.id.panelName;
      LinearLayout panelName = ViewBindings.findChildViewById(rootView, id);
      if (panelName == null) {
        break missingId;
      }

      id = R.id.txtCount;
      ZMCommonTextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtName;
      ZMCommonTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ZmLayoutVideoUnitRtmsBinding((LinearLayout) rootView, imgIcon, panelCount,
          panelName, txtCount, txtName);
    }
    // Example: with imgIcon and panelCount present but panelName missing, the message names
    // panelName, and txtCount and txtName are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
