/*
 * Binds a contact form layout under a ConstraintLayout root. It holds a title bar with back and
 * done buttons, four ZMSettingsCategory sections, text fields for contact and phone data, a
 * client-code label and edit field, an add-contact TextView and a plain View. bind resolves
 * sixteen children in the fixed order shown and throws on the first missing one, so a layout
 * change must keep every ID present and each view of its declared type. The inflate overloads only
 * create the tree and delegate to bind. The returned binding's final public fields then give
 * callers typed access without further lookups.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class MmAddToExistingContactFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView despite its name, so callers get only TextView methods. The widget with
   * this ID must be a TextView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnAddContact;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnDone;

  /**
   * Each of the four ZMSettingsCategory fields is looked up separately in bind, so removing any
   * one of those sections from the layout makes bind throw.
   */
  @NonNull
  public final ZMSettingsCategory catClientCode;

  @NonNull
  public final ZMSettingsCategory catContact;

  @NonNull
  public final ZMSettingsCategory catPhoneNumber;

  @NonNull
  public final ZMSettingsCategory catPhoneType;

  /**
   * The client-code value is typed as EditText while its label, titleClientCode, is a plain
   * TextView. Both are required, like every other child.
   */
  @NonNull
  public final EditText edtClientCode;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final TextView titleClientCode;

  @NonNull
  public final TextView txtContactName;

  @NonNull
  public final TextView txtContactType;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtPhoneType;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as a plain View, so any widget class with this ID passes bind.
   */
  @NonNull
  public final View viewRight;

  private MmAddToExistingContactFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddContact, @NonNull Button btnBack, @NonNull Button btnDone,
      @NonNull ZMSettingsCategory catClientCode, @NonNull ZMSettingsCategory catContact,
      @NonNull ZMSettingsCategory catPhoneNumber, @NonNull ZMSettingsCategory catPhoneType,
      @NonNull EditText edtClientCode, @NonNull ZMIOSStyleTitlebarLayout titleBar,
      @NonNull TextView titleClientCode, @NonNull TextView txtContactName,
      @NonNull TextView txtContactType, @NonNull TextView txtPhoneNumber,
      @NonNull TextView txtPhoneType, @NonNull TextView txtTitle, @NonNull View viewRight) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.catClientCode = catClientCode;
    this.catContact = catContact;
    this.catPhoneNumber = catPhoneNumber;
    this.catPhoneType = catPhoneType;
    this.edtClientCode = edtClientCode;
    this.titleBar = titleBar;
    this.titleClientCode = titleClientCode;
    this.txtContactName = txtContactName;
    this.txtContactType = txtContactType;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtPhoneType = txtPhoneType;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmAddToExistingContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmAddToExistingContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment
    // happens manually when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mm_add_to_existing_contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmAddToExistingContactFragmentBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so the exception names the first missing child. For
    // example, if everything up to edtClientCode exists but title_bar is missing, the break leaves
    // id at R.id.title_bar and the message ends with id/title_bar. The seven later lookups are
    // skipped.
    int id;
    missingId: {
      id = R.id.btnAddContact;
      TextView btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.catClientCode;
      ZMSettingsCategory catClientCode = ViewBindings.findChildViewById(rootView, id);
      if (catClientCode == null) {
        break missingId;
      }

      id = R.id.catContact;
      ZMSettingsCategory catContact = ViewBindings.findChildViewById(rootView, id);
      if (catContact == null) {
        break missingId;
      }

      id = R.id.catPhoneNumber;
      ZMSettingsCategory catPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (catPhoneNumber == null) {
        break missingId;
      }

      id = R.id.catPhoneType;
      ZMSettingsCategory catPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (catPhoneType == null) {
        break missingId;
      }

      id = R.id.edtClientCode;
      EditText edtClientCode = ViewBindings.findChildViewById(rootView, id);
      if (edtClientCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleClientCode;
      TextView titleClientCode = ViewBindings.findChildViewById(rootView, id);
      if (titleClientCode == null) {
        break missingId;
      }

      id = R.id.txtContactName;
      TextView txtContactName = ViewBindings.findChildViewById(rootView, id);
      if (txtContactName == null) {
        break missingId;
      }

      id = R.id.txtContactType;
      TextView txtContactType = ViewBindings.findChildViewById(rootView, id);
      if (txtContactType == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtPhoneType;
      TextView txtPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneType == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all sixteen lookups succeed. A root of
      // another type therefore fails with a ClassCastException rather than the missing-ID
      // exception.
      return new MmAddToExistingContactFragmentBinding((ConstraintLayout) rootView, btnAddContact,
          btnBack, btnDone, catClientCode, catContact, catPhoneNumber, catPhoneType, edtClientCode,
          titleBar, titleClientCode, txtContactName, txtContactType, txtPhoneNumber, txtPhoneType,
          txtTitle, viewRight);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
