/*
 * Shows the back of a membership card. onCreateView reads MembershipCardData from the arguments,
 * and populateCardDetails turns its contacts, addresses, notes and disclaimers into TextViews and
 * inflated rows. These are appended, in call order, to binding.contactContainer and
 * binding.disclaimerContainer. The options menu has share and sign-out items: share opens a
 * consent or error dialog based on the email response cached on DeviceOrientationManager, and
 * sign-out sends an in-app broadcast. A receiver registered in onCreate and the shouldShowSignout
 * callback both switch which of those two items is visible. Call order matters: onAttach sets
 * context and the tracker, onCreateView sets resourceMap, and the menu and onResume read both.
 */
package org.kp.tpmg.ttg.dmc.common.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import org.kp.tpmg.ttg.dmc.R
import org.kp.tpmg.ttg.dmc.common.listeners.CjaTrackerListener
import org.kp.tpmg.ttg.dmc.common.service.asynctask.ShareImageTask
import org.kp.tpmg.ttg.dmc.common.service.models.ContactAddress
import org.kp.tpmg.ttg.dmc.common.service.models.MembershipCardData
import org.kp.tpmg.ttg.dmc.common.service.models.ServiceContactDetail
import org.kp.tpmg.ttg.dmc.common.service.viewmodel.EmailConsentViewModel
import org.kp.tpmg.ttg.dmc.databinding.DcmmainBacksideFragmentBinding
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities
import org.kp.tpmg.ttg.dmc.utils.DeviceOrientationManager
import org.kp.tpmg.ttg.tpmglocalization.callbacks.SignOutCallbackListener
import org.kp.tpmg.preventivecare.alpha.utilities.Utils as FontUtils

/**
 * Implements SignOutCallbackListener so the host can change sign-out visibility through
 * shouldShowSignout, the same path the toggle broadcast takes.
 */
class DMCMainBackFragment : BaseFragment(), SignOutCallbackListener {

    /**
     * Filled from the arguments in onCreate; screenshot defaults to "no", and only a
     * case-insensitive "yes" starts the image share after layout.
     */
    var screenshot: String? = null
    var filePath: String? = null
    var medicalRecNo: String? = null
    /**
     * When true, the fragment skips the options menu and the toolbar title.
     */
    private var shareDmcImage = false
    private lateinit var binding: DcmmainBacksideFragmentBinding
    private var membershipCardData: MembershipCardData? = null
    private lateinit var viewModel: EmailConsentViewModel
    /**
     * Held so this one listener instance can be registered on the root's view tree; it removes
     * itself after its first callback.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private lateinit var cjaTrackerListener: CjaTrackerListener
    /**
     * Localized strings loaded in onCreateView; every getStringOnKey call in this class reads it,
     * so none of them may run before that point.
     */
    private lateinit var resourceMap: Map<String, String>
    /**
     * Set in onAttach and used throughout, including for registering and unregistering the
     * receiver, so both calls use the same object.
     */
    private lateinit var context: Context
    private var shareMenuItem: MenuItem? = null
    private var signOutMenuItem: MenuItem? = null
    /**
     * Kept from onCreateOptionsMenu so later visibility changes can find the items; stays null
     * when the menu is never created.
     */
    private var optionsMenu: Menu? = null

    /**
     * Handles the in-app "SIGN_OUT_TOGGLE" broadcast; a missing "TOGGLE_ON_OFF" extra counts as
     * false, which hides sign-out and shows share.
     */
    private val toggleReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isActive = intent.getBooleanExtra("TOGGLE_ON_OFF", false)
            updateSignOutVisibility(isActive)
        }
    }

    companion object {
        /**
         * Stores the container id under "name", which onCreateView reads back with
         * requireArguments and passes to setIdcontainer.
         */
        fun newInstance(containerId: Int): DMCMainBackFragment = DMCMainBackFragment().apply {
            arguments = Bundle().apply { putInt("name", containerId) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Throws ClassCastException when the host context does not implement CjaTrackerListener,
        // so only such hosts can attach this fragment.
        cjaTrackerListener = context as CjaTrackerListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(EmailConsentViewModel::class.java)

        arguments?.let {
            medicalRecNo = it.getString("MedicalRecNo")
            // Missing keys fall back to defaults: "no" for Screenshot, null for FilePath, and
            // false for shareDMCImage.
            screenshot = it.getString("Screenshot", "no")
            filePath = it.getString("FilePath", null)
            shareDmcImage = it.getBoolean("shareDMCImage")
        }

        if (!shareDmcImage) {
            setHasOptionsMenu(true)
        }

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the matching
        // unregister call is in onDestroy.
        ContextCompat.registerReceiver(context, toggleReceiver,
            IntentFilter("SIGN_OUT_TOGGLE"),
            ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Clearing first stops items from the host, or from an earlier call, from piling up before
        // this menu's own items are inflated.
        menu.clear()
        inflater.inflate(R.menu.dmc_kp_menu_share, menu)
        optionsMenu = menu

        // Title and content description both come from resourceMap, which onCreateView must have
        // filled before the menu is built.
        val logoutMenuItem = menu.findItem(R.id.signOut)
        logoutMenuItem.apply {
            title = DMCUtilities.getStringOnKey(
                context,
                resourceMap,
                "sign_off_text"
            )
            contentDescription = DMCUtilities.getStringOnKey(
                context,
                resourceMap,
                "sign_off_text"
            )
        }
        shareMenuItem = menu.findItem(R.id.menu_share)
        shareMenuItem?.setOnMenuItemClickListener {
            val dmcEmailResponse = DeviceOrientationManager.getInstance().dmcEmailResponse
            // Without a cached email response, or without its consent copy, there is nothing to
            // show, so the error dialog takes the place of the consent dialog.
            if(dmcEmailResponse == null || dmcEmailResponse.emailConsentCopy == null) {
                // Show error alert dialog
                showShareErrorDialog(context)
            }
            else {
                // The consent dialog is shown only while the fragment is attached to an activity.
                if (null != activity) {
                    val title = DMCUtilities.getStringOnKey(
                        context,
                        resourceMap,
                        "dmc_alert_privacy_warning_title"
                    )
                    showConsentDialog(context, title, dmcEmailResponse?.emailConsentCopy ?: "")
                }
            }
            // Returning false leaves the click unconsumed, so the normal options item dispatch
            // still runs after this listener.
            false
        }
        signOutMenuItem = menu.findItem(R.id.signOut)
        signOutMenuItem?.setOnMenuItemClickListener {
            // setPackage keeps the sign-out broadcast inside this app; the listener then returns
            // true to consume the click.
            val intent = Intent("SIGN_OUT_NAVIGATION").apply {
                setPackage(context.packageName)
            }
            context.sendBroadcast(intent)
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        resourceMap = DMCUtilities.initializeLocale(context)
        // requireArguments throws if the fragment was created without arguments, so it must be
        // built through newInstance or with an equivalent Bundle.
        val id = this.requireArguments().getInt("name")
        setIdcontainer(id)

        arguments?.let {
            // Card data is optional; when it is absent, populateCardDetails adds no rows.
            if (it.getSerializable("memberData") != null) {
                membershipCardData =
                    it.getSerializable("memberData") as MembershipCardData
            }
        }

        binding = DcmmainBacksideFragmentBinding.inflate(inflater, container, false)

        binding.frontOfCardText.setOnClickListener { onCardFrontClick(it) }

        DMCUtilities.hideSoftKeyboard(requireActivity())

        // Runs after layout so that ShareImageTask receives a measured root view. The listener
        // removes itself on its first call whether or not it shared, so the task runs at most once
        // per registration.
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isAdded && isVisible) {
                    AppLogger.info(" FIle path: $filePath")
                    if ("yes".equals(screenshot, ignoreCase = true)) {
                        ShareImageTask(
                            activity, binding.root, filePath,
                            2
                        ).invoke()
                    }
                }
                binding.root.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        }

        populateCardDetails()

        if (isAdded) {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
        updateUIDynamicString()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate and uses the same context object.
        context.unregisterReceiver(toggleReceiver)
    }

    private fun onPhoneClick(view: View) {
        // The number comes from the row's tag, which addPhoneRow sets to the displayed number.
        val phoneNumber = view.tag.toString()
        DMCUtilities.showCallDialog(context, phoneNumber)
    }

    private fun updateSignOutVisibility(show: Boolean) {
        // Does nothing until onCreateOptionsMenu has stored the menu; each call sets share to the
        // opposite of sign-out, e.g. show=true shows sign-out and hides share.
        optionsMenu?.let { menu ->
            menu.findItem(R.id.signOut)?.let { signOutItem ->
                val shareItem = menu.findItem(R.id.menu_share)
                if (!show){
                    signOutItem.isVisible = false
                    shareItem?.isVisible= true
                }else{
                    signOutItem.isVisible = true
                    shareItem?.isVisible= false
                }
            }
        }
    }

    private fun onCardFrontClick(view: View) {

         // The tracked page and page-path values depend on whether the card was opened from the
         // landing page; the card flips only after the event is logged.
         cjaTrackerListener.logCJAClickMartEventDMC(
            context,
            "click_mart_element",
            "",
            "DMCMainBackFragment",
                if (DeviceOrientationManager.getInstance()
                        .isComingFromLandingPage
                ) "Homescreen" else "Settings & Profile",
            "Front of card",
            "Member ID Card",
            "DMC", if (DeviceOrientationManager.getInstance()
                    .isComingFromLandingPage
            ) "Homescreen | DMC" else "Settings & Profile | DMC",
                ""
        )
        flipCard(true, Bundle())

    }

    // Sets the localized text of the front-of-card link
    private fun updateUIDynamicString() {
        binding.frontOfCardText.text = (DMCUtilities.getStringOnKey(
            context,
            resourceMap,
            "front_of_card"
        ))
    }

    /**
     * Views are appended and never cleared, so each call adds another full set. For each service
     * contact detail, phone rows come before its addresses. In the disclaimer area, the order is
     * note, then website URL, then the seven disclaimer fields in the fixed order below.
     */
    fun populateCardDetails() {
        membershipCardData?.let { data ->
            data.serviceContactDetails?.takeIf { it.isNotEmpty() }?.forEach { detail ->
                addContactPhoneNumbers(detail)
                addContactAddresses(detail)
            }
            // The payer id note is added only for the four listed template ids, and only when the
            // payer id is non-empty.
            data.configDetails?.userInterface?.templateId?.let { templateId ->
                if (!DMCUtilities.isEmpty(templateId) && 
                    (templateId == "1033" || 
                     templateId == "1010" || 
                     templateId == "1011" || 
                     templateId == "1012")) {
                    (data.miscCardAttributes?.payerId as String?)?.let { payerId ->
                        if (!DMCUtilities.isEmpty(payerId)) {
                            addNoteText(payerId)
                        }
                    }
                }
            }
        
            // The website URL appears above all the legal disclaimers because it is appended to
            // the same container first.
            data.logosAndURLs?.kpWebsiteUrl?.let { url ->
                if (!DMCUtilities.isEmpty(url)) {
                    addLinkedDisclaimer(url)
                }
            }
            val legalDisclaimers = data.legalDisclaimers
            // Each disclaimer that is null or empty is skipped; the rest stack in this fixed order
            // regardless of their content.
            legalDisclaimers?.let {
                it.disclaimer911?.let { disclaimer ->
                    if (!DMCUtilities.isEmpty(disclaimer)) {
                        addDisclaimer(disclaimer)
                    }
                }
                it.emergencyCareDisclaimer?.let { disclaimer ->
                    if (!DMCUtilities.isEmpty(disclaimer)) {
                        addDisclaimer(disclaimer)
                    }
                }
                it.idCardIdentificationOnlyDisclaimer?.let { disclaimer ->
                    if (!DMCUtilities.isEmpty(disclaimer)) {
                        addDisclaimer(disclaimer)
                    }
                }
                (it.otherDisclaimer1 as String?)?.let { disclaimer ->
                    if (!DMCUtilities.isEmpty(disclaimer)) {
                        addDisclaimer(disclaimer)
                    }
                }
                (it.otherDisclaimer2 as String?)?.let { disclaimer ->
                    if (!DMCUtilities.isEmpty(disclaimer)) {
                        addDisclaimer(disclaimer)
                    }
                }
                it.precertificationDisclaimer?.let { disclaimer ->
                    if (!DMCUtilities.isEmpty(disclaimer)) {
                        addDisclaimer(disclaimer)
                    }
                }
                it.entityRelationshipDisclaimer?.let { disclaimer ->
                    if (!DMCUtilities.isEmpty(disclaimer)) {
                        addDisclaimer(disclaimer)
                    }
                }
            }
        }
    }

    fun addContactAddresses(serviceContactDetail: ServiceContactDetail) {
        serviceContactDetail.contactAddress?.takeIf { it.isNotEmpty() }?.forEach { address ->
            address.addressLabel?.takeIf { !DMCUtilities.isEmpty(it) }?.let { addBoldLabel(it) }
            address.addressLine1?.takeIf { !DMCUtilities.isEmpty(it) }?.let { addTextView(it) }
            address.addressLine2?.takeIf { !DMCUtilities.isEmpty(it) }?.let { addTextView(it) }
            val formattedAddress = formatAddress(address)
            if (!DMCUtilities.isEmpty(formattedAddress)) {
                addTextView(formattedAddress)
            }
            // Template id "1028" is accepted outside the emptiness check, while the other three
            // ids pass through it first.
            val templateId = membershipCardData?.configDetails?.userInterface?.templateId
            if ((!DMCUtilities.isEmpty(templateId) &&
                listOf("1033", "1030", "1029")
                    .contains(templateId)) ||
                templateId == "1028"
            ) {

                (address.miscText as String?)?.takeIf { !DMCUtilities.isEmpty(it) }?.let { addTextView(it) }
            }
        }

        serviceContactDetail.otherContactInfo?.takeIf { it.isNotEmpty() }?.forEach { otherInfo ->
            otherInfo.otherContactLabel?.takeIf { !DMCUtilities.isEmpty(it) }?.let {
                addBoldLabel(
                    it
                )
            }
            // With no label above it, the details take the top spacing the bold label would have
            // given (both use margin_medium_12), so the gap between groups stays the same.
            otherInfo.otherContactDetails?.takeIf { !DMCUtilities.isEmpty(it) }?.let {
                if (!DMCUtilities.isEmpty(otherInfo.otherContactLabel)) {
                    addLinkedText(it, false)
                } else {
                    addLinkedText(it, true)
                }
            }
        }
    }

    /**
     * The group label is added whenever it is non-null, with no emptiness check, and it always
     * comes before the phone rows.
     */
    fun addContactPhoneNumbers(serviceContactDetail: ServiceContactDetail) {
        serviceContactDetail.contactGroupLabel?.let {
            addContactGroupLabel(it)
        }

        // Each non-empty number gets its own row with the shared phone label, in this order:
        // in-network toll, in-network toll-free, out-of-network toll, out-of-network toll-free.
        // For example, a phone with both in-network numbers yields two rows with the same label.
        serviceContactDetail.contactPhoneNumber?.takeIf { it.isNotEmpty() }?.forEach { phone ->
            phone.inNetwork?.voice?.let {
                if (!DMCUtilities.isEmpty(it.tollNumber)) {
                    addPhoneRow(phone.phoneLabel, it.tollNumber)
                }
                if (!DMCUtilities.isEmpty(it.tollFreeNumber)) {
                    addPhoneRow(phone.phoneLabel, it.tollFreeNumber)
                }
            }
            phone.outOfNetwork?.voice?.let {
                if (!DMCUtilities.isEmpty(it.tollNumber)) {
                    addPhoneRow(phone.phoneLabel, it.tollNumber)
                }
                if (!DMCUtilities.isEmpty(it.tollFreeNumber)) {
                    addPhoneRow(phone.phoneLabel, it.tollFreeNumber)
                }
            }
        }
    }

    /**
     * Shared styling step for every TextView built in code; the single-argument textSize setter
     * takes scaled pixels.
     */
    fun styleText(tv: TextView, text: String?, textSize: Float, textColor: Int, fontStyle: Typeface?) {
        tv.text = text
        tv.textSize = textSize
        tv.setTextColor(textColor)
        tv.typeface = fontStyle
    }

    /**
     * Plain 14sp regular text at full width, appended to the contact container.
     */
    fun addTextView(text: String) {
        val tvTextLabel = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            styleText(
                this,
                text,
                14f,
                context.getColor(R.color.dmc_text_color_gray_lighter),
                FontUtils.setFontStyle(context, "Roboto-Regular.ttf")
            )
        }
        binding.contactContainer.addView(tvTextLabel)
    }

    /**
     * A top padding of margin_medium_12 separates each labelled block from the one above it.
     */
    fun addBoldLabel(text: String) {
        val tvBoldLabel = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(
                0, context.resources.getDimension(R.dimen.margin_medium_12).toInt(),
                0, 0
            )
            styleText(
                this, text,
                14f,
                context.getColor(R.color.dmc_text_color_gray_lighter),
                FontUtils.setFontStyle(context, "Roboto-Bold.ttf")
            )
        }
        binding.contactContainer.addView(tvBoldLabel)
    }

    /**
     * hasTopMargin adds margin_medium_12 on top; the bottom padding_small is always set.
     */
    fun addLinkedText(text: String, hasTopMargin: Boolean) {
        val tvLinkedText = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (hasTopMargin) {
                setPadding(
                    0, context.resources.getDimension(R.dimen.margin_medium_12).toInt(),
                    0, context.resources.getDimension(R.dimen.padding_small).toInt()
                )
            } else {
                setPadding(
                    0,
                    0,
                    0,
                    context.resources.getDimension(R.dimen.padding_small).toInt()
                )
            }
            styleText(
                this, text,
                13f,
                context.getColor(R.color.dmc_text_color_gray_lighter),
                FontUtils.setFontStyle(context, "Roboto-Regular.ttf")
            )
            // Links are added in layers: first Linkify for web URLs and phone numbers, then two
            // further digit patterns through addLinksToPhoneNumber, then LinkMovementMethod so the
            // spans respond to taps.
            Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)
            DMCUtilities.addLinksToPhoneNumber(context, this, "\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+[-.\\s]?\\d+")
            DMCUtilities.addLinksToPhoneNumber(
                context, this,
                "\\b[0-9]{3,}+\\b"
            )
            movementMethod = LinkMovementMethod.getInstance()
            // Link styling runs last so it covers every span the earlier steps created.
            DMCUtilities.setStylingToLinks(
                context, this, ContextCompat.getColor(
                    context,
                    R.color.text_link_color
                )
            )
        }
        binding.contactContainer.addView(tvLinkedText)
    }

    /**
     * Uses the same link layering as addLinkedText, but with lighter gray 12sp text and large top
     * padding, and adds the view to the disclaimer container.
     */
    fun addDisclaimer(text: String) {
        val tvDisclaimer = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(
                0, resources.getDimension(R.dimen.margin_large).toInt(),
                0, 0
            )
            styleText(
                this, text, 12f,
                context.getColor(R.color.dmc_color_gray_lightest),
                FontUtils.setFontStyle(context, "Roboto-Regular.ttf")
            )
            Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)
            DMCUtilities.addLinksToPhoneNumber(context, this, "\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+[-.\\s]?\\d+")
            DMCUtilities.addLinksToPhoneNumber(
                context, this,
                "\\b[0-9]{3,}+\\b"
            )
            DMCUtilities.setStylingToLinks(
                context, this, ContextCompat.getColor(
                    context,
                    R.color.text_link_color
                )
            )
        }
        binding.disclaimerContainer.addView(tvDisclaimer)
    }

    /**
     * Unlinked note text for the payer id; it has the same padding and size as a disclaimer but
     * uses the darker contact text color.
     */
    fun addNoteText(text: String) {
        val tvNoteText = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(
                0, resources.getDimension(R.dimen.margin_large).toInt(),
                0, 0
            )
            styleText(
                this, text, 12f,
                context.getColor(R.color.dmc_text_color_gray_lighter),
                FontUtils.setFontStyle(context, "Roboto-Regular.ttf")
            )
        }
        binding.disclaimerContainer.addView(tvNoteText)
    }

    /**
     * Only web URLs are linked here, and no phone patterns are applied, because this view holds
     * the website URL.
     */
    fun addLinkedDisclaimer(text: String) {
        val tvLinkedDisclaimer = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(
                0, resources.getDimension(R.dimen.margin_large).toInt(),
                0, 0
            )
            styleText(
                this, text, 12f,
                context.getColor(R.color.dmc_color_gray_lightest),
                FontUtils.setFontStyle(context, "Roboto-Regular.ttf")
            )
            Linkify.addLinks(this, Linkify.WEB_URLS)
            DMCUtilities.setStylingToLinks(
                context, this, ContextCompat.getColor(
                    context,
                    R.color.text_link_color
                )
            )
        }
        binding.disclaimerContainer.addView(tvLinkedDisclaimer)
    }

    fun addContactGroupLabel(text: String) {
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // During onCreateView this.view is still null, so the row is inflated with no parent; with
        // attachToRoot false, it joins the screen only through the addView below.
        val view = inflater.inflate(R.layout.back_card_contact_label, this.view as ViewGroup?, false)
        val groupLabelView = view.findViewById<TextView>(R.id.dmc_contact_group_label_text).apply {
            typeface = FontUtils.setFontStyle(context, "Roboto-Bold.ttf")
            setText(text) 
            tag =text
        }
        // Both the label text view and its row carry the label text as their tag.
        view.tag = text
        binding.contactContainer.addView(view)
    }


    fun addPhoneRow(label: String?, number: String?) {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dmc_back_fragment_contact_info, this.view as ViewGroup?, false)

        val labelView = view.findViewById<TextView>(R.id.contact_title)
        val numberView = view.findViewById<TextView>(R.id.contact_number)
        numberView.typeface = FontUtils.setFontStyle(context, "Roboto-Bold.ttf")
        labelView.typeface = FontUtils.setFontStyle(context, "Roboto-Regular.ttf")

        labelView.text = label
        labelView.tag = label

        numberView.text = number
        // onPhoneClick dials the tag, not the text, so the tag and the text must hold the same
        // number.
        view.tag = number

        // Attach click handler only if not empty and not contains characters
        if (!DMCUtilities.isEmpty(number) && !DMCUtilities.containsCharacters(number ?: "")) {
            view.setOnClickListener { onPhoneClick(it) }
        }

        (binding.contactContainer).addView(view)
    }

    /**
     * Joins city, state code and zip code, skipping empty parts. For example, "A", "B", "C" gives
     * "A, B C"; an empty city with state "B" gives ", B" with a leading separator; all parts empty
     * gives "", which the caller skips.
     */
    fun formatAddress(contactAdress: ContactAddress): String {
        val stringBuilder = StringBuilder()

        if (!DMCUtilities.isEmpty(contactAdress.city)) {
            stringBuilder.append(contactAdress.city)
        }

        if (!DMCUtilities.isEmpty(contactAdress.stateCode)) {
            stringBuilder.append(", ")
            stringBuilder.append(contactAdress.stateCode)
        }

        if (!DMCUtilities.isEmpty(contactAdress.zipCode)) {
            stringBuilder.append(" ")
            stringBuilder.append(contactAdress.zipCode)
        }
        return stringBuilder.toString()
    }

    override fun onPause() {
        super.onPause()
        // Unlocks the drawer on pause, so leaving this screen releases the lock taken in onResume.
        unlockNavigationDrawer()
    }

    override fun onResume() {
        super.onResume()
        // The drawer is locked only when the card was reached from somewhere other than the
        // landing page.
        if (!DeviceOrientationManager.getInstance().isComingFromLandingPage) {
            lockNavigationDrawer()
        }
        // Image-share mode sets no title, matching the skipped options menu.
        if (!shareDmcImage) {
            setTitle(DMCUtilities.getStringOnKey(
                context,
                resourceMap,
                "title_dmc"
            ))
        }
    }

    /**
     * Host-driven path to the same visibility switch the toggle broadcast uses; it has no effect
     * before the menu exists.
     */
    override fun shouldShowSignout(show: Boolean) {
            updateSignOutVisibility(show)
    }
}
