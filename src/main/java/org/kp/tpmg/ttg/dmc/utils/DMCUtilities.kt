package org.kp.tpmg.ttg.dmc.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

import org.kp.tpmg.ttg.dmc.R
import org.kp.tpmg.ttg.dmc.common.service.models.ConfigDetails
import org.kp.tpmg.ttg.dmc.common.service.models.DMCMembersModel
import org.kp.tpmg.ttg.dmc.common.service.models.ErrorCorrelation
import org.kp.tpmg.ttg.dmc.common.service.models.ErrorDetails
import org.kp.tpmg.ttg.dmc.common.service.models.ExecutionContext
import org.kp.tpmg.ttg.dmc.common.service.models.HealthPlanDescriptors
import org.kp.tpmg.ttg.dmc.common.service.models.MemberDemographics
import org.kp.tpmg.ttg.dmc.common.service.models.MemberName
import org.kp.tpmg.ttg.dmc.common.service.models.MemberPhotoIndicator
import org.kp.tpmg.ttg.dmc.common.service.models.MembershipAccountDetails
import org.kp.tpmg.ttg.dmc.common.service.models.MembershipCardData
import org.kp.tpmg.ttg.dmc.common.service.models.PharmacyInfo
import org.kp.tpmg.ttg.dmc.common.service.models.PrimaryCarePhysicianAddress
import org.kp.tpmg.ttg.dmc.common.service.models.UserInterface
import org.kp.tpmg.ttg.dmc.common.view.fragment.DMCMainBackFragment
import org.kp.tpmg.ttg.dmc.common.view.fragment.DMCMainFragment
import org.kp.tpmg.ttg.tpmglocalization.utilities.LocaleLoader
import org.kp.tpmg.ttg.tpmglocalization.utilities.LocalizedResources

class DMCUtilities {
    companion object {

        /** Custom method to set a link to a given "tel" prefixed phone number .
         * @param context Context of the activity
         * @param textView TextView to be linkified with phone number link
         * @param regex pattern of the phone numbers to be linkified
         */
        fun addLinksToPhoneNumber(context: Context, textView: TextView, regex: String) {
            val Pattern = Pattern.compile(regex)
            val scheme = "tel:"
            // The whole text of each regex match becomes the link, prefixed with "tel:".
            Linkify.addLinks(textView, Pattern, scheme)
        }

        /**
         * Helper function to check if external storage is mounted for reading/writing
         * false if media is shared, or if there are problems accessing it
         */
        fun isExternalStorageMounted(): Boolean {
            val storageState = Environment.getExternalStorageState()
            // MEDIA_MOUNTED_READ_ONLY and all other states return false.
            return if (Environment.MEDIA_MOUNTED == storageState) {
                true
            } else false
        }

        /**
         * check for presence of letters in a character sequence
         */
        fun containsCharacters(str:String) : Boolean{
            // Only ASCII letters count, so accented or non-Latin letters return false.
            return Pattern.compile("[a-zA-Z]").matcher(str).find()
        }

        /**
         * Method to convert Date of Birth string in the form of yyyy-MM-dd to MM/dd/yyyy
         */
        fun convertDob(dob: String): String {
            var dobString = ""
            // Locale.US keeps ASCII digits whatever the device locale. SimpleDateFormat is lenient
            // by default, so "2020-13-01" rolls over to 01/01/2021. "1985-07-04" gives
            // "07/04/1985", and any parse failure returns "".
            val parse = SimpleDateFormat( "yyyy-MM-dd", Locale.US)
            var date: Date
            try {
                date = parse.parse(dob)
                dobString = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date)
            } catch (e: Exception) { }
            return dobString
        }

        /**
         * Method creates a member card response list with dummy data and adds/removes them to meet the members card list count
         */
        fun createMemberCardsList(){
            // The range is fixed at the response list size on entry, and membersList is indexed by
            // the same i, so membersList must be at least that long. Each placeholder inserted at
            // i shifts every later response down by one.
            for(i in 0 until (DeviceOrientationManager.getInstance().dmcMemberCardResponseList ?: emptyList()).size){
                var membershipCardData: MembershipCardData? = null
                // A placeholder is inserted only when the member's MRN matches neither the
                // formatted nor the raw MRN of the response at the same index, ignoring case.
                // handleStrNull turns a null or "null" number into "" before comparing.
                if(!(DeviceOrientationManager.getInstance().membersList[i] as DMCMembersModel).memberMRN.equals(handleStrNull(DeviceOrientationManager.getInstance().dmcMemberCardResponseList?.get(i)?.membershipAccountDetails?.formattedMedicalRecordNumber),true) &&
                    !(DeviceOrientationManager.getInstance().membersList[i] as DMCMembersModel).memberMRN.equals(handleStrNull(DeviceOrientationManager.getInstance().dmcMemberCardResponseList?.get(i)?.membershipAccountDetails?.medicalRecordNumber),true)){
                    val configDetails = ConfigDetails(null, UserInterface("1033"))
                    val errorDetails = ErrorDetails("","",ErrorCorrelation("","","",""))
                    val healthPlanDescriptors = HealthPlanDescriptors("","", "","","")
                    val memberPhotoIndicator = MemberPhotoIndicator("")
                    val memberName = MemberName("",(DeviceOrientationManager.getInstance().membersList[i] as DMCMembersModel).memberFirstName + " " + (DeviceOrientationManager.getInstance().membersList[i] as DMCMembersModel).memberLastName,"","","","","")
                    val memberDemographics = MemberDemographics("","",memberName,"","")
                    val primaryCarePhysicianAddress = PrimaryCarePhysicianAddress("","","","","","","")
                    // Both MRN fields of the placeholder get the same member MRN. A null MRN
                    // yields null here, so no card is built for that member.
                    val membershipAccountDetails = (DeviceOrientationManager.getInstance().membersList[i] as DMCMembersModel).memberMRN?.let { memberMRN ->
                        (DeviceOrientationManager.getInstance().membersList[i] as DMCMembersModel).memberMRN?.let { medicalRecordNumber ->
                            MembershipAccountDetails("","",memberMRN,medicalRecordNumber,"","",primaryCarePhysicianAddress,"","","","","")
                        }
                    }
                    val pharmacyInfo = PharmacyInfo("","","")
                    val executionContext = ExecutionContext(emptyList(),emptyList(),emptyList())
                    if (membershipAccountDetails != null)  {
                        // Placeholders have no photo and no valid template, and every other field
                        // is blank, so they carry only the member's name and MRN.
                        membershipCardData = MembershipCardData(
                            configDetails, errorDetails,
                            healthPlanDescriptors, legalDisclaimers = null, logosAndURLs = null, memberDemographics = memberDemographics,
                            memberPhotoIndicator = memberPhotoIndicator, membershipAccountDetails = membershipAccountDetails, membershipPlanInfo = null, miscCardAttributes = null, pharmacyInfo = pharmacyInfo,
                            serviceContactDetails = null, memberInfoHash = "", photoSupported = false, validTemplate = false, executionContext = executionContext
                        )
                    }
                    if (membershipCardData != null) {
                        DeviceOrientationManager.getInstance().dmcMemberCardResponseList?.add(i,membershipCardData)
                    }
                }
            }
            // Appends placeholders for members beyond the end of the response list. Each one is
            // added at the member's own index, keeping cards aligned with membersList.
            if(DeviceOrientationManager.getInstance().membersList.size > (DeviceOrientationManager.getInstance().dmcMemberCardResponseList ?: emptyList()).size){
                for(l in (DeviceOrientationManager.getInstance().dmcMemberCardResponseList?.size ?: 0) until DeviceOrientationManager.getInstance().membersList.size){
                    val configDetails = ConfigDetails(null, UserInterface("1033"))
                    val errorDetails = ErrorDetails("","",ErrorCorrelation("","","",""))
                    val healthPlanDescriptors = HealthPlanDescriptors("","", "","","")
                    val memberPhotoIndicator = MemberPhotoIndicator("")
                    val memberName = MemberName("",(DeviceOrientationManager.getInstance().membersList[l] as DMCMembersModel).memberFirstName + " " + (DeviceOrientationManager.getInstance().membersList[l] as DMCMembersModel).memberLastName,"","","","","")
                    val memberDemographics = MemberDemographics("","",memberName,"","")
                    val primaryCarePhysicianAddress = PrimaryCarePhysicianAddress("","","","","","","")
                    val membershipAccountDetails = (DeviceOrientationManager.getInstance().membersList[l] as DMCMembersModel).memberMRN?.let { memberMRN ->
                        (DeviceOrientationManager.getInstance().membersList[l] as DMCMembersModel).memberMRN?.let { medicalRecordNumber ->
                            MembershipAccountDetails("","",memberMRN,medicalRecordNumber,"","",primaryCarePhysicianAddress,"","","","","")
                        }
                    }
                    val pharmacyInfo = PharmacyInfo("","","")
                    val executionContext = ExecutionContext(emptyList(),emptyList(),emptyList())
                    val membershipCardData = if(membershipAccountDetails != null) {
                        MembershipCardData(
                            configDetails, errorDetails,
                            healthPlanDescriptors, legalDisclaimers = null, logosAndURLs = null, memberDemographics = memberDemographics,
                            memberPhotoIndicator = memberPhotoIndicator, membershipAccountDetails = membershipAccountDetails, membershipPlanInfo = null, miscCardAttributes = null, pharmacyInfo = pharmacyInfo,
                            serviceContactDetails = null, memberInfoHash = "", photoSupported = false, validTemplate = false, executionContext = executionContext
                        )
                    } else null
                    if (membershipCardData != null) {
                        DeviceOrientationManager.getInstance().dmcMemberCardResponseList?.add(l,membershipCardData)
                    }
                }
            }
            // Deduplication runs after both passes, so a placeholder equal to an existing card is
            // dropped before listCreated is set.
            removeDuplicateCards()
            DeviceOrientationManager.getInstance().listCreated = true
        }

        fun removeDuplicateCards() {
            val newList = mutableListOf<MembershipCardData>()
            DeviceOrientationManager.getInstance().dmcMemberCardResponseList?.forEach { element ->
                if (!newList.contains(element)) {
                    newList.add(element)
                }
            }
            // The list is replaced with a new instance, so references to the old list held
            // elsewhere will not see the result.
            DeviceOrientationManager.getInstance().dmcMemberCardResponseList = newList
        }

        /**
         * Removes non numeric character from a string and formats that string to US phone number format
         */
        fun formatStringPhoneNumberToUS(stringPhoneNum: String): String {
            // Stripping all non-digits first means the optional brackets, dots and dashes in the
            // pattern never match. matches() then accepts exactly 10 digits. "510.555.0123" gives
            // "(510) 555-0123", while "+1 510 555 0123" has 11 digits and gives "".
            val sanitizeMRN = stringPhoneNum.replace ("[^0-9]".toRegex(), "")
            val matcher = Pattern.compile("^\\(?([0-9]{3})\\)?[-. ]?([0-9]{3})[-. ]?([0-9]{4})").matcher(sanitizeMRN)
            return if (matcher.matches()) {
                matcher.replaceFirst("($1) $2-$3")
            } else {
                ""
            }
        }

        /**
         * Helper to instantiate a 'back-of-card' page. All templates use the same page.
         */
        fun getBackFragmentForTemplateId(templateID: String?): Fragment {
            return DMCMainBackFragment()
        }

        /**
         * Helper to get the current activity screen brightness setting
         */
        fun getBrightness(context: Context, activity: Activity): Float {
            val lWindow = activity.window
            val layoutParams = lWindow.attributes
            // -1 (BRIGHTNESS_OVERRIDE_NONE) means the window follows the system brightness.
            return layoutParams.screenBrightness
        }

        /**
         * Returns the correlation id for a web service request
         * the correlation id is used for tracing issues
         * with a given web service call
         * @return a valid UUID
         */
        fun getCorrelationID(): String {
            return UUID.randomUUID().toString()
        }

        /**
         * Returns the density bucket name of the device screen
         * @return ldpi, mdpi, hdpi, xhdpi, xxhdpi or xxxhdpi
         */
        fun getDeviceDensity(ctx: Context): String = when (ctx.resources.displayMetrics.densityDpi) {
            // Any densityDpi not listed, including tvdpi and intermediate values, maps to
            // "xxxhdpi".
            DisplayMetrics.DENSITY_LOW -> "ldpi"
            DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
            DisplayMetrics.DENSITY_HIGH -> "hdpi"
            DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
            DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
            else -> "xxxhdpi"
        }

        /**
         * Get a list of email clients existing on the phone. Gmail and Outlook etc
         */
        fun getEmailClients(context: Context): List<ResolveInfo> {
            val packageManager = context.packageManager
            // Querying preferred emailer first
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:user@mail.example"))
            //Creating list of all intents to get packages
            var resolveInfo = packageManager.queryIntentActivities(emailIntent, 0)
            // if no preferred emailer found, go with default Intent.ACTION_SEND_MULTIPLE
            if (resolveInfo.isEmpty()) {
                // Fallback: any app accepting the message/rfc822 type for a multi-item send.
                val emailIntent2 = Intent(Intent.ACTION_SEND_MULTIPLE)
                emailIntent2.type = "message/rfc822"
                resolveInfo = packageManager.queryIntentActivities(emailIntent2, 0)
            }
            return resolveInfo
        }

        /**
         * Method to get the full image path.
         */
        fun getFilePath(storagePath: File?, name: String?, emailAttachmentName: String): String {
            val builder = StringBuilder()
            builder.append(storagePath?.absolutePath)
            builder.append("/")
            builder.append(emailAttachmentName)
            builder.append("_")
            if (name != null) {
                // Caps the label at 70 characters, so "card_" plus a long name never exceeds 70
                // characters of name before ".jpg".
                val length = if (name.length <= 70) name.length else 70
                val cardLabelTrimmed = name.substring(0, length)
                builder.append(cardLabelTrimmed)
            }
            builder.append(".jpg")
            val mFilePath = builder.toString()
            return mFilePath
        }

        /**
         * Helper to instantiate a 'front-of-card' page. All templates use the same page.
         */
        fun getFrontFragmentForTemplateId(templateID: Any, position: Int): Fragment =
            DMCMainFragment()

        /**
         * Method which generates a file name based on the URL provided. The name is cleansed to contain only letters and numbers.
         * Also a '_' and length of the URL is put in the end.
         */
        fun getImageFilePathFromURL(context: Context, storagePath: File, url: String): String {
            val partsOfImageURL = url.split("/".toRegex()).toTypedArray()
            val imageName = partsOfImageURL[partsOfImageURL.size - 1].replace("[^A-Za-z0-9]+".toRegex(), "").lowercase(getLocale(context))
            val imageNameTrimmed = imageName.substring(0, if (imageName.length > 70) 70 else imageName.length)
            val uniqueImageName = imageNameTrimmed + "_" + url.length
            return storagePath.absolutePath + "/" + uniqueImageName
        }

        /**
         * Returns the primary locale of the current resources configuration.
         */
        fun getLocale(context: Context): Locale {
            val configuration = context.resources.configuration
            return configuration.locales.get(0)
        }

        /**
         * Returns language string value from defined resource values.
         * @param context
         * @param resourceMap - loaded language resources.
         * @param key - key for the defined resource.
         */
        fun getStringOnKey(context: Context, resourceMap: Map<String, String>, key: String): String{
            // The map value wins when it is present and not blank. Otherwise the key must name a
            // string resource in the app package. getIdentifier returns 0 for an unknown name, and
            // getString(0) throws.
            return if (!isEmpty(key) && resourceMap.containsKey(key) && !isEmpty(resourceMap[key])) {
                handleStrNull(resourceMap[key])
            } else {
                val memberString = context.packageName
                context.getString(
                    context.resources.getIdentifier(
                        key,
                        "string",
                        memberString
                    )
                )
            }
        }

        fun handleStrNull(sourceStr: String?): String {
            // Null, "" and "null" in any case all map to "". Any other value is returned
            // unchanged.
            return if (sourceStr.isNullOrEmpty() || "null".equals(sourceStr,true)) "" else sourceStr
        }

        fun hideSoftKeyboard(activity: Activity) {
            // Without a focused view there is no window token to hide the keyboard from.
            if (activity.currentFocus == null){
                return
            }
            val inputMethodManager = activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 2)
        }

        /**
         * Method to initialize the Locale if it is either first time the app boots or when Locale changes
         */
        fun initializeLocale(context: Context) : Map<String, String> {
            val localeLoader = LocaleLoader()
            // Resources are reloaded only when the configuration language differs from the one
            // LocalizedResources last loaded. The shared map is returned either way.
            if (isLocaleChanged(context)) {
                val locale = getLocale(context).language
                localeLoader.loadResourceOnLocale(context, locale)
            }
             return LocalizedResources.getInstance().resourceMap
        }

        /**
         * Utility to check if a given string consists only of empty spaces or if is null or blank
         * @return true if above is the case; false otherwise
         */
        fun isEmpty(sourceStr: String?): Boolean {
            // A null value, "", and "null" in any letter case all count as empty.
            if (sourceStr.isNullOrEmpty() || "null".equals(sourceStr,true))
                return true
            // check for empty spaces, return true in case only empty spaces exists
            var startIndx = 0
            var endIndx = sourceStr.length - 1
            var startFound = false

            while (startIndx <= endIndx) {
                val `val` = if (!startFound) sourceStr[startIndx] else sourceStr[endIndx]
                // Every character up to and including the space counts as blank, which covers
                // tabs, newlines and other control characters. "  \t " is empty.
                val isEmptySpace = `val` <= ' '

                if (!startFound) {
                    if (!isEmptySpace) startFound = true else startIndx += 1
                }
                else {
                    if (!isEmptySpace)
                        break
                    else
                        endIndx -= 1
                }
            }
            val textStr = sourceStr.subSequence(startIndx, endIndx + 1).toString()
            return (textStr.isEmpty())
        }

        /**
         * Helper to get the current locale set in reso values
         * comparing with the locale from Resources Configuration
         */
        fun isLocaleChanged(context: Context): Boolean {
            val configuration = context.resources.configuration
            val locale = configuration.locales.get(0)
            // Only the language is compared, ignoring case, so a region-only change does not count
            // as a locale change.
            return !(locale.language).equals(LocalizedResources.getInstance().languageSet, true)
        }

        /**
         * Utility method to evaluate if templateID is valid or not
         * @return true if valid; false otherwise
         */
        fun isValidTemplateId(templateID: String?): Boolean {
            if (isEmpty(templateID)) return false
            // Only these fixed template IDs are valid. createMemberCardsList builds its
            // placeholders with "1033".
            return (templateID == "1033" || templateID== "1010" || templateID== "1006" || templateID== "1030" || templateID== "1029"
                    || templateID== "1011" || templateID== "1012")
        }

        /**
         *Joining user first, middle and last name
         * @return string of joined member names
         */
        fun joinFirstMiddleLastName(context: Context, firstName: String?, middleName: String?, lastName: String?): String {
            val memberNameBuilder = StringBuilder()
            val isFirstNameNull = isEmpty(firstName)
            // Parts are uppercased in the current locale and joined with single spaces. When the
            // first name is empty, the result starts with a space.
            if (!isFirstNameNull) {
                memberNameBuilder.append(firstName?.uppercase(getLocale(context)))
            }
            if (!isEmpty(middleName)) {
                memberNameBuilder.append(" ").append(middleName?.uppercase(getLocale(context)))
            }
            if (!isEmpty(lastName)) {
                memberNameBuilder.append(" ").append(lastName?.uppercase(getLocale(context)))
            }
            return memberNameBuilder.toString()
        }

        /**
         * Method to launch external browser window.
         */
        fun launchExternalBrowser(mContext: Context, url: String) {
            val map = initializeLocale(mContext)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets this start from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val chooser = Intent.createChooser(intent, getStringOnKey(mContext,map,"choose_browser"))
            if (chooser.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(chooser)
            } else {
                mContext.startActivity(intent)
            }
        }

        fun resetDMCRunTimeAndImagesData(context: Context) {
            DeviceOrientationManager.getInstance().resetDmcData()
        }

        /**
         * The attributes must be assigned back to the window for the new brightness to take
         * effect.
         */
        fun setBrightness(context: Context, activity: Activity, brightness: Float) {
            //get the current window attributes
            val layoutParams = activity.window.attributes
            //set the brightness of this window
            layoutParams.screenBrightness = brightness
            //apply attribute changes to this window
            activity.window.attributes = layoutParams
        }

        /**
         * Set Custom Link Styling - underline removed, link color applied & links linkified
         */
        fun setStylingToLinks(mContext: Context, textView: TextView, color: Int?) {
            val s = SpannableString(textView.text)
            val links = s.getSpans(0, s.length, URLSpan::class.java)
            for (span in links) {
                val start = s.getSpanStart(span)
                val end = s.getSpanEnd(span)
                // The original URLSpan is removed first so that only the replacement span handles
                // clicks on this range.
                s.removeSpan(span)
                val url = span.url
                if (url.contains("tel:")) {
                    val newSpan = object : URLSpanNoUnderline(url, false) {
                        override fun onClick(view: View) {
                            // Drops the four-character "tel:" prefix. Numbers longer than 10
                            // characters are reduced to digits. Exactly 10 digits are formatted,
                            // so "510-555-0123" becomes "5105550123" and then "(510) 555-0123". If
                            // more than 10 digits remain, the raw text after the prefix is shown.
                            // Numbers of 10 characters or fewer that are not all digits pass
                            // through unchanged.
                            var phoneNumber = url.substring(4)
                            if (phoneNumber.length > 10) {
                                phoneNumber = phoneNumber.replace ("[^0-9]".toRegex(), "")
                            }
                            when {
                                phoneNumber.length == 10 -> {
                                    phoneNumber = formatStringPhoneNumberToUS(phoneNumber)
                                }
                                phoneNumber.length > 10 -> {
                                    phoneNumber = url.substring(4)
                                }
                            }
                            showCallDialog(mContext, phoneNumber)
                        }
                    }
                    // INCLUSIVE_INCLUSIVE lets the span grow when text is inserted at either edge.
                    s.setSpan(newSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                } else if (url.startsWith("https") || url.startsWith("http")) {
                    val newSpan = object : URLSpanNoUnderline(url, false) {
                        override fun onClick(view: View) {
                            launchExternalBrowser(mContext, url)
                        }
                    }
                    s.setSpan(newSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                } else {
                    val newSpan = URLSpanNoUnderline(url, false)
                    s.setSpan(newSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
                s.setSpan(TextAppearanceSpan(mContext, color ?: 0), start, end, 0)
            }
            textView.text = s
        }

        fun setupStorage(context: Context, shouldRecursiveDeleteIfFolderExists: Boolean): File {
            // Alternate 'storage' space internal to app = "context.getFilesDir()".'
            var mainDirectory: File? = context.filesDir
            if (isExternalStorageMounted()) {
                // The second file (externalFilesDirs[1]) is the physical "external" SD card,
                // the first file (externalFilesDirs[0]) is "emulated" storage on internal memory
                val externalFilesDirs = ContextCompat.getExternalFilesDirs(context, null)
                // Index 0 is the primary storage location. Any removable card that is listed comes
                // after it.
                mainDirectory = externalFilesDirs[0]
            }
            // The leading slash in the child is still resolved under mainDirectory.
            val imageStorage = File(mainDirectory,"/images/dmc")

            // When requested, previously stored images are wiped before the directory is recreated
            // empty.
            if (shouldRecursiveDeleteIfFolderExists && imageStorage.exists()) {
                FileUtils.deleteCompleteFolderRecursively(imageStorage)
            }

            // This will create both the main images directory and sub dmc directory
            imageStorage.mkdirs()
            return imageStorage
        }

        /**
         * Custom method to show call dialog box
         * @param context Context of the activity
         * @param phoneNumber phone number to call
         */
        fun showCallDialog(context: Context, phoneNumber: String) {
            val map = initializeLocale(context)
            val builder = AlertDialog.Builder(context)
            val call = getStringOnKey(context, map,"call")
            val cancel = getStringOnKey(context, map,"cancel")
            builder.setMessage(call + " " + phoneNumber)
                .setNegativeButton(cancel) { _, _ ->
                }
                .setPositiveButton(call) { _, _ ->
                    DialerUtilities.showPhoneNumberDialer(context, phoneNumber)
                }
            val dialog = builder.create()
            // Tapping outside does not dismiss the dialog, but the back key still cancels it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }

        /**
         * Custom method to display progress dialog
         * @param context Context of the activity
         * @param message String to be shown in dialog
         */
        fun showProgressDialog(context: Context, message: String?): AlertDialog {
            val builder = AlertDialog.Builder(context)
            val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogLayout = inflater.inflate(R.layout.progress_dialog, null)
            val progress_msg = dialogLayout.findViewById(R.id.tv_cancel_appt_text) as TextView
            progress_msg.text = message
            builder.setView(dialogLayout)
            // The returned dialog is not shown yet and cannot be cancelled by the user, so the
            // caller must show and dismiss it.
            builder.setCancelable(false)
            return builder.create()
        }
    }
}
