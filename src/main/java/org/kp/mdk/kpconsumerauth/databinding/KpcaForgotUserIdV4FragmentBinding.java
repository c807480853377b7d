/*
 * Gives typed, non-null access to every widget of the layout
 * R.layout.kpca_forgot_user_id_v4_fragment, so calling code can reach the inputs, error rows,
 * toggle buttons and toolbar without its own lookups. Control starts in one of the inflate
 * methods, which build the view tree and can attach it to a parent, then passes to bind, which
 * looks up each required id in a fixed order and hands every result to the private constructor. If
 * any id is absent, bind throws and no instance is made, so every field of a returned instance
 * refers to a real view. An instance holds only final references set once; it keeps no other state
 * and changes none of the views it holds.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field is final and refers to a view inside the tree under rootView.
 */
public final class KpcaForgotUserIdV4FragmentBinding implements ViewBinding {
  /**
   * The layout's top view, handed to bind as a plain View and cast to ConstraintLayout there;
   * getRoot returns it so callers can place the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and kpcaButtonOptionMrn are both MaterialButton, so only their ids tell them apart;
   * kpcaToggleGroup below is a separate lookup, and nothing here checks that these buttons sit
   * inside it.
   */
  @NonNull
  public final MaterialButton kpcaButtonOptionEmail;

  @NonNull
  public final MaterialButton kpcaButtonOptionMrn;

  @NonNull
  public final TextView kpcaForgotUserIdNativeAllFieldsTv;

  /**
   * Each input in this layout comes as a TextInputEditText field followed by its TextInputLayout
   * field, and the same pairing repeats for dob, email, first name, last name and mrn; text is
   * read from the edit text, while the layout is the separate wrapper view.
   */
  @NonNull
  public final TextInputEditText kpcaForgotUserIdNativeAreaEdittext;

  @NonNull
  public final TextInputLayout kpcaForgotUserIdNativeAreaLayout;

  @NonNull
  public final MaterialButton kpcaForgotUserIdNativeContinueButton;

  @NonNull
  public final TextInputEditText kpcaForgotUserIdNativeDobEdittext;

  @NonNull
  public final TextInputLayout kpcaForgotUserIdNativeDobLayout;

  @NonNull
  public final TextInputEditText kpcaForgotUserIdNativeEmailEdittext;

  /**
   * Container for the email-side inputs; kpcaForgotUserIdNativeMrnFormsContainer is its mrn
   * counterpart, and the binding only exposes both without choosing which one is visible.
   */
  @NonNull
  public final LinearLayout kpcaForgotUserIdNativeEmailFormsContainer;

  @NonNull
  public final TextInputLayout kpcaForgotUserIdNativeEmailLayout;

  @NonNull
  public final TextInputEditText kpcaForgotUserIdNativeFirstNameEdittext;

  @NonNull
  public final TextInputLayout kpcaForgotUserIdNativeFirstNameLayout;

  @NonNull
  public final TextInputEditText kpcaForgotUserIdNativeLastNameEdittext;

  @NonNull
  public final TextInputLayout kpcaForgotUserIdNativeLastNameLayout;

  @NonNull
  public final TextInputEditText kpcaForgotUserIdNativeMrnEdittext;

  @NonNull
  public final LinearLayout kpcaForgotUserIdNativeMrnFormsContainer;

  @NonNull
  public final TextInputLayout kpcaForgotUserIdNativeMrnLayout;

  /**
   * Held together with kpcaForgotUserIdNativeScrollview below; both are looked up by id from the
   * root, so code can reach the inner container without going through the ScrollView.
   */
  @NonNull
  public final LinearLayout kpcaForgotUserIdNativeScrollingContainer;

  @NonNull
  public final ScrollView kpcaForgotUserIdNativeScrollview;

  /**
   * The area error is a text plus a LinearLayout row with no icon field, unlike the dob, email,
   * first name, last name and mrn error rows, which each have text, icon and layout.
   */
  @NonNull
  public final TextView kpcaForgotUserIdV4AreaError;

  @NonNull
  public final LinearLayout kpcaForgotUserIdV4AreaErrorLayout;

  @NonNull
  public final TextView kpcaForgotUserIdV4DobError;

  /**
   * Error icons are typed ImageView, so any view placed under this id in the layout must be an
   * ImageView or bind fails with a ClassCastException at lookup.
   */
  @NonNull
  public final ImageView kpcaForgotUserIdV4DobErrorIcon;

  @NonNull
  public final LinearLayout kpcaForgotUserIdV4DobErrorLayout;

  @NonNull
  public final TextView kpcaForgotUserIdV4EmailError;

  @NonNull
  public final ImageView kpcaForgotUserIdV4EmailErrorIcon;

  @NonNull
  public final LinearLayout kpcaForgotUserIdV4EmailErrorLayout;

  @NonNull
  public final TextView kpcaForgotUserIdV4FirstNameError;

  @NonNull
  public final ImageView kpcaForgotUserIdV4FirstNameErrorIcon;

  @NonNull
  public final LinearLayout kpcaForgotUserIdV4FirstNameErrorLayout;

  @NonNull
  public final LinearLayout kpcaForgotUserIdV4HeaderContainer;

  @NonNull
  public final TextView kpcaForgotUserIdV4HelperTextField;

  @NonNull
  public final TextView kpcaForgotUserIdV4LastNameError;

  @NonNull
  public final ImageView kpcaForgotUserIdV4LastNameErrorIcon;

  @NonNull
  public final LinearLayout kpcaForgotUserIdV4LastNameErrorLayout;

  /**
   * An ImageView tied to the mrn and area inputs by name only; it is separate from
   * kpcaForgotUserIdV4MrnErrorIcon, and both must exist for bind to succeed.
   */
  @NonNull
  public final ImageView kpcaForgotUserIdV4MrnAreaIcon;

  @NonNull
  public final TextView kpcaForgotUserIdV4MrnError;

  @NonNull
  public final ImageView kpcaForgotUserIdV4MrnErrorIcon;

  @NonNull
  public final LinearLayout kpcaForgotUserIdV4MrnErrorLayout;

  /**
   * The MaterialToolbar is looked up separately from the AppBarLayout in the next field; each id
   * is required on its own.
   */
  @NonNull
  public final MaterialToolbar kpcaForgotUserIdV4Toolbar;

  @NonNull
  public final AppBarLayout kpcaForgotUserIdV4ToolbarLayout;

  @NonNull
  public final MaterialButtonToggleGroup kpcaToggleGroup;

  /**
   * Typed as plain View, so the view under this id may be of any View class without causing a cast
   * failure.
   */
  @NonNull
  public final View kpcaViewDivider;

  /**
   * Parameters are in the same order as the fields, and bind passes its locals in that order;
   * several parameters share a type, so swapping two of them would still compile but wire the
   * wrong widget to a field.
   */
  private KpcaForgotUserIdV4FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton kpcaButtonOptionEmail, @NonNull MaterialButton kpcaButtonOptionMrn,
      @NonNull TextView kpcaForgotUserIdNativeAllFieldsTv,
      @NonNull TextInputEditText kpcaForgotUserIdNativeAreaEdittext,
      @NonNull TextInputLayout kpcaForgotUserIdNativeAreaLayout,
      @NonNull MaterialButton kpcaForgotUserIdNativeContinueButton,
      @NonNull TextInputEditText kpcaForgotUserIdNativeDobEdittext,
      @NonNull TextInputLayout kpcaForgotUserIdNativeDobLayout,
      @NonNull TextInputEditText kpcaForgotUserIdNativeEmailEdittext,
      @NonNull LinearLayout kpcaForgotUserIdNativeEmailFormsContainer,
      @NonNull TextInputLayout kpcaForgotUserIdNativeEmailLayout,
      @NonNull TextInputEditText kpcaForgotUserIdNativeFirstNameEdittext,
      @NonNull TextInputLayout kpcaForgotUserIdNativeFirstNameLayout,
      @NonNull TextInputEditText kpcaForgotUserIdNativeLastNameEdittext,
      @NonNull TextInputLayout kpcaForgotUserIdNativeLastNameLayout,
      @NonNull TextInputEditText kpcaForgotUserIdNativeMrnEdittext,
      @NonNull LinearLayout kpcaForgotUserIdNativeMrnFormsContainer,
      @NonNull TextInputLayout kpcaForgotUserIdNativeMrnLayout,
      @NonNull LinearLayout kpcaForgotUserIdNativeScrollingContainer,
      @NonNull ScrollView kpcaForgotUserIdNativeScrollview,
      @NonNull TextView kpcaForgotUserIdV4AreaError,
      @NonNull LinearLayout kpcaForgotUserIdV4AreaErrorLayout,
      @NonNull TextView kpcaForgotUserIdV4DobError, @NonNull ImageView kpcaForgotUserIdV4DobErrorIcon,
      @NonNull LinearLayout kpcaForgotUserIdV4DobErrorLayout,
      @NonNull TextView kpcaForgotUserIdV4EmailError,
      @NonNull ImageView kpcaForgotUserIdV4EmailErrorIcon,
      @NonNull LinearLayout kpcaForgotUserIdV4EmailErrorLayout,
      @NonNull TextView kpcaForgotUserIdV4FirstNameError,
      @NonNull ImageView kpcaForgotUserIdV4FirstNameErrorIcon,
      @NonNull LinearLayout kpcaForgotUserIdV4FirstNameErrorLayout,
      @NonNull LinearLayout kpcaForgotUserIdV4HeaderContainer,
      @NonNull TextView kpcaForgotUserIdV4HelperTextField,
      @NonNull TextView kpcaForgotUserIdV4LastNameError,
      @NonNull ImageView kpcaForgotUserIdV4LastNameErrorIcon,
      @NonNull LinearLayout kpcaForgotUserIdV4LastNameErrorLayout,
      @NonNull ImageView kpcaForgotUserIdV4MrnAreaIcon,
      @NonNull TextView kpcaForgotUserIdV4MrnError,
      @NonNull ImageView kpcaForgotUserIdV4MrnErrorIcon,
      @NonNull LinearLayout kpcaForgotUserIdV4MrnErrorLayout,
      @NonNull MaterialToolbar kpcaForgotUserIdV4Toolbar,
      @NonNull AppBarLayout kpcaForgotUserIdV4ToolbarLayout,
      @NonNull MaterialButtonToggleGroup kpcaToggleGroup, @NonNull View kpcaViewDivider) {
    // Plain assignments only; the constructor reads no view and changes nothing, so all checks
    // must already have happened in bind.
    this.rootView = rootView;
    this.kpcaButtonOptionEmail = kpcaButtonOptionEmail;
    this.kpcaButtonOptionMrn = kpcaButtonOptionMrn;
    this.kpcaForgotUserIdNativeAllFieldsTv = kpcaForgotUserIdNativeAllFieldsTv;
    this.kpcaForgotUserIdNativeAreaEdittext = kpcaForgotUserIdNativeAreaEdittext;
    this.kpcaForgotUserIdNativeAreaLayout = kpcaForgotUserIdNativeAreaLayout;
    this.kpcaForgotUserIdNativeContinueButton = kpcaForgotUserIdNativeContinueButton;
    this.kpcaForgotUserIdNativeDobEdittext = kpcaForgotUserIdNativeDobEdittext;
    this.kpcaForgotUserIdNativeDobLayout = kpcaForgotUserIdNativeDobLayout;
    this.kpcaForgotUserIdNativeEmailEdittext = kpcaForgotUserIdNativeEmailEdittext;
    this.kpcaForgotUserIdNativeEmailFormsContainer = kpcaForgotUserIdNativeEmailFormsContainer;
    this.kpcaForgotUserIdNativeEmailLayout = kpcaForgotUserIdNativeEmailLayout;
    this.kpcaForgotUserIdNativeFirstNameEdittext = kpcaForgotUserIdNativeFirstNameEdittext;
    this.kpcaForgotUserIdNativeFirstNameLayout = kpcaForgotUserIdNativeFirstNameLayout;
    this.kpcaForgotUserIdNativeLastNameEdittext = kpcaForgotUserIdNativeLastNameEdittext;
    this.kpcaForgotUserIdNativeLastNameLayout = kpcaForgotUserIdNativeLastNameLayout;
    this.kpcaForgotUserIdNativeMrnEdittext = kpcaForgotUserIdNativeMrnEdittext;
    this.kpcaForgotUserIdNativeMrnFormsContainer = kpcaForgotUserIdNativeMrnFormsContainer;
    this.kpcaForgotUserIdNativeMrnLayout = kpcaForgotUserIdNativeMrnLayout;
    this.kpcaForgotUserIdNativeScrollingContainer = kpcaForgotUserIdNativeScrollingContainer;
    this.kpcaForgotUserIdNativeScrollview = kpcaForgotUserIdNativeScrollview;
    this.kpcaForgotUserIdV4AreaError = kpcaForgotUserIdV4AreaError;
    this.kpcaForgotUserIdV4AreaErrorLayout = kpcaForgotUserIdV4AreaErrorLayout;
    this.kpcaForgotUserIdV4DobError = kpcaForgotUserIdV4DobError;
    this.kpcaForgotUserIdV4DobErrorIcon = kpcaForgotUserIdV4DobErrorIcon;
    this.kpcaForgotUserIdV4DobErrorLayout = kpcaForgotUserIdV4DobErrorLayout;
    this.kpcaForgotUserIdV4EmailError = kpcaForgotUserIdV4EmailError;
    this.kpcaForgotUserIdV4EmailErrorIcon = kpcaForgotUserIdV4EmailErrorIcon;
    this.kpcaForgotUserIdV4EmailErrorLayout = kpcaForgotUserIdV4EmailErrorLayout;
    this.kpcaForgotUserIdV4FirstNameError = kpcaForgotUserIdV4FirstNameError;
    this.kpcaForgotUserIdV4FirstNameErrorIcon = kpcaForgotUserIdV4FirstNameErrorIcon;
    this.kpcaForgotUserIdV4FirstNameErrorLayout = kpcaForgotUserIdV4FirstNameErrorLayout;
    this.kpcaForgotUserIdV4HeaderContainer = kpcaForgotUserIdV4HeaderContainer;
    this.kpcaForgotUserIdV4HelperTextField = kpcaForgotUserIdV4HelperTextField;
    this.kpcaForgotUserIdV4LastNameError = kpcaForgotUserIdV4LastNameError;
    this.kpcaForgotUserIdV4LastNameErrorIcon = kpcaForgotUserIdV4LastNameErrorIcon;
    this.kpcaForgotUserIdV4LastNameErrorLayout = kpcaForgotUserIdV4LastNameErrorLayout;
    this.kpcaForgotUserIdV4MrnAreaIcon = kpcaForgotUserIdV4MrnAreaIcon;
    this.kpcaForgotUserIdV4MrnError = kpcaForgotUserIdV4MrnError;
    this.kpcaForgotUserIdV4MrnErrorIcon = kpcaForgotUserIdV4MrnErrorIcon;
    this.kpcaForgotUserIdV4MrnErrorLayout = kpcaForgotUserIdV4MrnErrorLayout;
    this.kpcaForgotUserIdV4Toolbar = kpcaForgotUserIdV4Toolbar;
    this.kpcaForgotUserIdV4ToolbarLayout = kpcaForgotUserIdV4ToolbarLayout;
    this.kpcaToggleGroup = kpcaToggleGroup;
    this.kpcaViewDivider = kpcaViewDivider;
  }

  /**
   * Returns ConstraintLayout rather than the View that ViewBinding declares, a narrower return
   * type Java allows on an override, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach; with a null parent LayoutInflater ignores the layout
   * params set on the layout's root, so the caller must supply params when adding the root later.
   */
  @NonNull
  public static KpcaForgotUserIdV4FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by
   * calling addView directly.
   */
  @NonNull
  public static KpcaForgotUserIdV4FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root itself; with true,
    // LayoutInflater returns the parent instead, and bind would then look up ids from the wrong
    // root. Passing parent still lets it build suitable layout params for the root.
    View root = inflater.inflate(R.layout.kpca_forgot_user_id_v4_fragment, parent, false);
    // Attaching here, after inflation, keeps the return value the layout root whether or not it is
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception thrown by bind, so inflate can throw it as
    // well.
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only if it is a ConstraintLayout and every listed id is found
   * below it with the expected type; otherwise it throws and returns nothing. Lookups run one at a
   * time and stop at the first failure.
   */
  @NonNull
  public static KpcaForgotUserIdV4FragmentBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id still in "id".
    int id;
    // Labelled block: each null check breaks out past the return to the error lines after the
    // block, and the success path returns from inside it, so the code after the block runs only
    // when a lookup has failed.
    missingId: {
      // The id is stored before each lookup so a break leaves the failing id in place for the
      // message; ViewBindings.findChildViewById is generic, so assigning its result to a
      // MaterialButton local inserts a cast that throws ClassCastException if the found view is
      // some other class.
      id = R.id.kpca_button_option_email;
      MaterialButton kpcaButtonOptionEmail = ViewBindings.findChildViewById(rootView, id);
      if (kpcaButtonOptionEmail == null) {
        break missingId;
      }

      id = R.id.kpca_button_option_mrn;
      MaterialButton kpcaButtonOptionMrn = ViewBindings.findChildViewById(rootView, id);
      if (kpcaButtonOptionMrn == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_all_fields_tv;
      TextView kpcaForgotUserIdNativeAllFieldsTv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeAllFieldsTv == null) {
        break missingId;
      }

      // Edit text is looked up before its TextInputLayout wrapper; lookups follow id order, not
      // nesting, and each is independent of the others.
      id = R.id.kpca_forgot_user_id_native_area_edittext;
      TextInputEditText kpcaForgotUserIdNativeAreaEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeAreaEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_area_layout;
      TextInputLayout kpcaForgotUserIdNativeAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeAreaLayout == null) {
        break missingId;
      }

      // The continue button is just another required id; bind does not check its enabled state or
      // any listener.
      id = R.id.kpca_forgot_user_id_native_continue_button;
      MaterialButton kpcaForgotUserIdNativeContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeContinueButton == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_dob_edittext;
      TextInputEditText kpcaForgotUserIdNativeDobEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeDobEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_dob_layout;
      TextInputLayout kpcaForgotUserIdNativeDobLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeDobLayout == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_email_edittext;
      TextInputEditText kpcaForgotUserIdNativeEmailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeEmailEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_email_forms_container;
      LinearLayout kpcaForgotUserIdNativeEmailFormsContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeEmailFormsContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_email_layout;
      TextInputLayout kpcaForgotUserIdNativeEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeEmailLayout == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_first_name_edittext;
      TextInputEditText kpcaForgotUserIdNativeFirstNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeFirstNameEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_first_name_layout;
      TextInputLayout kpcaForgotUserIdNativeFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_last_name_edittext;
      TextInputEditText kpcaForgotUserIdNativeLastNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeLastNameEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_last_name_layout;
      TextInputLayout kpcaForgotUserIdNativeLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeLastNameLayout == null) {
        break missingId;
      }

      // The mrn inputs are required even though email inputs are also present; bind needs both
      // sets to exist at once, whatever the screen later shows.
      id = R.id.kpca_forgot_user_id_native_mrn_edittext;
      TextInputEditText kpcaForgotUserIdNativeMrnEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeMrnEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_mrn_forms_container;
      LinearLayout kpcaForgotUserIdNativeMrnFormsContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeMrnFormsContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_mrn_layout;
      TextInputLayout kpcaForgotUserIdNativeMrnLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeMrnLayout == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_scrolling_container;
      LinearLayout kpcaForgotUserIdNativeScrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeScrollingContainer == null) {
        break missingId;
      }

      // Expected type ScrollView; a different class under this id would fail with a cast error
      // here rather than with the missing-view exception.
      id = R.id.kpca_forgot_user_id_native_scrollview;
      ScrollView kpcaForgotUserIdNativeScrollview = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeScrollview == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_area_error;
      TextView kpcaForgotUserIdV4AreaError = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4AreaError == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_area_error_layout;
      LinearLayout kpcaForgotUserIdV4AreaErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4AreaErrorLayout == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_dob_error;
      TextView kpcaForgotUserIdV4DobError = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4DobError == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_dob_error_icon;
      ImageView kpcaForgotUserIdV4DobErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4DobErrorIcon == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_dob_error_layout;
      LinearLayout kpcaForgotUserIdV4DobErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4DobErrorLayout == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_email_error;
      TextView kpcaForgotUserIdV4EmailError = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4EmailError == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_email_error_icon;
      ImageView kpcaForgotUserIdV4EmailErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4EmailErrorIcon == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_email_error_layout;
      LinearLayout kpcaForgotUserIdV4EmailErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4EmailErrorLayout == null) {
        break missingId;
      }

      // From here the error rows repeat text, icon and layout for each field, so a layout that
      // drops an icon fails at that icon's id, not at the row.
      id = R.id.kpca_forgot_user_id_v4_first_name_error;
      TextView kpcaForgotUserIdV4FirstNameError = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4FirstNameError == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_first_name_error_icon;
      ImageView kpcaForgotUserIdV4FirstNameErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4FirstNameErrorIcon == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_first_name_error_layout;
      LinearLayout kpcaForgotUserIdV4FirstNameErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4FirstNameErrorLayout == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_header_container;
      LinearLayout kpcaForgotUserIdV4HeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4HeaderContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_helper_text_field;
      TextView kpcaForgotUserIdV4HelperTextField = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4HelperTextField == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_last_name_error;
      TextView kpcaForgotUserIdV4LastNameError = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4LastNameError == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_last_name_error_icon;
      ImageView kpcaForgotUserIdV4LastNameErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4LastNameErrorIcon == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_last_name_error_layout;
      LinearLayout kpcaForgotUserIdV4LastNameErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4LastNameErrorLayout == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_mrn_area_icon;
      ImageView kpcaForgotUserIdV4MrnAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4MrnAreaIcon == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_mrn_error;
      TextView kpcaForgotUserIdV4MrnError = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4MrnError == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_mrn_error_icon;
      ImageView kpcaForgotUserIdV4MrnErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4MrnErrorIcon == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_mrn_error_layout;
      LinearLayout kpcaForgotUserIdV4MrnErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4MrnErrorLayout == null) {
        break missingId;
      }

      // Toolbar and its AppBarLayout are checked one after the other; if both are absent only the
      // toolbar id is reported.
      id = R.id.kpca_forgot_user_id_v4_toolbar;
      MaterialToolbar kpcaForgotUserIdV4Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4Toolbar == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_v4_toolbar_layout;
      AppBarLayout kpcaForgotUserIdV4ToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdV4ToolbarLayout == null) {
        break missingId;
      }

      id = R.id.kpca_toggle_group;
      MaterialButtonToggleGroup kpcaToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (kpcaToggleGroup == null) {
        break missingId;
      }

      // Last lookup; the order decides which id is reported when several are absent, for example
      // if both kpca_button_option_mrn and kpca_view_divider are absent, id still holds the mrn
      // button's value at the break and only that name appears.
      id = R.id.kpca_view_divider;
      View kpcaViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (kpcaViewDivider == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException even when every child was found.
      return new KpcaForgotUserIdV4FragmentBinding((ConstraintLayout) rootView, kpcaButtonOptionEmail,
          kpcaButtonOptionMrn, kpcaForgotUserIdNativeAllFieldsTv,
          kpcaForgotUserIdNativeAreaEdittext, kpcaForgotUserIdNativeAreaLayout,
          kpcaForgotUserIdNativeContinueButton, kpcaForgotUserIdNativeDobEdittext,
          kpcaForgotUserIdNativeDobLayout, kpcaForgotUserIdNativeEmailEdittext,
          kpcaForgotUserIdNativeEmailFormsContainer, kpcaForgotUserIdNativeEmailLayout,
          kpcaForgotUserIdNativeFirstNameEdittext, kpcaForgotUserIdNativeFirstNameLayout,
          kpcaForgotUserIdNativeLastNameEdittext, kpcaForgotUserIdNativeLastNameLayout,
          kpcaForgotUserIdNativeMrnEdittext, kpcaForgotUserIdNativeMrnFormsContainer,
          kpcaForgotUserIdNativeMrnLayout, kpcaForgotUserIdNativeScrollingContainer,
          kpcaForgotUserIdNativeScrollview, kpcaForgotUserIdV4AreaError,
          kpcaForgotUserIdV4AreaErrorLayout, kpcaForgotUserIdV4DobError,
          kpcaForgotUserIdV4DobErrorIcon, kpcaForgotUserIdV4DobErrorLayout,
          kpcaForgotUserIdV4EmailError, kpcaForgotUserIdV4EmailErrorIcon,
          kpcaForgotUserIdV4EmailErrorLayout, kpcaForgotUserIdV4FirstNameError,
          kpcaForgotUserIdV4FirstNameErrorIcon, kpcaForgotUserIdV4FirstNameErrorLayout,
          kpcaForgotUserIdV4HeaderContainer, kpcaForgotUserIdV4HelperTextField,
          kpcaForgotUserIdV4LastNameError, kpcaForgotUserIdV4LastNameErrorIcon,
          kpcaForgotUserIdV4LastNameErrorLayout, kpcaForgotUserIdV4MrnAreaIcon,
          kpcaForgotUserIdV4MrnError, kpcaForgotUserIdV4MrnErrorIcon,
          kpcaForgotUserIdV4MrnErrorLayout, kpcaForgotUserIdV4Toolbar,
          kpcaForgotUserIdV4ToolbarLayout, kpcaToggleGroup, kpcaViewDivider);
    }
    // Turns the numeric id left by the failed lookup into its full resource name in Android's
    // package:type/entry form, so the message ends in something like id/kpca_toggle_group rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate methods declare it; a
    // caller that wants to recover from a layout without a required view must catch it itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
