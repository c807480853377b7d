/*
 * Inflates or wraps the zm_certificate_viewer layout, rooted in a LinearLayout, and holds nine
 * TextView children found by id. Both inflate overloads defer to bind. bind searches for the ids
 * in a fixed order and throws on the first one absent; otherwise it builds the binding, so an
 * instance never has a null field.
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

import us.zoom.videomeetings.R;

/**
 * Created only through bind; holds the root and nine text views, all final.
 */
public final class ZmCertificateViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtExpiresOn;

  @NonNull
  public final TextView txtFingerprints;

  @NonNull
  public final TextView txtIssuedByCommonName;

  @NonNull
  public final TextView txtIssuedByOrganization;

  @NonNull
  public final TextView txtIssuedOn;

  @NonNull
  public final TextView txtIssuedToCommonName;

  @NonNull
  public final TextView txtIssuedToOrganization;

  @NonNull
  public final TextView txtIssuedToSerialNumber;

  /**
   * Declared as TextView and read from the id zm_btn_close, so bind accepts a TextView or any
   * subclass there; any other class throws ClassCastException in bind.
   */
  @NonNull
  public final TextView zmBtnClose;

  private ZmCertificateViewerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtExpiresOn, @NonNull TextView txtFingerprints,
      @NonNull TextView txtIssuedByCommonName, @NonNull TextView txtIssuedByOrganization,
      @NonNull TextView txtIssuedOn, @NonNull TextView txtIssuedToCommonName,
      @NonNull TextView txtIssuedToOrganization, @NonNull TextView txtIssuedToSerialNumber,
      @NonNull TextView zmBtnClose) {
    this.rootView = rootView;
    this.txtExpiresOn = txtExpiresOn;
    this.txtFingerprints = txtFingerprints;
    this.txtIssuedByCommonName = txtIssuedByCommonName;
    this.txtIssuedByOrganization = txtIssuedByOrganization;
    this.txtIssuedOn = txtIssuedOn;
    this.txtIssuedToCommonName = txtIssuedToCommonName;
    this.txtIssuedToOrganization = txtIssuedToOrganization;
    this.txtIssuedToSerialNumber = txtIssuedToSerialNumber;
    this.zmBtnClose = zmBtnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so it has no parent-derived layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static ZmCertificateViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching, when requested, happens
   * afterwards with addView, so parent must be non-null in that case.
   */
  @NonNull
  public static ZmCertificateViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_certificate_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in field order. For example, if txtIssuedOn is absent, four lookups
   * succeed, the fifth fails, and its id is the one named in the exception. rootView must be a
   * LinearLayout for the cast at the end.
   */
  @NonNull
  public static ZmCertificateViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txtExpiresOn;
      TextView txtExpiresOn = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiresOn == null) {
        break missingId;
      }

      id = R.id.txtFingerprints;
      TextView txtFingerprints = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerprints == null) {
        break missingId;
      }

      id = R.id.txtIssuedByCommonName;
      TextView txtIssuedByCommonName = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedByCommonName == null) {
        break missingId;
      }

      id = R.id.txtIssuedByOrganization;
      TextView txtIssuedByOrganization = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedByOrganization == null) {
        break missingId;
      }

      id = R.id.txtIssuedOn;
      TextView txtIssuedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedOn == null) {
        break missingId;
      }

      id = R.id.txtIssuedToCommonName;
      TextView txtIssuedToCommonName = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedToCommonName == null) {
        break missingId;
      }

      id = R.id.txtIssuedToOrganization;
      TextView txtIssuedToOrganization = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedToOrganization == null) {
        break missingId;
      }

      id = R.id.txtIssuedToSerialNumber;
      TextView txtIssuedToSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedToSerialNumber == null) {
        break missingId;
      }

      // The only id in this class whose name differs from its field: zm_btn_close feeds
      // zmBtnClose.
      id = R.id.zm_btn_close;
      TextView zmBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (zmBtnClose == null) {
        break missingId;
      }

      return new ZmCertificateViewerBinding((LinearLayout) rootView, txtExpiresOn,
          txtFingerprints, txtIssuedByCommonName, txtIssuedByOrganization, txtIssuedOn,
          txtIssuedToCommonName, txtIssuedToOrganization, txtIssuedToSerialNumber, zmBtnClose);
    }
    // getResourceName maps the failed id to its full resource name for the message; it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
