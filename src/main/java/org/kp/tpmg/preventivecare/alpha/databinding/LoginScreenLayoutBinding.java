/*
 * Holds typed references to the sign-in screen's id-bearing views and to six included sub-layout
 * bindings, and sets one click handler on five of those views. The public constructor has
 * mapBindings fill a 65-slot array using the id-to-slot table. The private constructor casts each
 * slot into its field, so a field gets the view in its slot whatever either is named. Setting the
 * handler or invalidating sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits and, if either is set, reassigns the listener on all five views.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.ciam.view.LoginActivity;

/**
 * Binding for login_screen_layout. The sign-in screen; myhandler, the sign-in activity, takes the taps on the biometric entries,
 * the policy banner and the call and video-visit options.
 */
public class LoginScreenLayoutBinding extends ViewDataBinding {

  /**
   * Maps each layout view id to the slot of the bindings array where mapBindings places that view.
   * The constructor reads slots 1 to 64 by these numbers, so a slot number here and its read in
   * the constructor must change together.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_button, 1);
    sViewsWithIds.put(R.id.action_button_text, 2);
    sViewsWithIds.put(R.id.animation_overlay, 3);
    sViewsWithIds.put(R.id.biometric_button, 4);
    sViewsWithIds.put(R.id.biometric_layout, 5);
    sViewsWithIds.put(R.id.blur_layout, 6);
    sViewsWithIds.put(R.id.bottom_panel, 7);
    sViewsWithIds.put(R.id.bottom_space, 8);
    // From here several ids differ from the field that receives them, because fields are filled by
    // slot alone: slot 9 (tv_vedio_vist) lands in btGoToWeb, slot 10 (ll_call) in btPhone, slot 21
    // (ll_signin_help) in helpButton and slot 24 (ll_location) in locationsButton.
    sViewsWithIds.put(R.id.tv_vedio_vist, 9);
    sViewsWithIds.put(R.id.ll_call, 10);
    sViewsWithIds.put(R.id.bt_phone_text, 11);
    sViewsWithIds.put(R.id.button_text, 12);
    sViewsWithIds.put(R.id.call_text, 13);
    sViewsWithIds.put(R.id.desc, 14);
    sViewsWithIds.put(R.id.desc1, 15);
    sViewsWithIds.put(R.id.facility_loading_layout, 16);
    sViewsWithIds.put(R.id.footer_layout, 17);
    sViewsWithIds.put(R.id.footer_text, 18);
    sViewsWithIds.put(R.id.header_layout, 19);
    sViewsWithIds.put(R.id.header_text, 20);
    sViewsWithIds.put(R.id.ll_signin_help, 21);
    sViewsWithIds.put(R.id.indicator_space, 22);
    sViewsWithIds.put(R.id.locate_facility_text, 23);
    sViewsWithIds.put(R.id.ll_location, 24);
    sViewsWithIds.put(R.id.login_layout, 25);
    sViewsWithIds.put(R.id.message_text, 26);
    sViewsWithIds.put(R.id.middle_space, 27);
    sViewsWithIds.put(R.id.note_text, 28);
    sViewsWithIds.put(R.id.primary_option_icon, 29);
    sViewsWithIds.put(R.id.primary_option_layout, 30);
    sViewsWithIds.put(R.id.primary_option_text, 31);
    sViewsWithIds.put(R.id.tv_privacy_statements, 32);
    sViewsWithIds.put(R.id.privacy_policy_layout, 33);
    // Slot 34 (tvRegSiginHelp) fills registerButton and slot 41 (Au_sign_on_button) fills
    // signInButton; only the slot number pairs them.
    sViewsWithIds.put(R.id.tvRegSiginHelp, 34);
    sViewsWithIds.put(R.id.returning_user_layout, 35);
    sViewsWithIds.put(R.id.scroll_view, 36);
    sViewsWithIds.put(R.id.secondary_option_icon, 37);
    sViewsWithIds.put(R.id.secondary_option_layout, 38);
    sViewsWithIds.put(R.id.secondary_option_text, 39);
    sViewsWithIds.put(R.id.settings_button, 40);
    sViewsWithIds.put(R.id.Au_sign_on_button, 41);
    sViewsWithIds.put(R.id.sign_in_button_layout, 42);
    sViewsWithIds.put(R.id.sign_in_button_wrapper, 43);
    sViewsWithIds.put(R.id.sign_in_form_layout, 44);
    sViewsWithIds.put(R.id.sign_in_header, 45);
    sViewsWithIds.put(R.id.sign_in_help_button, 46);
    sViewsWithIds.put(R.id.sign_in_help_layout, 47);
    sViewsWithIds.put(R.id.sign_in_help_text, 48);
    sViewsWithIds.put(R.id.sign_in_options_layout, 49);
    sViewsWithIds.put(R.id.sso_banner_wrapper, 50);
    sViewsWithIds.put(R.id.subtitle_text, 51);
    sViewsWithIds.put(R.id.tv_terms_and_conditions, 52);
    sViewsWithIds.put(R.id.top_space, 53);
    sViewsWithIds.put(R.id.version_number, 54);
    sViewsWithIds.put(R.id.ll_vedio_visit, 55);
    sViewsWithIds.put(R.id.banner_layout, 56);
    // Slots 56 to 61 hold the roots of included layouts; the constructor wraps each one in its own
    // binding rather than keeping the raw view.
    sViewsWithIds.put(R.id.include, 57);
    sViewsWithIds.put(R.id.indicator_layout, 58);
    sViewsWithIds.put(R.id.sign_in_banner_layout, 59);
    sViewsWithIds.put(R.id.sign_in_layout, 60);
    sViewsWithIds.put(R.id.tracking_consent_layout, 61);
    // Slots 62 to 64 have no field of their own; the constructor reads them only into
    // mHandlerViews.
    sViewsWithIds.put(R.id.finger_print, 62);
    sViewsWithIds.put(R.id.biometric_disabled, 63);
    sViewsWithIds.put(R.id.sign_in_policy_banner, 64);
  }

  @NonNull
  public final LinearLayout actionButton;
  @NonNull
  public final TextView actionButtonText;
  @NonNull
  public final View animationOverlay;
  @NonNull
  public final TextView biometricButton;
  @NonNull
  public final LinearLayout biometricLayout;
  @NonNull
  public final View blurLayout;
  @NonNull
  public final LinearLayout bottomPanel;
  @NonNull
  public final Space bottomSpace;
  @NonNull
  public final TextView btGoToWeb;
  @NonNull
  public final LinearLayout btPhone;
  @NonNull
  public final TextView btPhoneText;
  @NonNull
  public final TextView buttonText;
  @NonNull
  public final TextView callText;
  @NonNull
  public final ImageView desc;
  @NonNull
  public final ImageView desc1;
  @NonNull
  public final LinearLayout facilityLoadingLayout;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final TextView headerText;
  @NonNull
  public final LinearLayout helpButton;
  @NonNull
  public final Space indicatorSpace;
  @NonNull
  public final TextView locateFacilityText;
  @NonNull
  public final LinearLayout locationsButton;
  @NonNull
  public final LinearLayout loginLayout;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final Space middleSpace;
  @NonNull
  public final TextView noteText;
  @NonNull
  public final ImageView primaryOptionIcon;
  @NonNull
  public final LinearLayout primaryOptionLayout;
  @NonNull
  public final TextView primaryOptionText;
  @NonNull
  public final TextView privacyButton;
  @NonNull
  public final LinearLayout privacyPolicyLayout;
  @NonNull
  public final TextView registerButton;
  @NonNull
  public final LinearLayout returningUserLayout;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final ImageView secondaryOptionIcon;
  @NonNull
  public final LinearLayout secondaryOptionLayout;
  @NonNull
  public final TextView secondaryOptionText;
  @NonNull
  public final TextView settingsButton;
  @NonNull
  public final TextView signInButton;
  @NonNull
  public final LinearLayout signInButtonLayout;
  @NonNull
  public final LinearLayout signInButtonWrapper;
  @NonNull
  public final LinearLayout signInFormLayout;
  @NonNull
  public final TextView signInHeader;
  @NonNull
  public final TextView signInHelpButton;
  @NonNull
  public final LinearLayout signInHelpLayout;
  @NonNull
  public final TextView signInHelpText;
  @NonNull
  public final LinearLayout signInOptionsLayout;
  @NonNull
  public final LinearLayout ssoBannerWrapper;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView termsButton;
  @NonNull
  public final Space topSpace;
  @NonNull
  public final TextView versionNumber;
  @NonNull
  public final LinearLayout web;
  @NonNull
  public final SignBannerInformationalBinding bannerLayout;
  @NonNull
  public final LoginProgressLayoutBinding include;
  @NonNull
  public final IndicatorLayoutBinding indicatorLayout;
  @NonNull
  public final SignInBannerLayoutBinding signInBannerLayout;
  @NonNull
  public final SignInLayoutBinding signInLayout;
  @NonNull
  public final TrackingConsentBottomSheetBinding trackingConsentLayout;
  /**
   * The five views that get mMyhandler as click listener: the views in slots 62, 63 and 64, then
   * btPhone and web. The array is built once in the constructor, so a new clickable view must be
   * added both to the id table and here.
   */
  @NonNull
  private final View[] mHandlerViews;

  /**
   * Written only by setMyhandler. setVariable ignores every id, so this typed setter is the only
   * way to supply the handler.
   */
  @Nullable
  public LoginActivity mMyhandler;

  /**
   * Dirty bits: 1 means the handler changed, 2 means a full rebind was requested. The
   * constructor's invalidateAll replaces the initial -1 with 2 before any binding runs.
   */
  private long mDirtyFlags = -1L;

  public LoginScreenLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 65 is the size of the array mapBindings returns, one more than the highest slot 64 in
    // sViewsWithIds; this class never reads slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 65, null, sViewsWithIds));
  }

  private LoginScreenLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields the base class tracks. None are tracked, which fits
    // onFieldChange returning false.
    super(bindingComponent, root, 0);
    // Each cast must match the view type in the layout, otherwise construction fails with a
    // ClassCastException.
    this.actionButton = (LinearLayout) bindings[1];
    this.actionButtonText = (TextView) bindings[2];
    this.animationOverlay = (View) bindings[3];
    this.biometricButton = (TextView) bindings[4];
    this.biometricLayout = (LinearLayout) bindings[5];
    this.blurLayout = (View) bindings[6];
    this.bottomPanel = (LinearLayout) bindings[7];
    this.bottomSpace = (Space) bindings[8];
    this.btGoToWeb = (TextView) bindings[9];
    this.btPhone = (LinearLayout) bindings[10];
    this.btPhoneText = (TextView) bindings[11];
    this.buttonText = (TextView) bindings[12];
    this.callText = (TextView) bindings[13];
    this.desc = (ImageView) bindings[14];
    this.desc1 = (ImageView) bindings[15];
    this.facilityLoadingLayout = (LinearLayout) bindings[16];
    this.footerLayout = (LinearLayout) bindings[17];
    this.footerText = (TextView) bindings[18];
    this.headerLayout = (LinearLayout) bindings[19];
    this.headerText = (TextView) bindings[20];
    this.helpButton = (LinearLayout) bindings[21];
    this.indicatorSpace = (Space) bindings[22];
    this.locateFacilityText = (TextView) bindings[23];
    this.locationsButton = (LinearLayout) bindings[24];
    this.loginLayout = (LinearLayout) bindings[25];
    this.messageText = (TextView) bindings[26];
    this.middleSpace = (Space) bindings[27];
    this.noteText = (TextView) bindings[28];
    this.primaryOptionIcon = (ImageView) bindings[29];
    this.primaryOptionLayout = (LinearLayout) bindings[30];
    this.primaryOptionText = (TextView) bindings[31];
    this.privacyButton = (TextView) bindings[32];
    this.privacyPolicyLayout = (LinearLayout) bindings[33];
    this.registerButton = (TextView) bindings[34];
    this.returningUserLayout = (LinearLayout) bindings[35];
    this.scrollView = (ScrollView) bindings[36];
    this.secondaryOptionIcon = (ImageView) bindings[37];
    this.secondaryOptionLayout = (LinearLayout) bindings[38];
    this.secondaryOptionText = (TextView) bindings[39];
    this.settingsButton = (TextView) bindings[40];
    this.signInButton = (TextView) bindings[41];
    this.signInButtonLayout = (LinearLayout) bindings[42];
    this.signInButtonWrapper = (LinearLayout) bindings[43];
    this.signInFormLayout = (LinearLayout) bindings[44];
    this.signInHeader = (TextView) bindings[45];
    this.signInHelpButton = (TextView) bindings[46];
    this.signInHelpLayout = (LinearLayout) bindings[47];
    this.signInHelpText = (TextView) bindings[48];
    this.signInOptionsLayout = (LinearLayout) bindings[49];
    this.ssoBannerWrapper = (LinearLayout) bindings[50];
    this.subtitleText = (TextView) bindings[51];
    this.termsButton = (TextView) bindings[52];
    this.topSpace = (Space) bindings[53];
    this.versionNumber = (TextView) bindings[54];
    this.web = (LinearLayout) bindings[55];
    // Three includes are wrapped through their data-binding constructors, which take the binding
    // component, and three through static bind, which takes only the view. In both cases the
    // include root comes from its slot.
    this.bannerLayout = new SignBannerInformationalBinding(bindingComponent, (View) bindings[56]);
    this.include = LoginProgressLayoutBinding.bind((View) bindings[57]);
    this.indicatorLayout = IndicatorLayoutBinding.bind((View) bindings[58]);
    this.signInBannerLayout = new SignInBannerLayoutBinding(bindingComponent, (View) bindings[59]);
    this.signInLayout = SignInLayoutBinding.bind((View) bindings[60]);
    this.trackingConsentLayout = new TrackingConsentBottomSheetBinding(bindingComponent, (View) bindings[61]);
    // This runs after btPhone and web are assigned, because the array reads those fields. Placed
    // above their assignments, it would store nulls.
    this.mHandlerViews = new View[] {(View) bindings[62], (View) bindings[63], (View) bindings[64], this.btPhone, this.web};
    // The root is tagged, then invalidateAll sets the bits to 2 and requests the first rebind. The
    // listeners are therefore assigned even if setMyhandler is never called; in that case they get
    // null.
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public LoginActivity getMyhandler() {
    return mMyhandler;
  }

  /**
   * Example: right after construction the flags are 2, and this call makes them 3. executeBindings
   * then reads 3 and clears the flags to 0. Because 3 & 3 is non-zero, all five views get the new
   * handler.
   */
  public void setMyhandler(@Nullable LoginActivity myhandler) {
    this.mMyhandler = myhandler;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and clearing happen under one lock. A setter running at the same time either lands
    // before the read and is handled in this pass, or lands after the clear and sets a bit for the
    // next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Mask 3 covers bit 1 (handler set) and bit 2 (full rebind), so either bit reassigns all five
    // listeners; with both clear, nothing is touched.
    if ((dirtyFlags & 3L) != 0) {
      // The handler takes the taps on the sign-in entries that it tells apart by view id.
      for (View view : mHandlerViews) {
        view.setOnClickListener(mMyhandler);
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings, and again after each setter or
    // invalidateAll until the next pass.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns instead of ORing, so a pending bit 1 is replaced by 2. The outcome is the
      // same, because executeBindings treats both bits alike.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
}
