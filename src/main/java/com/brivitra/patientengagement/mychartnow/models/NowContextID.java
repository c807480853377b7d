package com.brivitra.patientengagement.mychartnow.models;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.mychartnow.R;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Identifies the context type in which the MyChartNow experience is being presented. Includes additional
 * information necessary to style the UI according to the context type as well.
 */
public enum NowContextID {

    @SerializedName("0") None("NONE", new Delegate()),

    /**
     * Standard inpatient context.
     */
    @SerializedName("1") Inpatient("INPATIENT", new InpatientDelegate()),

    /**
     * Used for emergency department visits.
     */
    @SerializedName("2") Emergency("EMERGENCY", new EmergencyDelegate());

    /**
     * Describes the time of day (morning, afternoon, or evening) for the current time
     */
    public enum TimeOfDay {
        Morning,
        Afternoon,
        Evening
    }

    /**
     * Delegate object that provides specialized values for MyChartNow depending on the current
     * context ID.
     */
    private final Delegate _delegate;

    /**
     * The identifier ("NONE", "INPATIENT", "EMERGENCY") is separate from the serialized code, and
     * getValueFromString never consults it.
     */
    private final String _uniqueIdentifier;

    private NowContextID(String uniqueIdentifier, Delegate delegate) {
        _delegate = delegate;
        _uniqueIdentifier = uniqueIdentifier;
    }

    /**
     * Gets the current time of day for the user's time zone.
     *
     * @return TimeOfDay enum for the current time of day depending on the user's time zone.
     */
    public static TimeOfDay getCurrentTimeOfDay() {
        // The clock is read again on every call. Two calls made across a boundary such as 10:00
        // can return different values, so the header color, animation and text color chosen on one
        // screen may not all agree.
        return getTimeOfDay();
    }

    /**
     * Gets the delegate object for this context ID.
     */
    private Delegate getDelegate() {
        return _delegate;
    }

    /**
     * Gets the string value that represents the enum value passed in.
     *
     * @param value the enum value for which to fetch the corresponding string value.
     * @return the string value the given enum is paired with, or null if the given enum is not paired with a string value.
     */
    public static String getStringFromValue(NowContextID value) {
        SerializedName enumField = null;
        try {
            // The serialized string of an enum constant is read from the annotation on its field
            enumField = (NowContextID.class.getField(value.name())).getAnnotation(SerializedName.class);
        } catch (NoSuchFieldException nsfe) {
        }
        // Enum constants are public static fields, and every constant declared here carries the
        // annotation, so each one yields its code. Null comes back only when the field or its
        // annotation cannot be found.
        return enumField != null ? enumField.value() : null;
    }

    /**
     * Gets the current time of day for the user's time zone.
     *
     * @return TimeOfDay enum for the current time of day depending on the user's time zone.
     */
    private static TimeOfDay getTimeOfDay() {
        // HOUR_OF_DAY is 0–23 in the device's default time zone. Hours 5–9 are Morning, 10–17 are
        // Afternoon, and 18–23 plus 0–4 are Evening. For example, 04:59 is Evening, 05:00 is
        // Morning and 18:00 is Evening.
        final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if (hour >= 5 && hour < 10) {
            return TimeOfDay.Morning;
        } else if (hour >= 10 && hour < 18) {
            return TimeOfDay.Afternoon;
        } else {
            return TimeOfDay.Evening;
        }
    }

    /**
     * Gets the enum constant mapped to the string value passed in.
     *
     * @param value the string value for which to fetch the corresponding enum value. If null is passed in, or if no enum constant is mapped to the given string, null will be returned.
     * @return the enum constant that corresponds to the given string value, or null if the given string is null or no enum constant is mapped to the string.
     */
    public static NowContextID getValueFromString(String value) {
        // Null, empty and whitespace-only input all return null before the loop. The match after
        // that is exact, so " 1" or "01" finds nothing, while "1" finds Inpatient.
        if (StringUtils2.isNullOrWhiteSpace(value)) {
            return null;
        }

        for (NowContextID entry : NowContextID.values()) {
            if (value.equals(getStringFromValue(entry))) {
                return entry;
            }
        }

        return null;
    }

    /**
     * Gets the string resource to use for the generic error message
     */
    public int getGenericErrorMessage() {
        return getDelegate().getGenericErrorMessage();
    }

    /**
     * Gets the label for the encounter's end date.
     *
     * @param context Context object
     * @param isAccessibility Determine whether it will be used as accessibility label or not.
     */
    public CharSequence getEndDateLabel(Context context, boolean isAccessibility) {
        return getDelegate().getEndDateLabel(context, isAccessibility);
    }

    /**
     * Gets an encounter's end date label as a string.
     *
     * @param context Context object
     * @param endDate End date of the encounter
     */
    public CharSequence getEndDateString(Context context, Date endDate) {
        return getDelegate().getEndDateString(context, endDate);
    }

    /**
     * Gets the icon resource id for the encounter's end date
     */
    public int getEndDateIcon() {
        return getDelegate().getEndDateIcon();
    }

    /**
     * Gets the integer resource ID of the header animation for MyChartNow screens.
     *
     * @return the integer resource ID of the header animation, or 0 if this context ID does not have a header animation
     */
    public int getHeaderBackgroundAnimation() {
        return getDelegate().getHeaderBackgroundAnimation();
    }

    /**
     * Gets the footer image for the left side.
     */
    public int getFooterImageLeft() {
        return getDelegate().getFooterImageLeft();
    }

    /**
     * Gets the footer image for the right side.
     */
    public int getFooterImageRight() {
        return getDelegate().getFooterImageRight();
    }

    /**
     * Gets the header background color of MyChartNow.
     *
     * @param context Context object
     * @return The header background color that should be used for views in MyChartNow
     */
    public int getHeaderBackgroundColor(Context context) {
        return getDelegate().getHeaderBackgroundColor(context);
    }

    /**
     * Gets the header icon resource id
     */
    public int getHeaderIcon() {
        return getDelegate().getHeaderIcon();
    }

    /**
     * Gets the system UI flags for the notification bar icon color
     *
     * @return light status bar flag in the morning and afternoon, or 0 in the evening
     */
    public int getStatusBarIconColor() {
        int flags = 0;

        // API 30 and later returns a WindowInsetsController appearance flag, and older versions
        // return a View system UI flag. The caller has to apply the value through the matching API
        // for the running version. The "light" flag draws dark icons for the brighter morning and
        // afternoon headers. Evening returns 0, which keeps the default light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            switch (getCurrentTimeOfDay()) {
                case Morning:
                case Afternoon:
                    flags = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
                    break;
                case Evening:
                    flags = 0;
                    break;
            }
        } else {
            switch (getCurrentTimeOfDay()) {
                case Morning:
                case Afternoon:
                    flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    break;
                case Evening:
                    flags = 0;
                    break;
            }
        }

        return flags;
    }

    /**
     * Gets the icon resource identifier representing this context type.
     *
     * @return The icon used to represent this context type.
     */
    public int getIcon() {
        return getDelegate().getIcon();
    }

    /**
     * Gets the unique identifier for this context.
     */
    public String uniqueIdentifier() {
        return _uniqueIdentifier;
    }

    /**
     * Gets the background image to use on the item feed header card header section.
     *
     * @return Background drawable tinted for the current time of day, or null if there is none.
     */
    public Drawable getItemFeedHeaderBackgroundImage(Context context) {
        return getDelegate().getItemFeedHeaderBackgroundImage(context);
    }

    /**
     * Gets the text color of the header text in the item feed view.
     *
     * @return Color of the header text
     */
    public int getItemFeedHeaderTextColor(Context context) {
        return getDelegate().getItemFeedHeaderTextColor(context);
    }

    /**
     * Determines whether "Learn More" button should be visible in header for problems
     *
     * @return True if learn more button should be in header, or false otherwise
     */
    public boolean shouldShowProblemsLearnMoreButtonInHeader(int problemCount) {
        return getDelegate().shouldShowProblemsLearnMoreButtonInHeader(problemCount);
    }

    /**
     * Gets the icon drawable to use for the item feed entry.
     *
     * @return Resource id of the icon.
     */
    public int getItemFeedLocationIcon() {
        return getDelegate().getItemFeedLocationIcon();
    }

    /**
     * Gets the id of the start background image to use on the item feed header card header section.
     *
     * @return Resource id of the start background image.
     */
    public int getItemFeedStartBackgroundImage() {
        return getDelegate().getItemFeedStartBackgroundImage();
    }

    /**
     * Gets the id of the end background image to use on the item feed header card header section.
     *
     * @return Resource id of the end background image.
     */
    public int getItemFeedEndBackgroundImage() {
        return getDelegate().getItemFeedEndBackgroundImage();
    }

    /**
     * Gets the short description of the context and patient.
     *
     * @param context Context object
     * @param patientContext Current PatientContext object
     */
    public CharSequence getShortDescription(Context context, PatientContext patientContext) {
        return getDelegate().getShortDescription(context, patientContext);
    }

    /**
     * Gets the icon resource id for the encounter's start date
     */
    public int getStartDateIcon() {
        return getDelegate().getStartDateIcon();
    }

    /**
     * Gets the label for the encounter's start date.
     *
     * @param context Context object
     * @param isAccessibility Determine whether it will be used as accessibility label or not.
     */
    public CharSequence getStartDateLabel(Context context, boolean isAccessibility) {
        return getDelegate().getStartDateLabel(context, isAccessibility);
    }

    /**
     * Gets an encounter's start date label as a string.
     *
     * @param context Context object
     * @param startDate Start date of the encounter
     */
    public CharSequence getStartDateString(Context context, Date startDate) {
        return getDelegate().getStartDateString(context, startDate);
    }

    /**
     * Gets the key of the onboarding video
     */
    public String getOnboardingVideoKey() {
        return getDelegate().getOnboardingVideoKey();
    }

    /**
     * Gets the label for the problem button
     */
    public int getProblemButtonTitle() {
        return getDelegate().getProblemButtonTitle();
    }

    /**
     * Gets an encounter's primary problem label as a string.
     *
     * @param reasons       List of EncounterReasons
     * @param context       Context object
     * @param patientContext Current PatientContext object
     */
    public String getPrimaryProblemText(ArrayList<EncounterReason> reasons, Context context, PatientContext patientContext) {
        return getDelegate().getPrimaryProblemText(reasons, context, patientContext);
    }

    /**
     * Gets a string that contains the remaining number of problems from getPrimaryProblemText()
     *
     * @param problems List of EncounterReasons from an Encounter
     * @param context Context object
     * @param resources Resources object
     */
    public String getSecondaryProblemText(ArrayList<EncounterReason> problems, Context context, Resources resources) {
        return getDelegate().getSecondaryProblemText(problems, context, resources);
    }

    /**
     * Gets a string that contains the Accessibility Hint to Announce the hint of problem button
     *
     * @param context        Context object
     * @param patientContext Current PatientContext object
     */
    public String getProblemButtonAccessibilityHint(Context context, PatientContext patientContext) {
        return getDelegate().getProblemButtonAccessibilityHint(context, patientContext);
    }

    /**
     * Gets the activity header text
     *
     * @param context        Context object
     * @param patientContext Current PatientContext object
     */
    public CharSequence getActivityHeader(Context context, PatientContext patientContext) {
        return getDelegate().getActivityHeader(context, patientContext);
    }

    /**
     * Gets the title string to use for other activities list section when there are other activities
     *
     * @param context Context object
     */
    public CharSequence getOtherActivityListTitle(Context context) {
        return getDelegate().getOtherActivityListTitle(context);
    }

    /**
     * Gets the title text to use on the visit ended screen
     *
     * @param context Context object
     */
    public String getVisitEndedTitleText(Context context) {
        return getDelegate().getVisitEndedTitleText(context);
    }

    /**
     * Gets the details to use on the visit ended screen
     *
     * @param context Context object
     */
    public String getVisitEndedDetailsText(Context context) {
        return getDelegate().getVisitEndedDetailsText(context);
    }

   /**
     * Gets the string to use for the encounter close button or Accessibility
     *
     * @param context        Context object
     * @param patientContext Current PatientContext object
     */
    public String getEncounterCloseButtonDescription(Context context, PatientContext patientContext) {
        return getDelegate().getEncounterCloseButtonDescription(context, patientContext);
    }

    /**
     * Gets the welcome greeting
     *
     * @param context         Context object
     * @param patientContext  Current PatientContext object
     * @param currentEncounter Current Encounter object
     */
    public CharSequence getWelcomeGreeting(Context context, PatientContext patientContext, NowEncounter currentEncounter) {
        return getDelegate().getWelcomeGreeting(context, patientContext, currentEncounter);
    }

    /**
     * Gets the text to use for the welcome screen header
     *
     * @param context         Context object
     * @param patientContext  Current PatientContext object
     * @param currentEncounter Current Encounter object
     */
    public CharSequence getWelcomeHeader(Context context, PatientContext patientContext, NowEncounter currentEncounter) {
        return getDelegate().getWelcomeHeader(context, patientContext, currentEncounter);
    }

    /**
     * Gets the integer resource ID of the welcome header animation for MyChartNow screens.
     *
     * @return the integer resource ID of the welcome header animation, or 0 if this context ID does not have an animation to display on the welcome screen
     */
    public int getWelcomeHeaderAnimation() {
        return getDelegate().getWelcomeHeaderAnimation();
    }

    public int getTabName(MyChartNowFeatureType featureType) {
        return getDelegate().getTabName(featureType);
    }

    public int getTabIcon(MyChartNowFeatureType featureType) {
        return getDelegate().getTabIcon(featureType);
    }

    /**
     * The base delegate used by None supplies empty defaults: "" for text, 0 for resource ids and
     * colors, and null for drawables. Callers treat 0 as "no resource". Subclasses override only
     * what differs.
     */
    public static class Delegate {

        /**
         * Delegate constructors are private, so instances can only be created inside this enum.
         */
        private Delegate() {
        }

        public int getGenericErrorMessage() {
            return 0;
        }

        public CharSequence getEndDateLabel(Context context, boolean isAccessibility) {
            return "";
        }

        public CharSequence getEndDateString(Context context, Date endDate) {
            return "";
        }

        public int getEndDateIcon() {
            return 0;
        }

        public int getHeaderBackgroundAnimation() {
            return 0;
        }

        public int getFooterImageLeft() {
            return 0;
        }

        public int getFooterImageRight() {
            return 0;
        }

        public int getHeaderBackgroundColor(Context context) {
            return 0;
        }

        public int getHeaderIcon() {
            return 0;
        }

        public int getIcon() {
            return 0;
        }

        public Drawable getItemFeedHeaderBackgroundImage(Context context) {
            return null;
        }

        public int getItemFeedHeaderTextColor(Context context) {
            return 0;
        }

        public boolean shouldShowProblemsLearnMoreButtonInHeader(int problemCount) {
            return true;
        }

        public int getItemFeedLocationIcon() {
            return 0;
        }

        public int getItemFeedStartBackgroundImage() {
            return 0;
        }

        public int getItemFeedEndBackgroundImage() {
            return 0;
        }

        public CharSequence getShortDescription(Context context, PatientContext patientContext) {
            return "";
        }

        public int getStartDateIcon() {
            return 0;
        }

        public CharSequence getStartDateLabel(Context context, boolean isAccessibility) {
            return "";
        }

        public CharSequence getStartDateString(Context context, Date startDate) {
            return "";
        }

        public String getOnboardingVideoKey() {
            return "OnboardingVideoBedsideMobile";
        }

        public int getProblemButtonTitle() {
            return R.string.wp_now_problem_button_label;
        }

        /**
         * patientContext is read before the context check, so it must be non-null here. Proxy
         * wording is used only when the patient is a proxy and has a non-blank nickname. A proxy
         * without a nickname gets the non-proxy wording.
         */
        public String getPrimaryProblemText(ArrayList<EncounterReason> problemList, Context context, PatientContext patientContext) {
            String primaryProblem = null;
            Person patient = patientContext.getPatient();
            String nickname = patient != null ? patient.getNickname() : null;
            boolean isProxy = patientContext.isPatientProxy() && !StringUtils2.isNullOrWhiteSpace(nickname);
            if (context == null) {
                return "";
            }
            // The first reason marked principal wins, and later principal reasons are ignored.
            for (EncounterReason problem : problemList) {
                if (problem.isPrincipal()) {
                    primaryProblem = problem.getName();
                    break;
                }
            }
            if (primaryProblem == null && problemList.isEmpty()) {
                return "";
            }
            // Selection of the correct string resource and parameter interpolation depends on whether or not this encounter's reason(s) contain a principal
            if (primaryProblem != null) {
                return isProxy ? StringUtils2.getBidiStringFromResources(context, R.string.wp_now_problem_label_one_problem_name_proxy, nickname, primaryProblem) :
                        StringUtils2.getBidiStringFromResources(context, R.string.wp_now_problem_label_one_problem_name, primaryProblem);
            } else {
                // Without a principal reason the first entry in the list is used, so the list must
                // hold at least one reason. The proxy wording is the same resource in both
                // branches.
                return isProxy ? StringUtils2.getBidiStringFromResources(context, R.string.wp_now_problem_label_one_problem_name_proxy, nickname, problemList.get(0).getName()) :
                        StringUtils2.getBidiStringFromResources(context, R.string.wp_now_problem_label_one_problem_nonprincipal_name, problemList.get(0).getName());
            }
        }

        public String getSecondaryProblemText(ArrayList<EncounterReason> problems, Context context, Resources resources) {
            if (context == null) {
                return "";
            }
            // The first problem is named by the primary text, so this counts the rest. For
            // example, 4 problems give quantity 3 with the argument "3", while 0 or 1 problems
            // give "". The count is formatted through the supplied Resources, not the context.
            return problems.size() > 1 ? resources.getQuantityString(R.plurals.wp_now_problem_label_multiple_problems, problems.size() - 1,
                    Integer.toString(problems.size() - 1)) : "";
        }

        public String getProblemButtonAccessibilityHint(Context context, PatientContext patientContext) {
            Person patient = patientContext.getPatient();
            String patientName = patient != null ? patient.getNickname() : null;
            // The proxy hint needs a non-blank nickname to fill its name argument. Otherwise the
            // plain hint is used.
            if (patientContext.isPatientProxy() && !StringUtils2.isNullOrWhiteSpace(patientName)) {
                return context.getString(R.string.wp_now_problem_button_acc_hint_proxy, patientName);
            } else {
                return context.getString(R.string.wp_now_problem_button_acc_hint);
            }
        }

        public CharSequence getActivityHeader(Context context, PatientContext patientContext) {
            return "";
        }

        public CharSequence getOtherActivityListTitle(Context context) {
            return "";
        }

        /**
         * A null patientContext falls back to the description string without any format arguments.
         */
        public String getEncounterCloseButtonDescription(Context context, PatientContext patientContext) {
            if (patientContext != null) {
                IPEOrganization organization = patientContext.getOrganization();
                // A missing organization formats the description with an empty brand name rather
                // than skipping the argument.
                String orgName = (organization != null) ? organization.getMyChartBrandName() : "";
                if (patientContext.isPatientProxy()) {
                    String patientName = patientContext.getPatient() != null ? patientContext.getPatient().getNickname() : "";
                    if (StringUtils2.isNullOrWhiteSpace(patientName)) {
                        // These three helpers are the hooks that EmergencyDelegate overrides to
                        // swap wording while keeping this selection logic.
                        return getHomeDescriptionForProxyNoName(context, orgName);
                    }
                    return getHomeDescriptionForProxy(context, patientName, orgName);
                }
                return getHomeDescription(context, orgName);
            }

            return context.getString(R.string.wp_now_home_desc);
        }

        public String getHomeDescription(Context context, String organizationName) {
            return context.getString(R.string.wp_now_home_desc, organizationName);
        }

        public String getHomeDescriptionForProxy(Context context, String patientName, String organizationName) {
            // This format string takes the organization first and the patient name second. This is
            // the reverse of the helper's parameter order.
            return context.getString(R.string.wp_now_home_desc_proxy, organizationName, patientName);
        }

        public String getHomeDescriptionForProxyNoName(Context context, String organizationName) {
            return context.getString(R.string.wp_now_home_desc_proxy_no_name, organizationName);
        }

        public CharSequence getWelcomeGreeting(Context context, PatientContext patientContext, NowEncounter currentEncounter) {
            return "";
        }

        public CharSequence getWelcomeHeader(Context context, PatientContext patientContext, NowEncounter currentEncounter) {
            return "";
        }

        public String getVisitEndedTitleText(Context context) {
            return context.getString(R.string.wp_now_visit_ended_title);
        }

        public String getVisitEndedDetailsText(Context context) {
            return context.getString(R.string.wp_now_visit_ended_text);
        }

        public int getWelcomeHeaderAnimation() {
            return 0;
        }

        /**
         * Unlike getTabName, this switch has a dedicated Education entry. Any feature type not
         * listed gets 0, meaning no icon.
         */
        public int getTabIcon(MyChartNowFeatureType featureType) {
            switch (featureType) {
                case CareTeam:
                    return R.drawable.wp_now_tab_icon_careteam;
                case Education:
                    return R.drawable.wp_now_tab_icon_education;
                case Medications:
                    return R.drawable.wp_now_tab_icon_medications;
                case Problems:
                    return R.drawable.wp_now_tab_icon_problems;
                case Results:
                    return R.drawable.wp_now_tab_icon_testresults;
                default:
                    return 0;
            }
        }

        /**
         * Education and any other unlisted feature fall through to the default label.
         */
        public int getTabName(MyChartNowFeatureType featureType) {
            switch (featureType) {
                case CareTeam:
                    return R.string.wp_now_tab_label_care_team_no_context;
                case Medications:
                    return R.string.wp_now_tab_label_medications_no_context;
                case Results:
                    return R.string.wp_now_tab_label_test_results_no_context;
                case Problems:
                    return R.string.wp_now_tab_label_problems_list_no_context;
                default:
                    return R.string.wp_now_tab_label_default_no_context;
            }
        }
    }

    /**
     * Represents the standard inpatient context type.
     */
    public static class InpatientDelegate extends Delegate {

        private InpatientDelegate() {
        }

        public int getIcon() {
            return R.drawable.wp_now_context_inpatient;
        }

        public int getHeaderIcon() {
            return R.drawable.wp_now_icon;
        }

        public int getStartDateIcon() {
            return R.drawable.wp_now_icon_inpatient_start;
        }

        public int getEndDateIcon() {
            return R.drawable.wp_now_icon_inpatient_end;
        }

        public CharSequence getStartDateLabel(Context context, boolean isAccessibility) {
            return context.getString(R.string.wp_now_admitted);
        }

        /**
         * A null start date yields "" instead of a formatted date.
         */
        public CharSequence getStartDateString(Context context, Date startDate) {
            if (startDate == null) {
                return "";
            }
            return DateUtil.getDateString(startDate, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR);
        }

        /**
         * The accessibility variant is a separate string so screen readers can read a fuller
         * phrase than the visual label.
         */
        public CharSequence getEndDateLabel(Context context, boolean isAccessibility) {
            if (isAccessibility) {
                return context.getString(R.string.wp_now_est_discharge_acc_label);
            }
            return context.getString(R.string.wp_now_est_discharge);
        }

        /**
         * The end date is compared against midnight today in the device's time zone. An end date
         * at any time today is still shown, while one at 23:59 yesterday is treated as past and
         * hidden.
         */
        public CharSequence getEndDateString(Context context, Date endDate) {
            if (endDate == null) {
                return "";
            }

            // Reset to beginning of day for *today's* date
            Calendar todayCal = Calendar.getInstance();
            todayCal.set(Calendar.HOUR_OF_DAY, 0);
            todayCal.set(Calendar.MINUTE, 0);
            todayCal.set(Calendar.SECOND, 0);
            todayCal.set(Calendar.MILLISECOND, 0);
            Date todayResetDate = todayCal.getTime();

            if (todayResetDate.after(endDate)) {
                return ""; // Don't display an end date if it's in the past
            } else {
                return DateUtil.getDateString(endDate, DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR);
            }
        }

        public int getFooterImageLeft() {
            return R.drawable.wp_now_context_inpatient_footer_left;
        }

        public int getFooterImageRight() {
            return R.drawable.wp_now_context_inpatient_footer_right;
        }

        public int getGenericErrorMessage() {
            return R.string.wp_now_context_inpatient_generic_error;
        }

        /**
         * Each time of day has its own header animation resource, and the switch default keeps
         * Evening as the fallback.
         */
        public int getHeaderBackgroundAnimation() {
            switch (getCurrentTimeOfDay()) {
                case Morning:
                    return R.raw.inpatient_header_animation_morning;
                case Afternoon:
                    return R.raw.inpatient_header_animation_afternoon;
                case Evening:
                default:
                    return R.raw.inpatient_header_animation_evening;
            }
        }

        public int getHeaderBackgroundColor(Context context) {
            // 0 is returned when no resources are available, matching the base delegate's "no
            // color".
            if (context == null || context.getResources() == null) {
                return 0;
            }

            switch (getCurrentTimeOfDay()) {
                case Morning:
                    return context.getResources().getColor(R.color.wp_inpatient_header_background_morning_light);
                case Evening:
                    return context.getResources().getColor(R.color.wp_inpatient_header_background_evening_light);
                case Afternoon:
                default:
                    return context.getResources().getColor(R.color.wp_inpatient_header_background_afternoon_light);
            }
        }

        /**
         * The inpatient context uses the same icon for every tab, whatever the feature.
         */
        public int getTabIcon(MyChartNowFeatureType featureType) {
            switch (featureType) {
                case CareTeam:
                case Medications:
                case Results:
                case Problems:
                default:
                    return R.drawable.wp_now_context_inpatient;
            }
        }

        public int getTabName(MyChartNowFeatureType featureType) {
            switch (featureType) {
                case CareTeam:
                    return R.string.wp_now_tab_label_care_team_inpatient;
                case Medications:
                    return R.string.wp_now_tab_label_medications_inpatient;
                case Results:
                    return R.string.wp_now_tab_label_test_results_inpatient;
                case Problems:
                    return R.string.wp_now_tab_label_problems_list_inpatient;
                default:
                    return R.string.wp_now_tab_label_default_inpatient;
            }
        }

        /**
         * Returns null when there is no context or the drawable cannot be loaded.
         */
        public Drawable getItemFeedHeaderBackgroundImage(Context context) {
            if (context == null) {
                return null;
            }

            Drawable drawable = context.getDrawable(R.drawable.wp_now_context_inpatient_item_feed_header_background);
            if (null == drawable) {
                return null;
            }
            int colorResId = 0;
            // All three TimeOfDay values set colorResId, so it is never left at 0 before use.
            switch (getCurrentTimeOfDay()) {
                case Morning:
                    colorResId = R.color.wp_inpatient_header_background_morning_dark;
                    break;
                case Afternoon:
                    colorResId = R.color.wp_inpatient_header_background_afternoon_dark;
                    break;
                case Evening:
                    colorResId = R.color.wp_inpatient_header_background_evening_dark;
                    break;
            }

            // SRC_IN keeps the drawable's own shape and alpha but replaces its color with the
            // time-of-day tint.
            drawable.setColorFilter(context.getResources().getColor(colorResId), PorterDuff.Mode.SRC_IN);
            return drawable;
        }

        public int getItemFeedHeaderTextColor(Context context) {
            // Text color follows the same time-of-day split as the header background, so the two
            // stay readable together.
            if (context == null || context.getResources() == null) {
                return 0;
            }

            switch (getCurrentTimeOfDay()) {
                case Morning:
                    return context.getResources().getColor(R.color.wp_inpatient_header_text_morning);
                case Evening:
                    return context.getResources().getColor(R.color.wp_inpatient_header_text_evening);
                case Afternoon:
                default:
                    return context.getResources().getColor(R.color.wp_inpatient_header_text_afternoon);
            }
        }

        public int getItemFeedLocationIcon() {
            return R.drawable.wp_now_icon_inpatient_location;
        }

        /**
         * The start and end header images are picked separately, but both use the same time-of-day
         * split.
         */
        public int getItemFeedStartBackgroundImage() {
            switch (getCurrentTimeOfDay()) {
                case Morning:
                    return R.drawable.wp_now_context_inpatient_item_feed_header_background_start_morning;
                case Afternoon:
                    return R.drawable.wp_now_context_inpatient_item_feed_header_background_start_afternoon;
                case Evening:
                default:
                    return R.drawable.wp_now_context_inpatient_item_feed_header_background_start_evening;
            }
        }

        public int getItemFeedEndBackgroundImage() {
            switch (getCurrentTimeOfDay()) {
                case Morning:
                    return R.drawable.wp_now_context_inpatient_item_feed_header_background_end_morning;
                case Afternoon:
                    return R.drawable.wp_now_context_inpatient_item_feed_header_background_end_afternoon;
                case Evening:
                default:
                    return R.drawable.wp_now_context_inpatient_item_feed_header_background_end_evening;
            }
        }

        public int getWelcomeHeaderAnimation() {
            switch (getCurrentTimeOfDay()) {
                case Morning:
                case Afternoon:
                case Evening:
                default:
                    return R.raw.inpatient_welcome_header_reveal_animation; // One animation for all times of day
            }
        }

        /**
         * patientIsProxy starts as true, so a null patientContext gets the no-name greeting.
         * Proxies never see the patient's name here, and a blank nickname also falls back to the
         * no-name greeting.
         */
        public CharSequence getWelcomeGreeting(Context context, PatientContext patientContext, NowEncounter currentEncounter) {
            String patientName = "";
            boolean patientIsProxy = true;
            if (patientContext != null) {
                patientName = (patientContext.getPatient() != null) ? patientContext.getPatient().getNickname() : "";
                patientIsProxy = patientContext.isPatientProxy();
            }

            if (StringUtils2.isNullOrWhiteSpace(patientName) || (patientIsProxy)) {
                return context.getString(R.string.wp_now_welcome_greeting_no_patient);
            } else {
                return context.getString(R.string.wp_now_welcome_greeting, patientName);
            }
        }

        /**
         * patientContext is dereferenced without a null check, so it must be non-null whenever
         * context is.
         */
        public CharSequence getWelcomeHeader(Context context, PatientContext patientContext, NowEncounter currentEncounter) {
            if (context == null) {
                return "";
            }

            String locationName = (currentEncounter != null) ? currentEncounter.getLocationName() : null;
            // Proxies see only the location name
            if (patientContext.isPatientProxy()) {
                // A proxy can receive null here when there is no encounter or the encounter has no
                // location name.
                return locationName;
            }

            // Non-proxies get a generic header when the location name is blank, and a header
            // naming the location otherwise.
            if (StringUtils2.isNullOrWhiteSpace(locationName)) {
                return context.getString(R.string.wp_now_welcome_header_no_location);
            } else {
                return context.getString(R.string.wp_now_welcome_header, locationName);
            }
        }

        /**
         * Three outcomes are possible: a proxy with a nickname, a proxy without one, and everyone
         * else, including a null patientContext.
         */
        public CharSequence getActivityHeader(Context context, PatientContext patientContext) {
            if (context == null) {
                return "";
            }
            CharSequence header = "";
            String patientName = "";
            if (patientContext != null && patientContext.isPatientProxy()) {
                patientName = (patientContext.getPatient() != null) ? patientContext.getPatient().getNickname() : "";
                if (StringUtils2.isNullOrWhiteSpace(patientName)) {
                    header = context.getString(R.string.wp_now_inpatient_activities_header_proxy_no_name);
                } else {
                    header = context.getString(R.string.wp_now_inpatient_activities_header_proxy, patientName);
                }

            } else {
                header = context.getString(R.string.wp_now_inpatient_activities_header);
            }

            return header;
        }

        public CharSequence getOtherActivityListTitle(Context context) {
            if (context == null) {
                return "";
            }

            return context.getString(R.string.wp_now_inpatient_other_activities_header);
        }

        /**
         * Only the proxy-with-name variant goes through the bidi helper, because it mixes a
         * user-supplied name into localized text.
         */
        public CharSequence getShortDescription(Context context, PatientContext patientContext) {
            if (context == null) {
                return "";
            }

            CharSequence description = "";
            String patientName = "";

            if (patientContext != null && patientContext.isPatientProxy()) {
                patientName = (patientContext.getPatient() != null) ? patientContext.getPatient().getNickname() : "";
                if (StringUtils2.isNullOrWhiteSpace(patientName)) {
                    description = context.getString(R.string.wp_now_encounter_short_description_inpatient_proxy_no_name);
                } else {
                    description = StringUtils2.getBidiStringFromResources(context, R.string.wp_now_encounter_short_description_inpatient_proxy, patientName);
                }
            } else {
                description = context.getString(R.string.wp_now_encounter_short_description_inpatient);
            }

            return description;
        }
    }

    /**
     * Emergency inherits the inpatient icons, colors, animations, end-date rule and welcome texts.
     * It overrides only wording, the onboarding video, the start-date rule and the problem
     * summary.
     */
    public static class EmergencyDelegate extends InpatientDelegate {

        private EmergencyDelegate() {
        }

        /**
         * Emergency uses its own onboarding video key, and all other contexts share the base key.
         */
        public String getOnboardingVideoKey() {
            return "OnboardingVideoEDBedsideMobile";
        }

        public int getGenericErrorMessage() {
            return R.string.wp_now_context_emergency_generic_error;
        }

        public int getTabName(MyChartNowFeatureType featureType) {
            switch (featureType) {
                case CareTeam:
                    return R.string.wp_now_tab_label_care_team_generic;
                case Medications:
                    return R.string.wp_now_tab_label_medications_generic;
                case Results:
                    return R.string.wp_now_tab_label_test_results_generic;
                case Problems:
                    return R.string.wp_now_tab_label_problems_list_inpatient;
                default:
                    return R.string.wp_now_tab_label_default_generic;
            }
        }

        public CharSequence getStartDateString(Context context, Date startDate) {
            // Formatting both dates as yyyyMMdd compares calendar days in the device's time zone
            // and ignores the time of day. Locale.US keeps the digits ASCII so the two strings
            // compare reliably. For example, an encounter started at 02:00 today gives "", and one
            // started yesterday gets a formatted date.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd", Locale.US);
            // A null startDate yields "" before any formatting, as in the superclass.
            if (startDate == null) {
                return "";
            }
            String startDateStr = dateFormatter.format(startDate);
            String todayStr = dateFormatter.format(new Date());

            if (startDateStr.equals(todayStr)) { // Don't show a date label for ED Encounters started today
                return "";
            } else {
                return super.getStartDateString(context, startDate);
            }
        }

        public CharSequence getActivityHeader(Context context, PatientContext patientContext) {
            if (context == null) {
                return "";
            }
            CharSequence header = "";
            String patientName = "";
            if (patientContext != null && patientContext.isPatientProxy()) {
                patientName = (patientContext.getPatient() != null) ? patientContext.getPatient().getNickname() : "";
                if (StringUtils2.isNullOrWhiteSpace(patientName)) {
                    header = context.getString(R.string.wp_now_emergency_activities_header_proxy_no_name);
                } else {
                    header = context.getString(R.string.wp_now_emergency_activities_header_proxy, patientName);
                }

            } else {
                header = context.getString(R.string.wp_now_emergency_activities_header);
            }

            return header;
        }

        public CharSequence getOtherActivityListTitle(Context context) {
            if (context == null) {
                return "";
            }

            return context.getString(R.string.wp_now_emergency_other_activities_header);
        }

        /**
         * These overrides feed the base getEncounterCloseButtonDescription, so the proxy and
         * no-name selection still comes from Delegate.
         */
        public String getHomeDescription(Context context, String organizationName) {
            return context.getString(R.string.wp_now_home_desc_emergency, organizationName);
        }

        public String getHomeDescriptionForProxy( Context context, String patientName, String organizationName) {
            // As in the base class, the organization comes first and the patient name second in
            // the format arguments.
            return context.getString(R.string.wp_now_home_desc_proxy_emergency, organizationName, patientName);
        }

       public String getHomeDescriptionForProxyNoName(Context context, String organizationName) {
            return context.getString(R.string.wp_now_home_desc_proxy_no_name_emergency, organizationName);
        }

        /**
         * patientContext must be non-null, because it is read before the context check. Proxy
         * wording again requires a non-blank nickname.
         */
        public String getPrimaryProblemText(ArrayList<EncounterReason> reasons, Context context, PatientContext patientContext) {
            Person patient = patientContext.getPatient();
            String nickname = patient != null ? patient.getNickname() : null;
            boolean isProxy = patientContext.isPatientProxy() && !StringUtils2.isNullOrWhiteSpace(nickname);
            String primaryProblem = "";
            if (context == null) {
                return "";
            }

            // Selection of the correct string resource and parameter interpolation depends on the number of reasons
            switch (reasons.size()) {
                // No reasons give an empty string, and reasons.get is never reached.
                case 0: // No Problems
                    break;
                case 2: // Two Problems
                    primaryProblem = isProxy ? StringUtils2.getBidiStringFromResources(context, R.string.wp_now_ed_two_problem_label_proxy, nickname,
                            reasons.get(0).getName(), reasons.get(1).getName()) :
                            StringUtils2.getBidiStringFromResources(context, R.string.wp_now_ed_two_problem_label,
                                    reasons.get(0).getName(), reasons.get(1).getName());
                    break;
                case 3: // Three Problems
                    primaryProblem = isProxy ?
                            StringUtils2.getBidiStringFromResources(context, R.string.wp_now_ed_three_problem_label_proxy, nickname,
                                    reasons.get(0).getName(), reasons.get(1).getName(), reasons.get(2).getName()) :
                            StringUtils2.getBidiStringFromResources(context, R.string.wp_now_ed_three_problem_label,
                                    reasons.get(0).getName(), reasons.get(1).getName(), reasons.get(2).getName());
                    break;
                // One reason, or four or more, names only the first. Two or three reasons name
                // them all, in list order. For 5 reasons this names the first, and
                // getSecondaryProblemText adds a count of 4.
                default: // One Problem, or Four or More Problems
                    primaryProblem = isProxy ?
                            StringUtils2.getBidiStringFromResources(context, R.string.wp_now_ed_one_problem_label_proxy, nickname,
                                    reasons.get(0).getName()) :
                            StringUtils2.getBidiStringFromResources(context, R.string.wp_now_ed_one_problem_label, reasons.get(0).getName());
            }

            return primaryProblem;
        }

        public String getSecondaryProblemText(ArrayList<EncounterReason> problems, Context context, Resources resources) {
            String secondaryProblem = "";
            if (context == null) {
                return secondaryProblem;
            }

            // Counts of 1–3 are fully covered by the primary text, so no secondary text is
            // produced for them. Above 3 the count excludes the one named reason: 4 problems give
            // quantity 3.
            if (problems.size() > 3) {
                return resources.getQuantityString(R.plurals.wp_now_ed_many_problem_label, problems.size() - 1,
                        Integer.toString(problems.size() - 1));
            }

            return secondaryProblem;
        }

        /**
         * The emergency hint uses one string for everyone and ignores proxy status and the
         * patient's name.
         */
        public String getProblemButtonAccessibilityHint(Context context, PatientContext patientContext) {
            return context.getString(R.string.wp_now_ed_problem_button_acc_hint);
        }

        public String getVisitEndedTitleText(Context context) {
            return context.getString(R.string.wp_now_visit_ended_title_emergency);
        }

        public String getVisitEndedDetailsText(Context context) {
            return context.getString(R.string.wp_now_visit_ended_text_emergency);
        }

        public CharSequence getShortDescription(Context context, PatientContext patientContext) {
            if (context == null) {
                return "";
            }

            CharSequence description = "";
            String patientName = "";

            if (patientContext != null && patientContext.isPatientProxy()) {
                patientName = (patientContext.getPatient() != null) ? patientContext.getPatient().getNickname() : "";
                if (StringUtils2.isNullOrWhiteSpace(patientName)) {
                    description = context.getString(R.string.wp_now_encounter_short_description_emergency_proxy_no_name);
                } else {
                    description = StringUtils2.getBidiStringFromResources(context, R.string.wp_now_encounter_short_description_emergency_proxy, patientName);
                }
            } else {
                description = context.getString(R.string.wp_now_encounter_short_description_emergency);
            }

            return  description;
        }

        /**
         * The button appears in the header only when the secondary "more problems" text is also
         * shown, which is above 3 problems. The base delegate always returns true.
         */
        @Override
        public boolean shouldShowProblemsLearnMoreButtonInHeader(int problemCount) {
            return problemCount > 3;
        }

        public int getProblemButtonTitle() {
            return R.string.wp_now_ed_problem_button_label;
        }
    }
}
