/*
 * Resolves Android data-binding requests for this module's 35 layouts. It turns a layout resource
 * id plus an inflated root View into the matching ViewDataBinding subclass, turns a root view tag
 * back into a layout id, and turns binding variable ids into names. INTERNAL_LAYOUT_ID_LOOKUP
 * first converts a resource id into a small local index from 1 to 35. getDataBinder switches on
 * that index and checks the view's tag against the one tag string expected for that layout before
 * it builds the binding. LayoutLookup holds the reverse path from those same tag strings to
 * resource ids for getLayoutId, and BrNames backs convertBrIdToString; all three tables are filled
 * once in static initializers. Layouts not listed here yield null or 0, and collectDependencies
 * lists the mappers of eight other packages.
 */
package org.kp.tpmg.preventivecare.alpha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.tpmg.preventivecare.alpha.databinding.FragmentHrUpdateBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.LayoutPolicyBannerBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.SignInBannerLayoutBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.FragmentHrUpdateForFeatureLevelBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.LayoutReferralSchduleGroupLayoutNewBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.SignInOutageBannerBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.ApptReferralScheduleFragmentLayoutNewBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.FragmentImportantInfoBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.LayoutReferralScheduleListChildItemNewBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.SurgeryFooterLayoutBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.ApptSpecialityReferralAdapterBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.LayoutVveTermsAndConditionsBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.FragmentVaccineLayoutBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.SurgeryGroupRowItemBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.ApptSpecialityReferralBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.LoginScreenLayoutBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.FragmentWaitingRoomBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.SurgeryTopLayoutBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.ApptSpecialityReferralHdrLayoutBinding;
import app.pregnancy.binding.HeaderCardBindingImpl;
import org.kp.tpmg.preventivecare.alpha.databinding.FullScreenAppUpdateFragmentBinding;
import app.pregnancy.binding.SubscriptionFormBindingImpl;
import org.kp.tpmg.preventivecare.alpha.databinding.CovidActionItemBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.PrepareProcedureLayoutBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.CovidCardProfileItemBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.IfydCardBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.ReadBeforeApptLayoutBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.TrackingConsentBottomSheetBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.IfydCardPviBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.ReferralsCardBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.FragmentCovidActionsBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.RejoinVvBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.SignBannerInformationalBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.KpMainLayoutNotabsNewBinding;
import org.kp.tpmg.preventivecare.alpha.databinding.SignInAppUpdateBannerBinding;

/**
 * Extends the androidx DataBinderMapper base and overrides its lookup methods; it holds no
 * instance fields, so every instance answers identically from the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run consecutively from 1 so that 0 stays free. SparseIntArray.get returns 0 for
   * an absent key, and getDataBinder reads any value not above 0 as a layout this mapper does not
   * handle. Adding a layout takes a fresh constant, an entry in the static block, a switch case
   * and a LayoutLookup entry, all kept in step.
   */
  private static final int LAYOUT_APPTREFERRALSCHEDULEFRAGMENTLAYOUTNEW = 1;

  private static final int LAYOUT_APPTSPECIALITYREFERRAL = 2;

  private static final int LAYOUT_APPTSPECIALITYREFERRALADAPTER = 3;

  private static final int LAYOUT_APPTSPECIALITYREFERRALHDRLAYOUT = 4;

  private static final int LAYOUT_COVIDACTIONITEM = 5;

  private static final int LAYOUT_COVIDCARDPROFILEITEM = 6;

  private static final int LAYOUT_FRAGMENTCOVIDACTIONS = 7;

  private static final int LAYOUT_FRAGMENTHRUPDATE = 8;

  private static final int LAYOUT_FRAGMENTHRUPDATEFORFEATURELEVEL = 9;

  private static final int LAYOUT_FRAGMENTIMPORTANTINFO = 10;

  private static final int LAYOUT_FRAGMENTVACCINELAYOUT = 11;

  private static final int LAYOUT_FRAGMENTWAITINGROOM = 12;

  private static final int LAYOUT_FULLSCREENAPPUPDATEFRAGMENT = 13;

  private static final int LAYOUT_IFYDCARD = 14;

  private static final int LAYOUT_IFYDCARDPVI = 15;

  private static final int LAYOUT_KPMAINLAYOUTNOTABSNEW = 16;

  private static final int LAYOUT_LAYOUTPOLICYBANNER = 17;

  private static final int LAYOUT_LAYOUTREFERRALSCHDULEGROUPLAYOUTNEW = 18;

  private static final int LAYOUT_LAYOUTREFERRALSCHEDULELISTCHILDITEMNEW = 19;

  private static final int LAYOUT_LAYOUTVVETERMSANDCONDITIONS = 20;

  private static final int LAYOUT_LOGINSCREENLAYOUT = 21;

  /**
   * This index is served by HeaderCardBindingImpl from the app.pregnancy.binding package rather
   * than by a class named after the layout; see the matching switch case.
   */
  private static final int LAYOUT_PREFFECTIVEMEMBERLAYOUT = 22;

  /**
   * Likewise this index is served by SubscriptionFormBindingImpl from app.pregnancy.binding, not
   * by a class named after pregnancy_subscription.
   */
  private static final int LAYOUT_PREGNANCYSUBSCRIPTION = 23;

  private static final int LAYOUT_PREPAREPROCEDURELAYOUT = 24;

  private static final int LAYOUT_READBEFOREAPPTLAYOUT = 25;

  private static final int LAYOUT_REFERRALSCARD = 26;

  private static final int LAYOUT_REJOINVV = 27;

  private static final int LAYOUT_SIGNBANNERINFORMATIONAL = 28;

  private static final int LAYOUT_SIGNINAPPUPDATEBANNER = 29;

  private static final int LAYOUT_SIGNINBANNERLAYOUT = 30;

  private static final int LAYOUT_SIGNINOUTAGEBANNER = 31;

  private static final int LAYOUT_SURGERYFOOTERLAYOUT = 32;

  private static final int LAYOUT_SURGERYGROUPROWITEM = 33;

  private static final int LAYOUT_SURGERYTOPLAYOUT = 34;

  /**
   * 35 is the highest index, and it equals the initial capacity given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and LayoutLookup.tagToLayoutId, one slot per layout.
   */
  private static final int LAYOUT_TRACKINGCONSENTBOTTOMSHEET = 35;

  // Maps resource layout ids to the local indices used in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Keys are R.layout resource ids and values are the local indices. A repeated key would
    // replace the earlier value and leave one index unreachable from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appt_referral_schedule_fragment_layout_new, LAYOUT_APPTREFERRALSCHEDULEFRAGMENTLAYOUTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appt_speciality_referral, LAYOUT_APPTSPECIALITYREFERRAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appt_speciality_referral_adapter, LAYOUT_APPTSPECIALITYREFERRALADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appt_speciality_referral_hdr_layout, LAYOUT_APPTSPECIALITYREFERRALHDRLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_action_item, LAYOUT_COVIDACTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.covid_card_profile_item, LAYOUT_COVIDCARDPROFILEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_covid_actions, LAYOUT_FRAGMENTCOVIDACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hr_update, LAYOUT_FRAGMENTHRUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hr_update_for_feature_level, LAYOUT_FRAGMENTHRUPDATEFORFEATURELEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_important_info, LAYOUT_FRAGMENTIMPORTANTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vaccine_layout, LAYOUT_FRAGMENTVACCINELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waiting_room, LAYOUT_FRAGMENTWAITINGROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_screen_app_update_fragment, LAYOUT_FULLSCREENAPPUPDATEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ifyd_card, LAYOUT_IFYDCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ifyd_card_pvi, LAYOUT_IFYDCARDPVI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kp_main_layout_notabs_new, LAYOUT_KPMAINLAYOUTNOTABSNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_policy_banner, LAYOUT_LAYOUTPOLICYBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_referral_schdule_group_layout_new, LAYOUT_LAYOUTREFERRALSCHDULEGROUPLAYOUTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_referral_schedule_list_child_item_new, LAYOUT_LAYOUTREFERRALSCHEDULELISTCHILDITEMNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vve_terms_and_conditions, LAYOUT_LAYOUTVVETERMSANDCONDITIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_screen_layout, LAYOUT_LOGINSCREENLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preffective_member_layout, LAYOUT_PREFFECTIVEMEMBERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pregnancy_subscription, LAYOUT_PREGNANCYSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prepare_procedure_layout, LAYOUT_PREPAREPROCEDURELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_before_appt_layout, LAYOUT_READBEFOREAPPTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referrals_card, LAYOUT_REFERRALSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejoin_vv, LAYOUT_REJOINVV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_banner_informational, LAYOUT_SIGNBANNERINFORMATIONAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_app_update_banner, LAYOUT_SIGNINAPPUPDATEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_banner_layout, LAYOUT_SIGNINBANNERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_outage_banner, LAYOUT_SIGNINOUTAGEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surgery_footer_layout, LAYOUT_SURGERYFOOTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surgery_group_row_item, LAYOUT_SURGERYGROUPROWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surgery_top_layout, LAYOUT_SURGERYTOPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracking_consent_bottom_sheet, LAYOUT_TRACKINGCONSENTBOTTOMSHEET);
  }

  /**
   * Returns the binding for a single inflated root view, or null when layoutId is not one of this
   * module's layouts. For example, a layoutId equal to R.layout.ifyd_card looks up index 14. The
   * view's tag must then equal "layout/ifyd_card_0", and an IfydCardBinding built over component
   * and view is returned; any other tag throws IllegalArgumentException naming the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Absent keys yield 0 from SparseIntArray.get, which sends unknown resource ids straight to
    // the null return without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is the only check made that the view came from the layout named by
      // layoutId; each layout here accepts exactly one tag, ending in _0.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout requires a tagged root, so a view inflated without a tag fails here with
        // a RuntimeException before any binding is built, rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next; an
      // index with no case would leave the switch and reach the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_APPTREFERRALSCHEDULEFRAGMENTLAYOUTNEW: {
          // equals is called on the string literal, so a tag of another type simply fails the
          // comparison instead of throwing ClassCastException.
          if("layout/appt_referral_schedule_fragment_layout_new_0".equals(tag)) {
            return new ApptReferralScheduleFragmentLayoutNewBinding(component, view);
          }
          // The message carries the received tag, so a mismatch shows what the view held instead
          // of the expected value.
          throw new IllegalArgumentException("The tag for appt_referral_schedule_fragment_layout_new is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTSPECIALITYREFERRAL: {
          if("layout/appt_speciality_referral_0".equals(tag)) {
            return new ApptSpecialityReferralBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appt_speciality_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTSPECIALITYREFERRALADAPTER: {
          if("layout/appt_speciality_referral_adapter_0".equals(tag)) {
            return new ApptSpecialityReferralAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appt_speciality_referral_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTSPECIALITYREFERRALHDRLAYOUT: {
          if("layout/appt_speciality_referral_hdr_layout_0".equals(tag)) {
            return new ApptSpecialityReferralHdrLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appt_speciality_referral_hdr_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDACTIONITEM: {
          if("layout/covid_action_item_0".equals(tag)) {
            return new CovidActionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COVIDCARDPROFILEITEM: {
          if("layout/covid_card_profile_item_0".equals(tag)) {
            return new CovidCardProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for covid_card_profile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOVIDACTIONS: {
          if("layout/fragment_covid_actions_0".equals(tag)) {
            return new FragmentCovidActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_covid_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHRUPDATE: {
          if("layout/fragment_hr_update_0".equals(tag)) {
            return new FragmentHrUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hr_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHRUPDATEFORFEATURELEVEL: {
          if("layout/fragment_hr_update_for_feature_level_0".equals(tag)) {
            return new FragmentHrUpdateForFeatureLevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hr_update_for_feature_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPORTANTINFO: {
          if("layout/fragment_important_info_0".equals(tag)) {
            return new FragmentImportantInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_important_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVACCINELAYOUT: {
          if("layout/fragment_vaccine_layout_0".equals(tag)) {
            return new FragmentVaccineLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vaccine_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAITINGROOM: {
          if("layout/fragment_waiting_room_0".equals(tag)) {
            return new FragmentWaitingRoomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waiting_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLSCREENAPPUPDATEFRAGMENT: {
          if("layout/full_screen_app_update_fragment_0".equals(tag)) {
            return new FullScreenAppUpdateFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for full_screen_app_update_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IFYDCARD: {
          if("layout/ifyd_card_0".equals(tag)) {
            return new IfydCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ifyd_card is invalid. Received: " + tag);
        }
        case  LAYOUT_IFYDCARDPVI: {
          if("layout/ifyd_card_pvi_0".equals(tag)) {
            return new IfydCardPviBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ifyd_card_pvi is invalid. Received: " + tag);
        }
        case  LAYOUT_KPMAINLAYOUTNOTABSNEW: {
          if("layout/kp_main_layout_notabs_new_0".equals(tag)) {
            return new KpMainLayoutNotabsNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for kp_main_layout_notabs_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOLICYBANNER: {
          if("layout/layout_policy_banner_0".equals(tag)) {
            return new LayoutPolicyBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_policy_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFERRALSCHDULEGROUPLAYOUTNEW: {
          if("layout/layout_referral_schdule_group_layout_new_0".equals(tag)) {
            return new LayoutReferralSchduleGroupLayoutNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_referral_schdule_group_layout_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFERRALSCHEDULELISTCHILDITEMNEW: {
          if("layout/layout_referral_schedule_list_child_item_new_0".equals(tag)) {
            return new LayoutReferralScheduleListChildItemNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_referral_schedule_list_child_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVVETERMSANDCONDITIONS: {
          if("layout/layout_vve_terms_and_conditions_0".equals(tag)) {
            return new LayoutVveTermsAndConditionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vve_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSCREENLAYOUT: {
          if("layout/login_screen_layout_0".equals(tag)) {
            return new LoginScreenLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFFECTIVEMEMBERLAYOUT: {
          if("layout/preffective_member_layout_0".equals(tag)) {
            // The preffective_member_layout index is built with HeaderCardBindingImpl; serving
            // this layout with another class means changing this constructor call and its import.
            return new HeaderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preffective_member_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PREGNANCYSUBSCRIPTION: {
          if("layout/pregnancy_subscription_0".equals(tag)) {
            // The pregnancy_subscription index is built with SubscriptionFormBindingImpl, another
            // class from the app.pregnancy.binding package.
            return new SubscriptionFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pregnancy_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_PREPAREPROCEDURELAYOUT: {
          if("layout/prepare_procedure_layout_0".equals(tag)) {
            return new PrepareProcedureLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prepare_procedure_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_READBEFOREAPPTLAYOUT: {
          if("layout/read_before_appt_layout_0".equals(tag)) {
            return new ReadBeforeApptLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for read_before_appt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERRALSCARD: {
          if("layout/referrals_card_0".equals(tag)) {
            return new ReferralsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for referrals_card is invalid. Received: " + tag);
        }
        case  LAYOUT_REJOINVV: {
          if("layout/rejoin_vv_0".equals(tag)) {
            return new RejoinVvBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rejoin_vv is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNBANNERINFORMATIONAL: {
          if("layout/sign_banner_informational_0".equals(tag)) {
            return new SignBannerInformationalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_banner_informational is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINAPPUPDATEBANNER: {
          if("layout/sign_in_app_update_banner_0".equals(tag)) {
            return new SignInAppUpdateBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_app_update_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINBANNERLAYOUT: {
          if("layout/sign_in_banner_layout_0".equals(tag)) {
            return new SignInBannerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINOUTAGEBANNER: {
          if("layout/sign_in_outage_banner_0".equals(tag)) {
            return new SignInOutageBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_outage_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_SURGERYFOOTERLAYOUT: {
          if("layout/surgery_footer_layout_0".equals(tag)) {
            return new SurgeryFooterLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for surgery_footer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SURGERYGROUPROWITEM: {
          if("layout/surgery_group_row_item_0".equals(tag)) {
            return new SurgeryGroupRowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for surgery_group_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SURGERYTOPLAYOUT: {
          if("layout/surgery_top_layout_0".equals(tag)) {
            return new SurgeryTopLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for surgery_top_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TRACKINGCONSENTBOTTOMSHEET: {
          if("layout/tracking_consent_bottom_sheet_0".equals(tag)) {
            // This is the case for the highest index, 35; a new layout needs its own case, since
            // an index with no case falls through to null.
            return new TrackingConsentBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tracking_consent_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller that
    // this mapper does not own the layout.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. It never returns a binding: for a known
   * layout it only checks the tag, and then returns null like the unknown case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise fail with
    // an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; only a known layout goes on to the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a known layout an untagged first view throws here, while a tagged one falls through
        // to the null return.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method returns null for all input it
    // accepts.
    return null;
  }

  /**
   * Maps a root view tag back to its resource id, the inverse of the tag check in getDataBinder,
   * and returns 0 for null or unknown tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 stands for no layout here, the same value that unknown tags produce below.
    if(tag == null) {
      return 0;
    }
    // Matching is by exact string: "layout/rejoin_vv_0" gives R.layout.rejoin_vv, while
    // "layout/rejoin_vv_1" is absent and gives 0.
    Integer layoutId = LayoutLookup.tagToLayoutId.get(tag);
    // The null test guards the unboxing, since HashMap.get returns null for a missing key and
    // calling intValue on it would throw NullPointerException.
    return layoutId != null ? layoutId.intValue() : 0;
  }

  /**
   * Builds a new list on each call holding a new instance of another package's
   * DataBinderMapperImpl for each of eight packages, starting with the androidx base adapters
   * mapper. Layouts and variable ids outside this class's tables are left to those mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 8 matches the eight add calls, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.tpmg.ttg.configandruntimelib.DataBinderMapperImpl());
    result.add(new org.kp.tpmg.ttg.dmc.DataBinderMapperImpl());
    result.add(new org.kp.tpmg.ttg.facility.DataBinderMapperImpl());
    result.add(new org.kp.tpmg.ttg.mdogenericdialog.DataBinderMapperImpl());
    result.add(new org.kp.tpmg.ttg.mdozoomsdk.DataBinderMapperImpl());
    result.add(new org.kp.tpmg.ttg.networklib.DataBinderMapperImpl());
    result.add(new org.kp.tpmg.ttg.tpmglocalization.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the variable name for a binding variable id. SparseArray.get returns null for a
   * missing key, so ids outside 0 to 42 give null; for example 42 gives "viewModel" and 43 gives
   * null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrNames.idToBrName.get(id);
  }

  // Binding variable ids and their names
  public static class BrNames {
    /**
     * Ids 0 through 42 are contiguous, 43 entries in all, matching the initial capacity passed to
     * the SparseArray.
     */
    public static final SparseArray<String> idToBrName = new SparseArray<String>(43);

    static {
      // Id 0 maps to "_all", the BR entry that data binding reserves for a change to every
      // property, so the named variables start at id 1.
      idToBrName.put(0, "_all");
      idToBrName.put(1, "addressClickListener");
      idToBrName.put(2, "allFacilitiesAdapter");
      idToBrName.put(3, "browseButtonText");
      idToBrName.put(4, "childPosition");
      idToBrName.put(5, "clickHandler");
      idToBrName.put(6, "covidActionAdapter");
      idToBrName.put(7, "covidVaccinesAdapter");
      idToBrName.put(8, "dataModel");
      idToBrName.put(9, "department");
      idToBrName.put(10, "departmentCategory");
      idToBrName.put(11, "departmentFacDept");
      idToBrName.put(12, "departmentItem");
      idToBrName.put(13, "departments");
      idToBrName.put(14, "deptClickListener");
      idToBrName.put(15, "deptListAdapter");
      idToBrName.put(16, "facility");
      idToBrName.put(17, "facilityID");
      idToBrName.put(18, "facilityInfoClickListener");
      idToBrName.put(19, "facilityItem");
      idToBrName.put(20, "favFacDeptItem");
      idToBrName.put(21, "favListAdapter");
      idToBrName.put(22, "filterListAdapter");
      idToBrName.put(23, "fontMedium");
      idToBrName.put(24, "fontRegular");
      idToBrName.put(25, "fontStyleBold");
      idToBrName.put(26, "groupItem");
      idToBrName.put(27, "groupPosition");
      idToBrName.put(28, "interrupptListInfoObject");
      idToBrName.put(29, "isSelected");
      idToBrName.put(30, "itemClickListener");
      idToBrName.put(31, "listener");
      idToBrName.put(32, "message");
      // "myHandler" and "myhandler" differ only in case and are separate variables with ids 33 and
      // 34; lookups go by id, so both names coexist.
      idToBrName.put(33, "myHandler");
      idToBrName.put(34, "myhandler");
      idToBrName.put(35, "phoneNumbervariable");
      idToBrName.put(36, "robotoBold");
      idToBrName.put(37, "robotoLight");
      idToBrName.put(38, "robotoMedium");
      idToBrName.put(39, "robotoRegular");
      idToBrName.put(40, "title");
      idToBrName.put(41, "upgradeButtonText");
      idToBrName.put(42, "viewModel");
    }

    /**
     * Private constructor, so the class only carries its static table and is never instantiated.
     */
    private BrNames() {}
  }

  // View tags and the layout resources they belong to
  public static class LayoutLookup {
    /**
     * Holds 35 entries, one per layout index. Each key is exactly the tag accepted in the matching
     * getDataBinder case.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(35);

    static {
      // Tags follow the form "layout/" plus the layout name plus "_0". A tag changed here but not
      // in getDataBinder would let getLayoutId succeed while getDataBinder rejects the same view.
      tagToLayoutId.put("layout/appt_referral_schedule_fragment_layout_new_0", R.layout.appt_referral_schedule_fragment_layout_new);
      tagToLayoutId.put("layout/appt_speciality_referral_0", R.layout.appt_speciality_referral);
      tagToLayoutId.put("layout/appt_speciality_referral_adapter_0", R.layout.appt_speciality_referral_adapter);
      tagToLayoutId.put("layout/appt_speciality_referral_hdr_layout_0", R.layout.appt_speciality_referral_hdr_layout);
      tagToLayoutId.put("layout/covid_action_item_0", R.layout.covid_action_item);
      tagToLayoutId.put("layout/covid_card_profile_item_0", R.layout.covid_card_profile_item);
      tagToLayoutId.put("layout/fragment_covid_actions_0", R.layout.fragment_covid_actions);
      tagToLayoutId.put("layout/fragment_hr_update_0", R.layout.fragment_hr_update);
      tagToLayoutId.put("layout/fragment_hr_update_for_feature_level_0", R.layout.fragment_hr_update_for_feature_level);
      tagToLayoutId.put("layout/fragment_important_info_0", R.layout.fragment_important_info);
      tagToLayoutId.put("layout/fragment_vaccine_layout_0", R.layout.fragment_vaccine_layout);
      tagToLayoutId.put("layout/fragment_waiting_room_0", R.layout.fragment_waiting_room);
      tagToLayoutId.put("layout/full_screen_app_update_fragment_0", R.layout.full_screen_app_update_fragment);
      tagToLayoutId.put("layout/ifyd_card_0", R.layout.ifyd_card);
      tagToLayoutId.put("layout/ifyd_card_pvi_0", R.layout.ifyd_card_pvi);
      tagToLayoutId.put("layout/kp_main_layout_notabs_new_0", R.layout.kp_main_layout_notabs_new);
      tagToLayoutId.put("layout/layout_policy_banner_0", R.layout.layout_policy_banner);
      tagToLayoutId.put("layout/layout_referral_schdule_group_layout_new_0", R.layout.layout_referral_schdule_group_layout_new);
      tagToLayoutId.put("layout/layout_referral_schedule_list_child_item_new_0", R.layout.layout_referral_schedule_list_child_item_new);
      tagToLayoutId.put("layout/layout_vve_terms_and_conditions_0", R.layout.layout_vve_terms_and_conditions);
      tagToLayoutId.put("layout/login_screen_layout_0", R.layout.login_screen_layout);
      // Keys follow the layout name, not the binding class, so HeaderCardBindingImpl is reached
      // through the preffective_member_layout tag.
      tagToLayoutId.put("layout/preffective_member_layout_0", R.layout.preffective_member_layout);
      tagToLayoutId.put("layout/pregnancy_subscription_0", R.layout.pregnancy_subscription);
      tagToLayoutId.put("layout/prepare_procedure_layout_0", R.layout.prepare_procedure_layout);
      tagToLayoutId.put("layout/read_before_appt_layout_0", R.layout.read_before_appt_layout);
      tagToLayoutId.put("layout/referrals_card_0", R.layout.referrals_card);
      tagToLayoutId.put("layout/rejoin_vv_0", R.layout.rejoin_vv);
      tagToLayoutId.put("layout/sign_banner_informational_0", R.layout.sign_banner_informational);
      tagToLayoutId.put("layout/sign_in_app_update_banner_0", R.layout.sign_in_app_update_banner);
      tagToLayoutId.put("layout/sign_in_banner_layout_0", R.layout.sign_in_banner_layout);
      tagToLayoutId.put("layout/sign_in_outage_banner_0", R.layout.sign_in_outage_banner);
      tagToLayoutId.put("layout/surgery_footer_layout_0", R.layout.surgery_footer_layout);
      tagToLayoutId.put("layout/surgery_group_row_item_0", R.layout.surgery_group_row_item);
      tagToLayoutId.put("layout/surgery_top_layout_0", R.layout.surgery_top_layout);
      tagToLayoutId.put("layout/tracking_consent_bottom_sheet_0", R.layout.tracking_consent_bottom_sheet);
    }

    /**
     * Private constructor; the map is read statically from getLayoutId.
     */
    private LayoutLookup() {}
  }
}
