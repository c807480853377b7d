/*
 * Gives the new cloud contact page typed access to eleven views of mm_new_cloud_contact_fragment
 * and to its LinearLayout root. inflate creates the tree and hands the root to bind. Unlike a
 * chain that stops at the first miss, bind performs all eleven lookups before checking any result,
 * then throws a single exception if one is null. Only after that check does it build the binding
 * through the private constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Typed handles for the views of mm_new_cloud_contact_fragment that the new cloud contact page
 * looks up. bind throws when one of them is missing, so no field is ever null.
 */
public final class MmNewCloudContactFragmentBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout only after the null check passes; a root of
   * another class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final TextView txtPhoneType;

  @NonNull
  public final TextView txtFolder;

  @NonNull
  public final TextView titleClientCode;

  @NonNull
  public final ZMSettingsCategory catClientCode;

  @NonNull
  public final EditText edtClientCode;

  /**
   * Called only from bind, after the null check; the argument order in bind's call must match this
   * parameter list exactly.
   */
  private MmNewCloudContactFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnDone, @NonNull EditText edtFirstName, @NonNull EditText edtLastName,
      @NonNull EditText edtEmail, @NonNull EditText edtPhoneNumber, @NonNull TextView txtPhoneType,
      @NonNull TextView txtFolder, @NonNull TextView titleClientCode,
      @NonNull ZMSettingsCategory catClientCode, @NonNull EditText edtClientCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtEmail = edtEmail;
    this.edtPhoneNumber = edtPhoneNumber;
    this.txtPhoneType = txtPhoneType;
    this.txtFolder = txtFolder;
    this.titleClientCode = titleClientCode;
    this.catClientCode = catClientCode;
    this.edtClientCode = edtClientCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmNewCloudContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmNewCloudContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root and never parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.mm_new_cloud_contact_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmNewCloudContactFragmentBinding bind(@NonNull View rootView) {
    // findChildViewById is generic, so each result is cast to the declared variable type at
    // assignment. A view of another class under one of these ids throws ClassCastException here,
    // before the null check is reached.
    Button btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);
    Button btnDone = ViewBindings.findChildViewById(rootView, R.id.btnDone);
    EditText edtFirstName = ViewBindings.findChildViewById(rootView, R.id.edtFirstName);
    EditText edtLastName = ViewBindings.findChildViewById(rootView, R.id.edtLastName);
    EditText edtEmail = ViewBindings.findChildViewById(rootView, R.id.edtEmail);
    EditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.edtPhoneNumber);
    TextView txtPhoneType = ViewBindings.findChildViewById(rootView, R.id.txtPhoneType);
    TextView txtFolder = ViewBindings.findChildViewById(rootView, R.id.txtFolder);
    TextView titleClientCode = ViewBindings.findChildViewById(rootView, R.id.titleClientCode);
    ZMSettingsCategory catClientCode = ViewBindings.findChildViewById(rootView, R.id.catClientCode);
    EditText edtClientCode = ViewBindings.findChildViewById(rootView, R.id.edtClientCode);
    // All eleven results are checked together, so a single missing id is enough to reject the
    // whole layout.
    if (btnBack == null || btnDone == null || edtFirstName == null || edtLastName == null
        || edtEmail == null || edtPhoneNumber == null || txtPhoneType == null || txtFolder == null
        || titleClientCode == null || catClientCode == null || edtClientCode == null) {
      // The message names only the layout, not which id was missing, and it is thrown before any
      // binding object exists.
      throw new NullPointerException("Missing required view in mm_new_cloud_contact_fragment");
    }
    return new MmNewCloudContactFragmentBinding((LinearLayout) rootView, btnBack, btnDone,
        edtFirstName, edtLastName, edtEmail, edtPhoneNumber, txtPhoneType, txtFolder,
        titleClientCode, catClientCode, edtClientCode);
  }
}
