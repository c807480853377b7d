/*
 * Gives typed access to a LinearLayout-rooted layout through twenty-three public final child
 * fields: five ZMSettingsCategory, four ZMSettingsLayout, two LinearLayout option rows, a
 * ScrollView, a ZMPrismDefaultTopBar and ten TextViews. Both inflate overloads end in bind. bind
 * finds the children by id in the same order the fields are declared, then passes them
 * positionally to the private constructor. The first absent child ends binding with a
 * NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class ZmLicenseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the children, which are public. Once the
   * constructor runs, every field is final and never reassigned.
   */
  private final LinearLayout rootView;

  /**
   * Category and layout fields pair by name: eventCategory with eventSetting, meetingCategory with
   * meetingSetting, ucCategory with ucSettings, and webinarCategory with webinarSetting.
   * pbxCategory has no matching ZMSettingsLayout field.
   */
  public final ZMSettingsCategory eventCategory;

  public final ZMSettingsLayout eventSetting;

  public final ZMSettingsCategory meetingCategory;

  public final ZMSettingsLayout meetingSetting;

  /**
   * optionBillingPlans and optionMeeting are LinearLayouts found by id under the root, and each is
   * a different object from the root LinearLayout.
   */
  public final LinearLayout optionBillingPlans;

  public final LinearLayout optionMeeting;

  /**
   * The ScrollView is required like every other child, so a layout variant without panelOptions
   * cannot be bound by this class.
   */
  public final ScrollView panelOptions;

  public final ZMSettingsCategory pbxCategory;

  public final ZMPrismDefaultTopBar topBar;

  /**
   * Ten TextView fields follow in two name families, txtCategoryTitle* and txtTitle*. Event,
   * Meeting and Webinar appear in both, while PBX appears only in the category family.
   */
  public final TextView txtCategoryTitleEvent;

  public final TextView txtCategoryTitleMeeting;

  public final TextView txtCategoryTitlePBX;

  public final TextView txtCategoryTitleWebinar;

  public final TextView txtMeeting;

  public final TextView txtOptionTitleUC;

  public final TextView txtPBXBillingPlans;

  public final TextView txtTitleEvent;

  public final TextView txtTitleMeeting;

  public final TextView txtTitleWebinar;

  public final ZMSettingsCategory ucCategory;

  public final ZMSettingsLayout ucSettings;

  public final ZMSettingsCategory webinarCategory;

  public final ZMSettingsLayout webinarSetting;

  /**
   * bind passes arguments by position. Runs of same-typed parameters, such as ten TextViews and
   * five ZMSettingsCategory, mean a swap in either place still compiles but wires the wrong views.
   */
  private ZmLicenseBinding(LinearLayout rootView, ZMSettingsCategory eventCategory,
      ZMSettingsLayout eventSetting, ZMSettingsCategory meetingCategory,
      ZMSettingsLayout meetingSetting, LinearLayout optionBillingPlans, LinearLayout optionMeeting,
      ScrollView panelOptions, ZMSettingsCategory pbxCategory, ZMPrismDefaultTopBar topBar,
      TextView txtCategoryTitleEvent, TextView txtCategoryTitleMeeting,
      TextView txtCategoryTitlePBX, TextView txtCategoryTitleWebinar, TextView txtMeeting,
      TextView txtOptionTitleUC, TextView txtPBXBillingPlans, TextView txtTitleEvent,
      TextView txtTitleMeeting, TextView txtTitleWebinar, ZMSettingsCategory ucCategory,
      ZMSettingsLayout ucSettings, ZMSettingsCategory webinarCategory,
      ZMSettingsLayout webinarSetting) {
    this.rootView = rootView;
    this.eventCategory = eventCategory;
    this.eventSetting = eventSetting;
    this.meetingCategory = meetingCategory;
    this.meetingSetting = meetingSetting;
    this.optionBillingPlans = optionBillingPlans;
    this.optionMeeting = optionMeeting;
    this.panelOptions = panelOptions;
    this.pbxCategory = pbxCategory;
    this.topBar = topBar;
    this.txtCategoryTitleEvent = txtCategoryTitleEvent;
    this.txtCategoryTitleMeeting = txtCategoryTitleMeeting;
    this.txtCategoryTitlePBX = txtCategoryTitlePBX;
    this.txtCategoryTitleWebinar = txtCategoryTitleWebinar;
    this.txtMeeting = txtMeeting;
    this.txtOptionTitleUC = txtOptionTitleUC;
    this.txtPBXBillingPlans = txtPBXBillingPlans;
    this.txtTitleEvent = txtTitleEvent;
    this.txtTitleMeeting = txtTitleMeeting;
    this.txtTitleWebinar = txtTitleWebinar;
    this.ucCategory = ucCategory;
    this.ucSettings = ucSettings;
    this.webinarCategory = webinarCategory;
    this.webinarSetting = webinarSetting;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmLicenseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmLicenseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot is false. Attaching, when asked,
    // is done by addView below, and a null parent with a true attachToParent fails there.
    View root = inflater.inflate(R.layout.zm_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmLicenseBinding bind(View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      // Checks run in field-declaration order, and a null breaks out at once. The later lookups
      // are skipped, and only the first missing id is ever reported.
      id = R.id.eventCategory;
      ZMSettingsCategory eventCategory = ViewBindings.findChildViewById(rootView, id);
      if (eventCategory == null) {
        break missingId;
      }

      id = R.id.eventSetting;
      ZMSettingsLayout eventSetting = ViewBindings.findChildViewById(rootView, id);
      if (eventSetting == null) {
        break missingId;
      }

      id = R.id.meetingCategory;
      ZMSettingsCategory meetingCategory = ViewBindings.findChildViewById(rootView, id);
      if (meetingCategory == null) {
        break missingId;
      }

      id = R.id.meetingSetting;
      ZMSettingsLayout meetingSetting = ViewBindings.findChildViewById(rootView, id);
      if (meetingSetting == null) {
        break missingId;
      }

      id = R.id.optionBillingPlans;
      LinearLayout optionBillingPlans = ViewBindings.findChildViewById(rootView, id);
      if (optionBillingPlans == null) {
        break missingId;
      }

      id = R.id.optionMeeting;
      LinearLayout optionMeeting = ViewBindings.findChildViewById(rootView, id);
      if (optionMeeting == null) {
        break missingId;
      }

      id = R.id.panelOptions;
      // findChildViewById searches the root's descendants, so children inside panelOptions can
      // still be found directly from the root.
      ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelOptions == null) {
        break missingId;
      }

      id = R.id.pbxCategory;
      ZMSettingsCategory pbxCategory = ViewBindings.findChildViewById(rootView, id);
      if (pbxCategory == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtCategoryTitleEvent;
      // For example, if both txtCategoryTitleEvent and txtTitleEvent are absent, the message names
      // txtCategoryTitleEvent, because it is checked earlier.
      TextView txtCategoryTitleEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitleEvent == null) {
        break missingId;
      }

      id = R.id.txtCategoryTitleMeeting;
      TextView txtCategoryTitleMeeting = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitleMeeting == null) {
        break missingId;
      }

      id = R.id.txtCategoryTitlePBX;
      TextView txtCategoryTitlePBX = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitlePBX == null) {
        break missingId;
      }

      id = R.id.txtCategoryTitleWebinar;
      TextView txtCategoryTitleWebinar = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitleWebinar == null) {
        break missingId;
      }

      id = R.id.txtMeeting;
      TextView txtMeeting = ViewBindings.findChildViewById(rootView, id);
      if (txtMeeting == null) {
        break missingId;
      }

      id = R.id.txtOptionTitleUC;
      TextView txtOptionTitleUC = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionTitleUC == null) {
        break missingId;
      }

      id = R.id.txtPBXBillingPlans;
      TextView txtPBXBillingPlans = ViewBindings.findChildViewById(rootView, id);
      if (txtPBXBillingPlans == null) {
        break missingId;
      }

      id = R.id.txtTitleEvent;
      TextView txtTitleEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleEvent == null) {
        break missingId;
      }

      id = R.id.txtTitleMeeting;
      TextView txtTitleMeeting = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMeeting == null) {
        break missingId;
      }

      id = R.id.txtTitleWebinar;
      TextView txtTitleWebinar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleWebinar == null) {
        break missingId;
      }

      id = R.id.ucCategory;
      ZMSettingsCategory ucCategory = ViewBindings.findChildViewById(rootView, id);
      if (ucCategory == null) {
        break missingId;
      }

      // The id is looked up exactly as R.id.ucSettings, plural, unlike eventSetting,
      // meetingSetting and webinarSetting. A renamed id in the layout would make this lookup
      // return null.
      id = R.id.ucSettings;
      ZMSettingsLayout ucSettings = ViewBindings.findChildViewById(rootView, id);
      if (ucSettings == null) {
        break missingId;
      }

      id = R.id.webinarCategory;
      ZMSettingsCategory webinarCategory = ViewBindings.findChildViewById(rootView, id);
      if (webinarCategory == null) {
        break missingId;
      }

      id = R.id.webinarSetting;
      ZMSettingsLayout webinarSetting = ViewBindings.findChildViewById(rootView, id);
      if (webinarSetting == null) {
        break missingId;
      }

      // The root is cast only after all twenty-three lookups succeed. So a missing child is
      // reported before a wrong root type, which would otherwise raise ClassCastException.
      return new ZmLicenseBinding((LinearLayout) rootView, eventCategory, eventSetting,
          meetingCategory, meetingSetting, optionBillingPlans, optionMeeting, panelOptions,
          pbxCategory, topBar, txtCategoryTitleEvent, txtCategoryTitleMeeting, txtCategoryTitlePBX,
          txtCategoryTitleWebinar, txtMeeting, txtOptionTitleUC, txtPBXBillingPlans, txtTitleEvent,
          txtTitleMeeting, txtTitleWebinar, ucCategory, ucSettings, webinarCategory, webinarSetting);
    }
    // id still holds the lookup that failed. For example, a missing webinarSetting gives a message
    // ending in id/webinarSetting, since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
