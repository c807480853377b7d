/*
 * Binds the kpca_update_user_id_fragment layout, rooted at a ScrollView, to a holder with one
 * public field per child view of the update user ID screen: current ID texts, new ID input and its
 * layout, error container and text, save button, subheader, description and app bar. The inflate
 * overloads inflate the layout and pass it to bind. Bind looks up each child by ID and either
 * builds the holder or throws, naming the first ID it could not find. Once built, the holder only
 * exposes these views and keeps no other state.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaUpdateUserIdFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView kpcaCurrentUserid;

  @NonNull
  public final TextView kpcaCurrentUseridText;

  @NonNull
  public final TextInputEditText kpcaNewUseridEdittext;

  @NonNull
  public final ConstraintLayout kpcaUpdateUseridContainer;

  @NonNull
  public final LinearLayout kpcaUpdateUseridErrorContainer;

  @NonNull
  public final TextView kpcaUpdateUseridErrorTv;

  @NonNull
  public final MaterialButton kpcaUpdateUseridSaveButton;

  @NonNull
  public final TextView kpcaUpdateUseridSubheader;

  @NonNull
  public final TextInputLayout kpcaUserIdEdittextLayout;

  @NonNull
  public final TextView kpcaUseridDescriptionText;

  @NonNull
  public final MaterialToolbar updateUserIdAppbar;

  @NonNull
  public final AppBarLayout updateUserIdAppbarLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every child
   * argument is non-null before calling it.
   */
  private KpcaUpdateUserIdFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView kpcaCurrentUserid, @NonNull TextView kpcaCurrentUseridText,
      @NonNull TextInputEditText kpcaNewUseridEdittext,
      @NonNull ConstraintLayout kpcaUpdateUseridContainer,
      @NonNull LinearLayout kpcaUpdateUseridErrorContainer,
      @NonNull TextView kpcaUpdateUseridErrorTv, @NonNull MaterialButton kpcaUpdateUseridSaveButton,
      @NonNull TextView kpcaUpdateUseridSubheader, @NonNull TextInputLayout kpcaUserIdEdittextLayout,
      @NonNull TextView kpcaUseridDescriptionText, @NonNull MaterialToolbar updateUserIdAppbar,
      @NonNull AppBarLayout updateUserIdAppbarLayout) {
    this.rootView = rootView;
    this.kpcaCurrentUserid = kpcaCurrentUserid;
    this.kpcaCurrentUseridText = kpcaCurrentUseridText;
    this.kpcaNewUseridEdittext = kpcaNewUseridEdittext;
    this.kpcaUpdateUseridContainer = kpcaUpdateUseridContainer;
    this.kpcaUpdateUseridErrorContainer = kpcaUpdateUseridErrorContainer;
    this.kpcaUpdateUseridErrorTv = kpcaUpdateUseridErrorTv;
    this.kpcaUpdateUseridSaveButton = kpcaUpdateUseridSaveButton;
    this.kpcaUpdateUseridSubheader = kpcaUpdateUseridSubheader;
    this.kpcaUserIdEdittextLayout = kpcaUserIdEdittextLayout;
    this.kpcaUseridDescriptionText = kpcaUseridDescriptionText;
    this.updateUserIdAppbar = updateUserIdAppbar;
    this.updateUserIdAppbarLayout = updateUserIdAppbarLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaUpdateUserIdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaUpdateUserIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added manually only when asked; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.kpca_update_user_id_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaUpdateUserIdFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it still names the view
    // that was missing.
    int id;
    // Each lookup below breaks out of this labelled block on its first null result, skipping the
    // constructor. The lookups run in a fixed order, so if several views are missing only the
    // first is reported; for example, if both kpca_current_userid_text and
    // kpca_update_userid_error_tv are absent, the message names kpca_current_userid_text.
    missingId: {
      id = R.id.kpca_current_userid;
      // findChildViewById searches the root's descendants for the ID and returns null when none
      // matches; its generic result is assigned to the declared type, so a view of a different
      // class under this ID throws ClassCastException.
      TextView kpcaCurrentUserid = ViewBindings.findChildViewById(rootView, id);
      if (kpcaCurrentUserid == null) {
        break missingId;
      }

      id = R.id.kpca_current_userid_text;
      TextView kpcaCurrentUseridText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaCurrentUseridText == null) {
        break missingId;
      }

      id = R.id.kpca_new_userid_edittext;
      TextInputEditText kpcaNewUseridEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewUseridEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_container;
      ConstraintLayout kpcaUpdateUseridContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridContainer == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_error_container;
      LinearLayout kpcaUpdateUseridErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridErrorContainer == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_error_tv;
      TextView kpcaUpdateUseridErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridErrorTv == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_save_button;
      MaterialButton kpcaUpdateUseridSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridSaveButton == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_subheader;
      TextView kpcaUpdateUseridSubheader = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridSubheader == null) {
        break missingId;
      }

      id = R.id.kpca_user_id_edittext_layout;
      TextInputLayout kpcaUserIdEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUserIdEdittextLayout == null) {
        break missingId;
      }

      id = R.id.kpca_userid_description_text;
      TextView kpcaUseridDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUseridDescriptionText == null) {
        break missingId;
      }

      id = R.id.update_user_id_appbar;
      MaterialToolbar updateUserIdAppbar = ViewBindings.findChildViewById(rootView, id);
      if (updateUserIdAppbar == null) {
        break missingId;
      }

      id = R.id.update_user_id_appbar_layout;
      AppBarLayout updateUserIdAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateUserIdAppbarLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the root is cast to ScrollView here.
      return new KpcaUpdateUserIdFragmentBinding((ScrollView) rootView, kpcaCurrentUserid,
          kpcaCurrentUseridText, kpcaNewUseridEdittext, kpcaUpdateUseridContainer,
          kpcaUpdateUseridErrorContainer, kpcaUpdateUseridErrorTv, kpcaUpdateUseridSaveButton,
          kpcaUpdateUseridSubheader, kpcaUserIdEdittextLayout, kpcaUseridDescriptionText,
          updateUserIdAppbar, updateUserIdAppbarLayout);
    }
    // getResourceName turns the int ID into its full resource name of the form package:id/entry;
    // for example, if the save button is missing, the name ends in
    // id/kpca_update_userid_save_button, so the message shows the layout entry rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
