/*
 * Shows the detail screen for one medication passed in the launching intent, and wires up the
 * refill, pharmacy call and directions actions. onCreateActivity reads the Medication extra and
 * the refill flags, fills in a missing organization and computes the icon size. setupViews then
 * binds the view fields and calls populateHeader, which runs showExternalSource, populateRefills,
 * bindPharmacy and populateWarnings. These methods share the medication, canRefill,
 * admittedForMedRefill, happyTogether and iconSize fields, so onCreateActivity must have run
 * before setupViews. Theme colors are applied only when the current organization has a theme.
 */
package epic.mychart.android.library.medications;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;

import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2017;
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.AuditUtil;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.color.ColorUtil;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.dialogs.PhoneDialogUtil;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.general.AuditLogEntry;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.ActionUtil;
import epic.mychart.android.library.utilities.ClickTracker;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.TextUtil;

import java.util.Date;

public class MedicationBodyActivity extends TitledMyChartActivity
{
    private final static String EXTRA_ALLERGY = ".medications.MedicationBodyActivity";
    /**
     * Extra key built by appending a suffix to the shared prefix, giving
     * ".medications.MedicationBodyActivity#isAdmittedForMedRefill"; a caller must use the same
     * string, or getBoolean falls back to false.
     */
    private final static String EXTRA_IS_ADMITTED_FOR_MED_REFILL = EXTRA_ALLERGY + "#isAdmittedForMedRefill";

    /**
     * Container that receives each card from createWarningCard through addView; cards appear in
     * the order populateWarnings adds them.
     */
    private LinearLayout warningsHolder;

    /**
     * Set once in onCreateActivity from the "Medication" extra and read by every populate method;
     * its organization is non-null after onCreateActivity.
     */
    private Medication medication;

    private TextView prescribedDateText;
    private ProviderImageView prescriberImage;
    private TextView refillsText;

    private View pharmacyLayout;
    /**
     * Starts from the MEDSREFILL security point and is forced to false for external organizations
     * when happyTogether is set; it gates the refill button in populateRefills.
     */
    private boolean canRefill;
    private boolean admittedForMedRefill;
    private TextView receivedFromText;
    private ImageView externalDataIcon;

    /**
     * Pixel size for the icons set through ClickTracker.setTextViewIcon; zero until
     * onCreateActivity runs.
     */
    private int iconSize;
    /**
     * Cached result of the HAPPY_TOGETHER service check; it turns off refills for external
     * organizations and switches the duplicate warning text.
     */
    private boolean happyTogether;

    public static Intent newIntent(Context context, String rxGuid, int rxRowNumber) {
        return null;
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState)
    {

    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState)
    {
        super.onCreateActivity(savedInstanceState);
        // Reads the medication under the literal key "Medication", not through the constants
        // above; getExtras() must be non-null, so the activity has to be started with extras.
        medication = getIntent().getExtras().getParcelable("Medication");
        canRefill = MyChartPerson.hasSecurityPoint("MEDSREFILL", AppEnvironment.getCurrentPerson());
        // getBoolean returns false when the key is absent, so a missing flag means not admitted
        // for refill.
        admittedForMedRefill = getIntent().getExtras().getBoolean(EXTRA_IS_ADMITTED_FOR_MED_REFILL);

        happyTogether = AppEnvironment.isServiceAvailable(EpicServicesAvailable2017.HAPPY_TOGETHER);
        // Filling in an organization here lets later code call getOrganization().isExternal()
        // without a null check, as populateRefills does.
        if (medication.getOrganization() == null) {
            // Default to a non-external organization when none is set.
            OrganizationInfo organizationInfo = new OrganizationInfo();
            // The flag is stored as the string form of false.
            organizationInfo.setIsExternal(Boolean.toString(false));
            medication.setOrganization(organizationInfo);
        }

        // Refills is disabled for external org
        if (happyTogether && medication.getOrganization().isExternal()) {
            canRefill = false;
        }
        ActionUtil.logAuditEntry(
                new AuditLogEntry(
                        AuditUtil.LogType.Medication,
                        AuditUtil.CommandActionType.Get,
                        "medication details"));
        // getDimension returns a float pixel value and the cast truncates it, so 24.75 becomes 24.
        iconSize = (int) getResources().getDimension(R.dimen.wp_textview_icon_size);
    }

    /**
     * Decides whether the refills section shows, where the refills text goes and how the refill
     * button looks. The section shows when MedicationUtil.showRefillStatus returns true or when
     * refills text exists. For example, with empty text and canRefill true, showRefillStatus
     * receives true as its flag; if it still returns false, the whole container is hidden.
     */
    private void populateRefills(Medication medication) {
        View refillTextContainerView = findViewById(R.id.wp_medicationbody_refilltextcontainer);
        TextView refillsSubtextTextView = findViewById(R.id.wp_medicationbody_refills_subtext);
        String refills = MedicationUtil.getRefillsText(medication, this);
        boolean isRefillsEmpty = StringUtils2.isNullOrWhiteSpace(refills);

        // The flag passed is true only when there is no refills text and the user may refill.
        boolean shouldShowRefillsSection = MedicationUtil.showRefillStatus(refillsText, medication, isRefillsEmpty && canRefill, this, admittedForMedRefill);

        // Non-empty text goes into the subtext when showRefillStatus already returned true;
        // otherwise it goes into refillsText itself.
        if(!isRefillsEmpty) {
            if (shouldShowRefillsSection) {
                refillsSubtextTextView.setVisibility(View.VISIBLE);
                refillsSubtextTextView.setText(refills);
            } else {
                refillsText.setText(refills);
                // add color to the refills text
                if (MedicationUtil.isRefillDue(medication) || (medication.isRefillRequested() && medication.getRefillRequestDate() != null))
                    refillsText.setTextColor(ColorUtil.getColorOrBlack(this, R.color.wp_notification));
                else {
                    refillsText.setTextColor(ColorUtil.getColorOrBlack(this, R.color.wp_refilltextcolor));
                }
            }
            // Any refills text forces the section visible, even when showRefillStatus returned
            // false.
            shouldShowRefillsSection = true;
        }
        if (shouldShowRefillsSection) {
            View refillsFrameView = findViewById(R.id.wp_medicationbody_refillsframe);
            TextView refillButtonText = findViewById(R.id.wp_medicationbody_refillbutton_text);
            IPETheme theme = SessionManager.getThemeForCurrentOrganization();
            if (theme != null) {
                refillButtonText.setTextColor(theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR));
            }
            // The button frame stays only when refilling is allowed and the organization is not
            // external; otherwise the frame is hidden while the refills text remains.
            if (canRefill && !this.medication.getOrganization().isExternal()) {
                MyChartPatient patient = AppEnvironment.getCurrentPatient();
                // A null patient counts as not admitted.
                boolean shouldDisableRefill = patient != null && patient.isAdmitted();
                // Any one of these three conditions gives the disabled label and the
                // disabled-color icon, and disables both the frame and the text.
                if (shouldDisableRefill || admittedForMedRefill || !medication.isRefillable()) {
                    refillButtonText.setText(CustomStrings.getString(this, CustomStrings.StringType.RX_REFILL_BUTTON_TEXT_DISABLED));
                    ClickTracker.setTextViewIcon(this, refillButtonText,
                            R.drawable.wp_icon_refresh_alt, iconSize,
                            ColorUtil.getColorOrBlack(this, R.color.wp_DisabledButtonColor));
                    refillsFrameView.setEnabled(false);
                    refillButtonText.setEnabled(false);
                } else {
                    refillButtonText.setText(CustomStrings.getString(this, CustomStrings.StringType.RX_REFILL_BUTTON_TEXT_ENABLED));
                    // Without a theme, the enabled label keeps its text but gets no icon.
                    if (theme != null) {
                        int color = theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR);
                        ClickTracker.setTextViewIcon(this, refillButtonText,
                                R.drawable.wp_icon_refresh_alt, iconSize,
                                color);
                    }
                    refillsFrameView.setEnabled(true);
                    refillButtonText.setEnabled(true);
                }
            } else {
                refillsFrameView.setVisibility(View.GONE);
            }
        }else {
            refillTextContainerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPostCreateActivity(Bundle savedInstanceState)
    {

    }

    @Override
    public boolean validateResult(Object webServiceCode)
    {
        return false;
    }

    /**
     * A null organization leaves both views as the layout set them.
     */
    private void showExternalSource(OrganizationInfo organizationInfo)
    {
        if(organizationInfo == null)
        {
            return;
        }
        // External data shows the source organization name with the external icon; internal data
        // hides both views.
        if(organizationInfo.isExternal())
        {
            receivedFromText.setText(organizationInfo.getOrganizationName());
            receivedFromText.setVisibility(View.VISIBLE);
            externalDataIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            receivedFromText.setVisibility(View.GONE);
            externalDataIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the approval line. With a date, the date is formatted in long form together with the
     * prescriber name; with null, the wording names only the prescriber. The prescriber image is
     * updated in both cases.
     */
    private void showApprovedDate(Date approvedDate)
    {
        String locale;
        if (approvedDate != null) {
            locale = getString(R.string.wp_medicationbody_approved_on_date,
                    DateUtil.formatDate(this, approvedDate, DateUtil.DateFormatType.LONG),
                    medication.getPrescriberName());
        } else {
            locale = getString(R.string.wp_medicationbody_approved_by, medication.getPrescriberName());
        }
        prescribedDateText.setText(locale);
        showPrescriber(prescriberImage);
    }

    private void showPrescriber(ProviderImageView prescriberImage) {
        // The image is shown only when ProviderImageView reports it can load one for this
        // medication; otherwise it is set to GONE.
        if (ProviderImageView.canLoadImage(medication)) {
            prescriberImage.setVisibility(View.VISIBLE);
            prescriberImage.setImage(medication, medication.getPrescriberName());
        } else {
            prescriberImage.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header texts, then runs the other sections in a fixed order: external source,
     * refills, pharmacy, theme color and warnings. populateWarnings runs last and may hide the
     * pharmacy card that bindPharmacy just filled.
     */
    private void populateHeader(Medication medication)
    {
        TextView productNameText = findViewById(R.id.wp_medicationbody_productname);
        productNameText.setText(MedicationUtil.getProductName(medication, this));

        TextView commonNameText = findViewById(R.id.wp_medicationbody_commonname);
        //get the common name of the medication
        String medType = MedicationUtil.getCommonName(medication, this);
        // A blank common name hides its view instead of showing an empty line.
        if(!StringUtils2.isNullOrWhiteSpace(medType))
        {
            commonNameText.setText(medType);
        }
        else
        {
            commonNameText.setVisibility(View.GONE);
        }

        String rxNumberLabel = getString(R.string.wp_medicationbody_rxlabel, medication.getPrescriptionNumber());
        TextView prescriptionNumberText = findViewById(R.id.wp_medicationbody_prescriptionnumber);
        ActionUtil.setLabeledTextOrHide(prescriptionNumberText, medication.getPrescriptionNumber(), rxNumberLabel);
        showExternalSource(this.medication.getOrganization());
        populateRefills(medication);

        bindPharmacy(medication);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null)
        {
            productNameText.setTextColor(theme.getBrandedColor(this, IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }


        populateWarnings(medication);
    }

    /**
     * Shows the name, phone and address of the medication's pharmacy, each with its own click
     * actions. The whole card is hidden when there is no pharmacy or nothing in it can be shown.
     */
    private void bindPharmacy(Medication medication)
    {

        final Pharmacy pharmacy = medication.getPharmacy();
        if (pharmacy != null)
        {
            //Obtain pharmacy references
            TextView pharmacyNameTextView = findViewById(R.id.wp_medicationbody_pharmacyname);
            ActionUtil.setTextOrHide(pharmacyNameTextView, pharmacy.getName());
            TextView pharmacyPhoneNumberText = findViewById(R.id.wp_medicationbody_pharmacyphone);
            final View pharmacyCallRowView = findViewById(R.id.wp_medicationbody_pharmacycallbutton);
            TextView pharmacyCallTextView = pharmacyCallRowView.findViewById(R.id.wp_medicationbody_pharmacycalltext);
            final String phoneNumberString = pharmacy.getPhoneNumber();
            // The phone text and the call row share one click action; both are hidden together
            // when there is no number.
            if(!StringUtils2.isNullOrWhiteSpace(phoneNumberString))
            {
                IPETheme theme = SessionManager.getThemeForCurrentOrganization();
                if(theme != null) {
                    int color = theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR);
                    ClickTracker.setTextViewIcon(this, pharmacyCallTextView,
                            R.drawable.wp_icon_call, iconSize,
                            color);
                }
                pharmacyPhoneNumberText.setText(phoneNumberString);
                pharmacyPhoneNumberText.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ClickTracker.trackClick(v);
                        // The listener uses the final phone string captured at bind time.
                        ActionUtil.callPhoneNumber(MedicationBodyActivity.this, phoneNumberString);
                    }
                });
                pharmacyCallRowView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ClickTracker.trackClick(v);
                        ActionUtil.callPhoneNumber(MedicationBodyActivity.this, phoneNumberString);
                    }
                });
            }
            else
            {
                pharmacyPhoneNumberText.setVisibility(View.GONE);
                pharmacyCallRowView.setVisibility(View.GONE);
            }
            //getting and setting store location details
            TextView pharmacyLocationText = findViewById(R.id.wp_medicationBody_pharmacydirection);
            final View pharmacyDirectionRowView = findViewById(R.id.wp_medicationbody_pharmacydirectionbutton);
            TextView pharmacyDirectionTextView = pharmacyDirectionRowView.findViewById(R.id.wp_medicationbody_pharmacydirectiontext);
            String pharmacyAddress = pharmacy.getAddress();
            // The address line and the directions row both open directions; the address is read
            // again from the pharmacy at click time, while the displayed text is the formatted
            // copy.
            if(!StringUtils2.isNullOrWhiteSpace(pharmacyAddress))
            {
                IPETheme theme = SessionManager.getThemeForCurrentOrganization();
                if(theme != null) {
                    int color = theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR);
                    ClickTracker.setTextViewIcon(this, pharmacyDirectionTextView,
                            R.drawable.wp_icon_directions, iconSize,
                            color);
                }
                pharmacyLocationText.setText(TextUtil.formatAddress(pharmacyAddress));
                pharmacyLocationText.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ClickTracker.trackClick(v);
                        ActionUtil.openDirections(MedicationBodyActivity.this, pharmacy.getAddress(), v);
                    }
                });
                pharmacyDirectionRowView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ClickTracker.trackClick(v);
                        ActionUtil.openDirections(MedicationBodyActivity.this, pharmacy.getAddress(), v);
                    }
                });
            }
            else
            {
                pharmacyLocationText.setVisibility(View.GONE);
                pharmacyDirectionRowView.setVisibility(View.GONE);
            }

            //if all fields are empty, hide the pharmacy card view
            if(StringUtils2.isNullOrWhiteSpace(pharmacy.getName()) && pharmacyLocationText.getVisibility() == View.GONE && pharmacyPhoneNumberText.getVisibility() == View.GONE)
            {
               pharmacyLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            pharmacyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one warning card holding the text. When helpText is non-blank, a help icon is
     * appended and tapping the card shows helpText in a dialog. A null or blank helpText gives a
     * plain card with no click action.
     */
    private View createWarningCard(LayoutInflater inflater, String warningText, final String helpText)
    {
        // attachToRoot is false, so the card takes warningsHolder's layout params without being
        // added; the caller adds it.
        CardView warningLayout = (CardView)inflater.inflate(R.layout.wp_med_body_warnings, warningsHolder, false);
        TextView warningTextView = warningLayout.findViewById(R.id.wp_medicationbody_warningtext);

        if(!StringUtils2.isNullOrWhiteSpace(helpText))
        {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            Drawable icon = AppCompatResources.getDrawable(this, R.drawable.wp_icon_help);
            int dimes = getResources().getDimensionPixelSize(R.dimen.wp_general_row_icon_small_size);
            // An ImageSpan draws its drawable within the drawable's bounds, so the bounds must be
            // set or the icon has no size.
            icon.setBounds(0, 0, dimes, dimes);
            DrawableUtil.colorifyDrawable(icon, ColorUtil.getColorOrBlack(this, R.color.wp_text_tertiary));
            ImageSpan span = new ImageSpan(icon, ImageSpan.ALIGN_BASELINE);

            ssb.append(warningText);
            ssb.append("  ");
            // Two spaces are appended and only the last one is replaced by the icon, leaving the
            // first as a gap. For "Take with food" (14 chars), the length becomes 16 and the span
            // covers index 15 to 16.
            ssb.setSpan(span, ssb.length()-1, ssb.length(), 0);

            warningTextView.setText(ssb);
            warningLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    PhoneDialogUtil.showMessage(MedicationBodyActivity.this, helpText);
                }
            });
        }
        else
        {
            warningTextView.setText(warningText);
        }

        return warningLayout;
    }

    /**
     * Medication is Parcelable (it is read with getParcelable), so it travels in the intent under
     * "SelectMedication".
     */
    private void openRefillList() {
        Intent intent = new Intent(this, MedRefillListActivity.class);
        intent.putExtra("SelectMedication", medication);
        startActivity(intent);
    }

    /**
     * Adds warning cards and fills the instructions and prescriber lines. A pending update hides
     * the pharmacy, instructions and prescriber cards and shows only the pending warning;
     * otherwise a future start date adds its own warning. The possible-duplicate check runs after
     * either branch, so its card is the last one this method adds.
     */
    private void populateWarnings(Medication medication)
    {
        LayoutInflater inflater = getLayoutInflater();
        View instructionsCard = findViewById(R.id.wp_medicationbody_instructionscard);
        View priorAuthHelp = findViewById(R.id.wp_medicationbody_priorauthhelp);
        if (medication.isPendingUpdate())
        {
            pharmacyLayout.setVisibility(View.GONE);
            instructionsCard.setVisibility(View.GONE);
            findViewById(R.id.wp_medicationbody_prescribercard).setVisibility(View.GONE);

            View warningLayout = createWarningCard(inflater, getString(R.string.wp_medicationbody_pendUpdateWarning), getString(R.string.wp_medicationbody_pendUpdateHelp));
            warningsHolder.addView(warningLayout);
        }
        else
        {
            boolean shouldHideInstructions = medication.shouldHideInstructions();
            Date shortestDate = null;
            // Only a start date strictly after now counts, and only when instructions are not
            // hidden; such a medication also hides the pharmacy card.
            if (!shouldHideInstructions && (medication.getStartDate() != null) && medication.getStartDate().after(new Date()))
            {
                pharmacyLayout.setVisibility(View.GONE);
                View warningLayout = createWarningCard(inflater, getString(R.string.wp_medicationbody_futureStartDateWarning, DateUtil.formatDate(this, medication.getStartDate(), DateUtil.DateFormatType.LONG)), null);
                warningsHolder.addView(warningLayout);
            }

            String instructions = MedicationUtil.getInstructions(medication, this);
            TextView instructionsText = findViewById(R.id.wp_medicationbody_instructions);
            ActionUtil.setCardTextOrHide(instructionsCard, instructionsText, instructions);

            if(medication.needsPriorAuthorization())
            {
                priorAuthHelp.setVisibility(View.VISIBLE);
            }

            // Show the documentation or approved dates and the prescriber header
            if (medication.getApprovedDate() != null) {
                // Stays null when there is no approved date, which makes showApprovedDate use the
                // undated wording.
                shortestDate = medication.getApprovedDate();
            }

            if (medication.getStatus() != null)  {
                switch (medication.getStatus()) {
                    // Patient-reported medications show "documented by" with the prescriber name
                    // and no date; every other status, and a null status, go through
                    // showApprovedDate.
                    case kWPMedReportedPatient:
                        prescribedDateText.setText(getString(R.string.wp_medicationbody_documented_by, medication.getPrescriberName()));
                        showPrescriber(prescriberImage);
                        break;
                    default:
                        showApprovedDate(shortestDate);
                        break;
                }
            } else {
                showApprovedDate(shortestDate);
            }
        }

        if (medication.isPossibleDuplicate())
        {
            // With happyTogether set, the community wording is used; the explanation text is the
            // same in both cases.
            int stringId = happyTogether? R.string.wp_medicationbody_community_possibleduplicate_warning : R.string.wp_medicationbody_possibleduplicate_warning;
            View warningLayout = createWarningCard(inflater, getString(stringId), getString(R.string.wp_medicationbody_possibleduplicate_explanation));
            warningsHolder.addView(warningLayout);
        }
    }

    @Override
    public int getLayoutResourceId()
    {
        return R.layout.wp_med_medication_body;
    }

    @Override
    public void onComponentResume()
    {

    }

    /**
     * Records the click before starting MedRefillListActivity through openRefillList.
     */
    public void onRefillButtonClick(View view)
    {
        ClickTracker.trackClick(view);
        openRefillList();
    }

    @Override
    public void onComponentPause()
    {

    }

    @Override
    public boolean shouldShowBackButton()
    {
        return false;
    }

    @Override
    public boolean shouldShowMenu()
    {
        return false;
    }

    @Override
    public Object getRetainedState()
    {
        return null;
    }

    /**
     * Looks up its views by id, so the layout must already be set; populateHeader also needs the
     * medication and iconSize from onCreateActivity.
     */
    @Override
    public void setupViews()
    {
        // The title is the medications feature name, not the drug name.
        setTitle(BaseFeatureType.MEDICATIONS_LIST.getName(this));
        warningsHolder = findViewById(R.id.wp_medicationbody_warningsholder);
        prescribedDateText = findViewById(R.id.wp_medicationbody_prescribeddate);
        prescriberImage = findViewById(R.id.wp_medicationbody_prescriberimage);
        refillsText = findViewById(R.id.wp_medicationbody_refills);
        pharmacyLayout = findViewById(R.id.wp_medicationbody_pharmacylayout);
        receivedFromText = findViewById(R.id.wp_medication_received_from);
        externalDataIcon = findViewById(R.id.wp_external_data_icon);

        // Without a theme, the container keeps its layout background.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null)
        {
            View background = findViewById(R.id.wp_medicationbody_container);
            background.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        populateHeader(medication);
    }
}
