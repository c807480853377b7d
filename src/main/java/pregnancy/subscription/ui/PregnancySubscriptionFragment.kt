/*
 * Runs a form where the user subscribes to, updates or cancels a pregnancy email subscription.
 * onCreateView inflates the binding. loadSubscription then either refreshes API 238 through
 * DataServiceFacade, whose result comes back in onDBEventComplete, or goes straight to initUI,
 * which reads the stored record for "20" into subscriptionData and wires the fields. Taps lead to
 * subscribe, updateSubscription or unsubscribe, and their view-model LiveData results flow into
 * handleSubscribeResponse or handleUpdateResponse. While a request runs, TransparentFrameActivity
 * is started with request code 0 and later closed with finishActivity(0). Success dialogs pop this
 * fragment off the back stack.
 */
package pregnancy.subscription.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import analytics.Analytics
import app.data.facade.DataServiceFacade
import app.data.facade.ErrorMapper
import app.pregnancy.binding.SubscriptionFormBinding
import app.pregnancy.SubscriptionViewModel
import app.common.util.AlertDialogWrapper
import app.common.util.AppUtils
import app.common.util.DateUtils

import org.kp.tpmg.preventivecare.R
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionBaseJsonRespRoot
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionDataObject
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionProperty
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionRootJsonObject
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionsList
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity

/**
 * Implements DbEventListener so that results of the refresh started in loadSubscription, and the
 * one started after a successful unsubscribe, arrive in onDBEventComplete.
 */
class PregnancySubscriptionFragment : Fragment(), DataServiceFacade.DbEventListener {
    /**
     * Set in onCreateView before loadSubscription runs, because loadSubscription starts the
     * overlay activity through it.
     */
    private var mActivity: Activity? = null
    /**
     * Assigned by showErrorDialog and handleSessionExpired right before showDialog, so it is never
     * read before it is initialised.
     */
    private lateinit var alertDialog: AlertDialogWrapper
    private var viewModel: SubscriptionViewModel? = null
    private var subscriptionManager: DataServiceFacade? = null
    private var binding: SubscriptionFormBinding? = null
    private var mContext: Context? = null
    private lateinit var dateTypeList: ArrayList<String>
    private var errorAlertDialog: AlertDialogWrapper? = null
    /**
     * Set only after a successful delete (241), so the next onDBEventComplete pops the screen
     * instead of redrawing it.
     */
    private var pendingUnsubscribe = false
    /**
     * email, dueDate and dueDateLabel hold the values sent with requests. initUI fills them for
     * the locked date case. onClickOfSubscribeOrUpdate overwrites the date pair only when the date
     * is editable.
     */
    private var email = ""
    private var dueDate = ""
    private var dueDateLabel = ""
    /**
     * Created at most once by scrollToSubscribeButton and removed in onDestroyView, so repeated
     * taps do not stack listeners.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Stays null until initUI finds a stored record. Almost every handler dereferences it with !!,
     * so those handlers rely on initUI having succeeded first.
     */
    var subscriptionData: SubscriptionDataObject? = null

    /**
     * Reset to the current day by dateSelectionCalender each time the picker opens.
     * dateSetListener then writes the chosen day into it.
     */
    private var myCalendar: Calendar = Calendar.getInstance()
    /**
     * The picker's month is zero-based, like Calendar.MONTH, so it is stored without adjustment
     * before updateDateField renders it.
     */
    private val dateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateDateField()
            }

    /**
     * Attached to both the date and the email fields, so any edit re-runs updateSubscribeButton
     * and the button state follows the current input.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            updateSubscribeButton()
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Validates the trimmed email first; an invalid address stops here with an error dialog. It
     * then takes the date from the form only when the record has no clinical due date and is not
     * read-only. Finally it sends a new subscription or an update, depending on isSubscribed.
     */
    fun onClickOfSubscribeOrUpdate() {
        AppUtils.hideKeyboard(mContext, view)
        email = binding!!.emailEt.text.toString().trim()
        if (!AppUtils.isValidEmailAddress(email)) {
            showErrorDialog("", mContext!!.getString(R.string.enter_valid_email_text))
        } else {
            if (AppUtils.isEmpty(subscriptionData!!.clinicalDueDate)) {
                if (subscriptionData!!.readonly != "true") {
                    // The label follows the header text. If the header still reads
                    // estimated_due_date, the label is due_date_string. The other choice offered
                    // by showDateTypeDialog gives last_period_date_string.
                    dueDateLabel = if (binding!!.estimatedDateTv.text.toString() == mContext!!.getString(R.string.estimated_due_date)) {
                        mContext!!.getString(R.string.due_date_string)
                    } else {
                        mContext!!.getString(R.string.last_period_date_string)
                    }
                    // In the locked case this branch is skipped, and the dueDate and dueDateLabel
                    // values that initUI stored are sent unchanged.
                    dueDate = DateUtils.getDateinMMDDYYYY(binding!!.estimatedDateEt.text.toString())
                }
            }
            // isSubscribed is compared to the yes_text string while ignoring case. Any other
            // value, including empty, is treated as not yet subscribed.
            if (!subscriptionData!!.isSubscribed.equals(mContext!!.getString(R.string.yes_text), ignoreCase = true)) {
                Analytics.getInstance().logEvent(mContext, "Pregnancy_Subscription", "Action", "Subscribe")
                subscribe(dueDateLabel, dueDate, email)
            } else {
                Analytics.getInstance().logEvent(mContext, "Pregnancy_Subscription", "Action", "Update Subscription")
                updateSubscription(dueDateLabel, dueDate, email, subscriptionData!!.subscriptionId)
            }
        }
    }

    /**
     * Shows the overlay before checking the network. When online, it asks the view model to delete
     * the current subscriptionId and sends the result to handleUpdateResponse with code 241. When
     * offline, it closes the overlay and shows a network error.
     */
    private fun unsubscribe() {
        mActivity!!.startActivityForResult(Intent(mContext, TransparentFrameActivity::class.java), 0)
        if (AppUtils.isNetworkAvailable(mContext)) {
            val data: LiveData<SubscriptionBaseJsonRespRoot>? = viewModel!!.deleteSubscription(mContext, mActivity, subscriptionData!!.subscriptionId)
            data!!.observe(viewLifecycleOwner, object : Observer<SubscriptionBaseJsonRespRoot?> {
                override fun onChanged(subscriptionBaseJsonRespRoot: SubscriptionBaseJsonRespRoot?) {
                    // 241: unsubscribe request
                    handleUpdateResponse(subscriptionBaseJsonRespRoot, 241)
                }
            })
        } else {
            mActivity!!.finishActivity(0)
            val title = mContext!!.getString(R.string.network_error)
            val message = mContext!!.getString(R.string.alert_network_error)
            showErrorDialog(title, message)
        }
    }

    /**
     * Greys out the button with the outline drawable and blue text, so it reads as inactive as
     * well as being disabled.
     */
    private fun disableSubscribeButton() {
        binding!!.subscribeTxt.isEnabled = false
        binding!!.subscribeTxt.background =
                mContext!!.getDrawable(R.drawable.upgrade_btn_shape)
        binding!!.subscribeTxt.setTextColor(mContext!!.getColor(R.color.blue_lp))
    }

    /**
     * Restores the filled rounded background and white text that mark the button as usable.
     */
    private fun enableSubscribeButton() {
        binding!!.subscribeTxt.isEnabled = true
        binding!!.subscribeTxt.background =
                mContext!!.getDrawable(R.drawable.subscribe_rounded_corner)
        binding!!.subscribeTxt.setTextColor(
                mContext!!.getColor(R.color.white_color))
    }

    /**
     * mContext is captured here, and onCreateView and every later step use it with !!, so attach
     * must come before any of them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * The order matters. The binding is inflated before loadSubscription because loadSubscription
     * may call initUI at once, and initUI writes into the binding. mActivity and
     * subscriptionManager are also set before that call. The view model is scoped to this
     * fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<SubscriptionFormBinding>(inflater, R.layout.pregnancy_subscription, container, false)
        // Casts the host activity to AppCompatActivity and expects it to have a support action
        // bar.
        setupActionBar()
        mActivity = activity
        subscriptionManager = DataServiceFacade.getInstance(mContext)
        viewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)
        loadSubscription()
        binding!!.myhandler = this
        binding!!.robotoRegular =
                AppUtils.setFontStyle(mContext!!, "Roboto-Regular.ttf")
        binding!!.robotoMedium =
                AppUtils.setFontStyle(mContext!!, "Roboto-Medium.ttf")
        return binding!!.baseLayout
    }

    /**
     * Always closes the overlay first. After an unsubscribe refresh it pops the screen, whether or
     * not the refresh succeeded. Otherwise a success redraws the form from the refreshed data, and
     * a failure shows an error via showSuccessDialog, whose OK also pops the screen.
     */
    override fun onDBEventComplete(isSuccess: Boolean) {
        mActivity!!.finishActivity(0)
        if (pendingUnsubscribe) {
            pendingUnsubscribe = false
            (mContext as AppCompatActivity).supportFragmentManager.popBackStack()
        } else if (isSuccess) {
            initUI()
        } else {
            val title = getString(R.string.error_title)
            val message = getString(R.string.error_status_20)
            showSuccessDialog(title, message)
        }
    }

    /**
     * When no fresh download is needed, the stored record is shown at once. Otherwise the refresh
     * result arrives later in onDBEventComplete, which then calls initUI.
     */
    private fun loadSubscription() {
        // 238: subscriptions API
        if (AppUtils.needDownload(238, context)) {
            if (AppUtils.isNetworkAvailable(context)) {
                mActivity!!.startActivityForResult(Intent(mActivity, TransparentFrameActivity::class.java), 0)
                subscriptionManager!!.refreshApiWithApiManager(mContext, this, 238, true)
            } else {
                val title = getString(R.string.data_unavailable_title)
                val message = getString(R.string.alert_network_error)
                showErrorDialog(title, message)
            }
        } else {
            initUI()
        }
    }

    /**
     * Two rules apply. While the date is editable (no clinical due date and not read-only), both
     * the date and the email must be non-empty. Otherwise only the email matters. Example: date ""
     * and email "a@b" in the editable case disables the button.
     */
    private fun updateSubscribeButton() {
        val weekOfPregnancy = binding!!.estimatedDateEt.text.toString()
        val email = binding!!.emailEt.text.toString()
        val isDisableSubscription = AppUtils.isEmpty(subscriptionData!!.clinicalDueDate)
        if (isDisableSubscription && subscriptionData!!.readonly != "true") {
            if (weekOfPregnancy.isEmpty() || email.isEmpty()) {
                disableSubscribeButton()
            } else {
                enableSubscribeButton()
            }
        } else {
            if (email.isEmpty()) {
                disableSubscribeButton()
            } else {
                enableSubscribeButton()
            }
        }
    }

    /**
     * Logs out first, then closes the overlay only while the fragment is still attached to a live
     * activity. It then shows the mapped 125 error, whose OK button dismisses the dialog and signs
     * the user off.
     */
    private fun handleSessionExpired() {
        AppUtils.handleCAAPSLogout(mContext, null)
        if (isAdded && activity != null && !activity!!.isFinishing) {
            activity!!.finishActivity(0)
        }
        // 125: session error
        val errorDetails = ErrorMapper().getErrorDetails(125)
        val title = errorDetails.title
        val message = errorDetails.message
        val positiveButtonName = getString(R.string.ok_text)

        val signOffListener = DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            subscriptionManager!!.signOff(mContext as Activity?)
        }
        alertDialog = AlertDialogWrapper(mContext, title, message, positiveButtonName, signOffListener, null, null)
        alertDialog.showDialog()
    }

    /**
     * Progress is shown by the overlay activity, so the maximum from the facade is ignored.
     */
    override fun updateMaxProgress(max: Int) {
        /* Handled using Transparent Activity */
    }

    /**
     * Hides the keyboard opened for the email field so that it does not stay on screen after the
     * fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        AppUtils.hideKeyboard(mContext!!, binding!!.emailEt)
    }

    /**
     * Removes the layout listener before super.onDestroyView, while the binding still points at
     * the view tree it was added to.
     */
    override fun onDestroyView() {
        keyboardLayoutListener?.let { binding!!.baseLayout.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        super.onDestroyView()
    }


    /**
     * Closes the overlay itself, so callers on failure paths can call this directly. Its OK button
     * only dismisses the dialog, and the form stays open for another try.
     */
    private fun showErrorDialog(dialogTitle: String, dialogMessage: String) {
        mActivity!!.finishActivity(0)

        alertDialog = AlertDialogWrapper(
            mContext,
            dialogTitle,
            dialogMessage,
            getString(R.string.ok_text),
            errorDialogListener,
            null,
            null
        )
        alertDialog.showDialog()
    }

    /**
     * Unlike updateSubscription, this starts the overlay only when online. The offline branch
     * relies on showErrorDialog's finishActivity(0). The "20" key matches the one initUI reads the
     * record with.
     */
    private fun subscribe(dueDateLabel: String?, dueDate: String?, email: String?) {
        if (AppUtils.isNetworkAvailable(mContext)) {
            mActivity!!.startActivityForResult(Intent(mContext, TransparentFrameActivity::class.java), 0)
            val data: LiveData<SubscriptionRootJsonObject>? = viewModel!!.callSubscribeAPI(
                mContext!!,
                "20",
                dueDateLabel!!,
                dueDate!!,
                email!!
            )
            data!!.observe(viewLifecycleOwner, object : Observer<SubscriptionRootJsonObject?> {
                override fun onChanged(subscriptionRootJsonObject: SubscriptionRootJsonObject?) {
                    handleSubscribeResponse(subscriptionRootJsonObject)
                }
            })
        } else {
            val title = mContext!!.getString(R.string.network_error)
            val message = mContext!!.getString(R.string.alert_network_error)
            showErrorDialog(title, message)
        }
    }

    /**
     * Starts the overlay before the network check, so the offline branch has to close it again.
     * Results go to handleUpdateResponse with code 240.
     */
    private fun updateSubscription(
        dueDateLabel: String?,
        dueDate: String?,
        email: String?,
        subscriptionId: String?
    ) {
        mActivity!!.startActivityForResult(Intent(mContext, TransparentFrameActivity::class.java), 0)
        if (AppUtils.isNetworkAvailable(mContext)) {
            val data: LiveData<SubscriptionBaseJsonRespRoot>? = viewModel!!.callUpdateSubscriptionApi(
                mContext!!,
                "20",
                dueDateLabel!!,
                dueDate!!,
                email!!,
                subscriptionId
            )
            data!!.observe(viewLifecycleOwner, object : Observer<SubscriptionBaseJsonRespRoot?> {
                override fun onChanged(subscriptionUpdateBaseJsonObjectRoot: SubscriptionBaseJsonRespRoot?) {
                    // 240: update subscription request
                    handleUpdateResponse(
                        subscriptionUpdateBaseJsonObjectRoot,
                        240
                    )
                }
            })
        } else {
            mActivity!!.finishActivity(0)
            val title = mContext!!.getString(R.string.network_error)
            val message = mContext!!.getString(R.string.alert_network_error)
            showErrorDialog(title, message)
        }
    }

    /**
     * Handles results for both update (240) and delete (241). A missing status shows a generic
     * error. Status 0 is success, 125 means the session has expired, and any other status shows
     * the server's message as an error.
     */
    private fun handleUpdateResponse(rootObj: SubscriptionBaseJsonRespRoot?, apiCode: Int) {
        val statusAttr: String? = rootObj?.response?.statusCode
        if (statusAttr == null) {
            mActivity!!.finishActivity(0)
            if (apiCode == 241) {
                val title = getString(R.string.error_title)
                val message = getString(R.string.error_status_20)
                showErrorDialog(title, message)
            } else {
                val title = mContext!!.getString(R.string.error_title)
                val message = mContext!!.getString(R.string.error_status_20)
                showErrorDialog(title, message)
            }
        } else if (statusAttr.toInt() == 0) {
            // On a successful delete the overlay is left open on purpose. The stored row is
            // removed and API 238 is refreshed with pendingUnsubscribe set, so onDBEventComplete
            // closes the overlay and pops the screen.
            if (apiCode == 241) {
                viewModel!!.deleteFromSubscriptionTable(mContext, "20")
                pendingUnsubscribe = true
                subscriptionManager!!.refreshApiWithApiManager(
                    mContext, this,
                    238, true
                )
            } else {
                // On a successful update, fields missing from the response default to "" (readOnly
                // to "false"). The stored row keeps the current subscriptionId and is rewritten
                // with the new values before the success dialog appears.
                mActivity!!.finishActivity(0)
                val weekNumber: String
                val pageUrl: String
                val emailAddress: String
                if (rootObj!!.response.pregnancySubscription != null) {
                    weekNumber = AppUtils.handleStrNull(rootObj.response.pregnancySubscription.weekNumber)
                    pageUrl = AppUtils.handleStrNull(rootObj.response.pregnancySubscription.pageUrl)
                    emailAddress = AppUtils.handleStrNull(rootObj.response.pregnancySubscription.emailAddress)
                } else {
                    weekNumber = ""
                    pageUrl = ""
                    emailAddress = ""
                }
                var name = ""
                var value = ""
                var readOnly = "false"
                // Only the first subscription property is used, and any further entries are
                // ignored.
                if (rootObj.response.subscription?.subscriptionProperties != null) {
                    if (rootObj.response.subscription.subscriptionProperties.isNotEmpty()) {
                        val subscriptionProperty: SubscriptionProperty =
                            rootObj.response.subscription.subscriptionProperties[0]!!
                        name = AppUtils.handleStrNull(subscriptionProperty.name)
                        value = AppUtils.handleStrNull(subscriptionProperty.value)
                        // Maps the nullable Boolean to the string form kept in the table: true
                        // gives "true", and false or null gives "false".
                        readOnly =
                            if (subscriptionProperty.readonly != null) if (subscriptionProperty.readonly!!) "true" else "false" else "false"
                    }
                }
                viewModel!!.updateSubscriptionTableWithEmailAndDate(
                    mContext,
                    "20",
                    subscriptionData!!.subscriptionId,
                    name,
                    value,
                    emailAddress,
                    weekNumber,
                    pageUrl,
                    readOnly
                )
                val title = getString(R.string.subscription_updated_txt)
                val message = AppUtils.handleStrNull(rootObj.response.message)
                showSuccessDialog(title, message)
            }
        } else if (statusAttr.toInt() == 125) {
            mActivity!!.finishActivity(0)
            handleSessionExpired()
        } else {
            mActivity!!.finishActivity(0)
            if (apiCode == 241) {
                val title = mContext!!.getString(R.string.error_title)
                showErrorDialog(title, rootObj!!.response.message!!)
            } else {
                val title = mContext!!.getString(R.string.error_title)
                showErrorDialog(title, rootObj!!.response.message!!)
            }
        }
    }

    /**
     * Its OK button pops this fragment off the back stack, so the user goes back after a
     * successful subscribe or update. Callers close the overlay before calling it.
     */
    private fun showSuccessDialog(dialogTitle: String, dialogMessage: String) {
        val positiveButtonName = mContext!!.getString(R.string.ok_text)
        val mSubscribedSuccessListener = DialogInterface.OnClickListener { _, _ ->
            (mContext as AppCompatActivity).supportFragmentManager.popBackStack()
        }
        //showing the result dialog, which closes this screen on confirm
        errorAlertDialog =
                AlertDialogWrapper(mContext, dialogTitle, dialogMessage, positiveButtonName, mSubscribedSuccessListener, null, null)
        errorAlertDialog!!.showDialog()
    }


    /**
     * Closes the overlay first for every outcome. buildSubscriptionData accepts a null response
     * and returns a mostly empty object, so it is safe to build before the status check. The local
     * subscriptionData shadows the property.
     */
    private fun handleSubscribeResponse(rootObj: SubscriptionRootJsonObject?) {
        mActivity!!.finishActivity(0)
        val subscriptionData = buildSubscriptionData(rootObj)
        val statusAttr = rootObj?.response?.statusCode
        if (statusAttr == null) {
            val title = mContext!!.getString(R.string.error_title)
            val message = mContext!!.getString(R.string.error_status_20)
            showErrorDialog(title, message)
        } else {
            if (statusAttr.toInt() == 0) {
                // Writes the new row with isSubscribed set to yes_text, so the next initUI shows
                // the subscribed state.
                viewModel!!.updateTableAfterSubscribe(
                    mContext,
                    "20",
                    subscriptionData.subscriptionId,
                    subscriptionData.name,
                    subscriptionData.value,
                    subscriptionData.emailAddress,
                    mContext!!.getString(R.string.yes_text),
                    subscriptionData.readonly,
                    subscriptionData.weekNumber,
                    subscriptionData.pageUrl
                )
                val title = mContext!!.getString(R.string.subscription_welcome_text)
                val message = AppUtils.handleStrNull(rootObj!!.response.message)!!
                showSuccessDialog(title, message)

            } else if (statusAttr.toInt() == 125) {
                handleSessionExpired()
            } else {
                val title = getString(R.string.error_title)
                val message = AppUtils.handleStrNull(rootObj!!.response.message)!!
                showErrorDialog(title, message)
            }
        }
    }

    /**
     * Returns early when no record is stored under "20". In that case baseLayout is never made
     * visible and no listener is wired.
     */
    private fun initUI() {
        subscriptionData = subscriptionManager!!.getPregnancySubscriptionData(context, "20")
        if (subscriptionData == null) return

        binding!!.baseLayout.visibility = View.VISIBLE
        binding!!.subscriptionObject = subscriptionData

        binding!!.estimatedDateEt.setOnClickListener {
            scrollToSubscribeButton()
            dateSelectionCalender()
        }
        // The date can be edited only when there is no clinical due date and the record is not
        // read-only. Only then is a saved value shown and the header made tappable to choose the
        // date type.
        if (AppUtils.isEmpty(subscriptionData!!.clinicalDueDate)
            && subscriptionData!!.readonly != "true"
        ) {
            if (!AppUtils.isEmpty(subscriptionData!!.value)) {
                binding!!.estimatedDateEt.setText(DateUtils.getDateMMMMddyyyy(subscriptionData!!.value))
            }
            binding!!.estimatedDateTv.setOnClickListener {
                dateTypeList = ArrayList()
                dateTypeList.add(mContext!!.getString(R.string.estimated_due_date))
                dateTypeList.add(mContext!!.getString(R.string.last_menstrual_date))
                showDateTypeDialog(dateTypeList)
            }
        } else {
            // In the locked case the clinical due date wins, and the stored value is used only
            // when it is empty. The label is always due_date_string, and this is what
            // onClickOfSubscribeOrUpdate later sends.
            dueDate = if (!AppUtils.isEmpty(subscriptionData!!.clinicalDueDate)) subscriptionData!!.clinicalDueDate else subscriptionData!!.value
            dueDateLabel = mContext!!.getString(R.string.due_date_string)
            binding!!.updatedDate.text =
                    DateUtils.getDateMMMMddyyyy(dueDate)
            // Clears the header's compound drawables, because the header takes no taps in this
            // state.
            binding!!.estimatedDateTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // When the stored record has no email, it falls back to the address stored for the user's
        // MRN.
        email = if (AppUtils.isEmpty(subscriptionData!!.emailAddress)) {
            subscriptionManager!!.getEmailAddressByMrn(mContext, subscriptionManager!!.getMRN(mContext))
        } else {
            subscriptionData!!.emailAddress.trim()
        }
        binding!!.emailEt.setText(email)

        //based on status enabling or disabling button
        if (subscriptionData!!.isSubscribed
                .equals(mContext!!.getString(R.string.yes_text), ignoreCase = true)
        ) {
            disableSubscribeButton()
            // scrollToSubscribeButton returns false, so the touch is not consumed and the EditText
            // still takes focus and places the cursor.
            binding!!.emailEt.setOnTouchListener { _, _ ->
                scrollToSubscribeButton()
            }
            binding!!.unsubscribeTv.setOnClickListener { v: View ->
                Analytics.getInstance().logEvent(mContext, "Pregnancy_Subscription", "Action", "Unsubscribe")
                unsubscribe()
                AppUtils.hideKeyboard(mContext!!, v)
            }
        } else {
            updateSubscribeButton()
        }
        //adding listeners for two edit text field
        binding!!.estimatedDateEt.addTextChangedListener(textWatcher)
        binding!!.emailEt.addTextChangedListener(textWatcher)
        // moving the cursor to the end of the email field
        binding!!.emailEt.setSelection(binding!!.emailEt.text.toString().length)
    }

    /**
     * Copies the week, page URL, id, email and the first property of the first subscription from a
     * subscribe response. Fields absent from the response keep their default values in
     * SubscriptionDataObject, and isSubscribed is never set here.
     */
    private fun buildSubscriptionData(rootObj: SubscriptionRootJsonObject?): SubscriptionDataObject {
        val subscriptionDataObject = SubscriptionDataObject()
        if (rootObj?.response != null) {
            if (rootObj.response.pregnancySubscription != null) {
                val weekNumber = AppUtils.handleStrNull(rootObj.response.pregnancySubscription.weekNumber)
                subscriptionDataObject.weekNumber = weekNumber
                val pageURL = AppUtils.handleStrNull(rootObj.response.pregnancySubscription.pageUrl)
                subscriptionDataObject.pageUrl = pageURL
            }
            // Only index 0 of subscriptions and of its properties is read.
            if (rootObj.response.subscriptions != null) {
                if (rootObj.response.subscriptions.isNotEmpty()) {
                    val subscriptionsList: SubscriptionsList = rootObj.response.subscriptions[0]!!
                    val subID = AppUtils.handleStrNull(subscriptionsList.subscriptionId)
                    subscriptionDataObject.subscriptionId = subID
                    val emailAddress = AppUtils.handleStrNull(subscriptionsList.emailAddress)
                    subscriptionDataObject.emailAddress = emailAddress
                    if (subscriptionsList.subscriptionProperties != null) {
                        if (subscriptionsList.subscriptionProperties.isNotEmpty()) {
                            val subscriptionProperty: SubscriptionProperty = subscriptionsList.subscriptionProperties[0]!!
                            val value = AppUtils.handleStrNull(subscriptionProperty.value)
                            subscriptionDataObject.value = value
                            val name = AppUtils.handleStrNull(subscriptionProperty.name)
                            subscriptionDataObject.name = name
                            if (subscriptionProperty.readonly != null) {
                                if (subscriptionProperty.readonly!!) {
                                    subscriptionDataObject.readonly = "true"
                                } else {
                                    subscriptionDataObject.readonly = "false"
                                }
                            } else {
                                subscriptionDataObject.readonly = "false"
                            }
                        }
                    }
                }
            }
        }
        return subscriptionDataObject
    }

    /**
     * On first use it registers a layout listener that hides the unsubscribe link while the
     * keyboard is up, and shows the link again afterwards only for subscribed users. It then
     * scrolls toward the subscribe button. It returns false so that, as a touch listener, it does
     * not consume the event.
     */
    private fun scrollToSubscribeButton(): Boolean {
        if (keyboardLayoutListener == null) keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val screenRect = Rect()
            binding!!.baseLayout.getWindowVisibleDisplayFrame(screenRect)
            val screenHeight = binding!!.baseLayout.rootView.height
            // The keyboard counts as shown when the area hidden below the visible frame is more
            // than 15% of the root height. Example: root 2000 px and visible bottom 1400 px give
            // 600 px, which is above 300, so the link is hidden.
            val keypadHeight = screenHeight - screenRect.bottom
            if (keypadHeight > screenHeight * 0.15) {
                binding!!.unsubscribeTv.visibility = View.GONE
            } else {
                if (subscriptionData!!.isSubscribed.equals(
                        mContext!!.getString(R.string.yes_text),
                        ignoreCase = true
                    )
                ) {
                    binding!!.unsubscribeTv.visibility = View.VISIBLE
                }
            }
        }.also { binding!!.baseLayout.viewTreeObserver.addOnGlobalLayoutListener(it) }
        // Animates scrollY over 600 ms to the button's top minus 52 as converted by
        // AppUtils.convertToDp, so some space stays above the button.
        val animator = ObjectAnimator.ofInt(
                binding!!.scrollView,
                "scrollY",
                binding!!.subscribeTxt.top - AppUtils.convertToDp(52, mContext!!)
        )
        animator.duration = 600
        animator.start()
        return false
    }

    /**
     * Sets the title and enables the Up arrow. It runs from onCreateView, which needs mContext
     * from onAttach and an AppCompatActivity host with an action bar.
     */
    private fun setupActionBar() {
        (activity as AppCompatActivity).supportActionBar!!.title = mContext!!.getString(R.string.pregnancy_txt)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Formats the picked day as MM/dd/yyyy, then passes it to DateUtils.getDateMMMMddyyyy for
     * display. The field's text change then fires textWatcher.
     */
    private fun updateDateField() {
        val myFormat = "MM/dd/yyyy"
        val sdf = SimpleDateFormat(myFormat)
        binding!!.estimatedDateEt.setText(DateUtils.getDateMMMMddyyyy(sdf.format(myCalendar.time)))
    }

    /**
     * Index 0 is estimated_due_date and index 1 is last_menstrual_date, matching the list built in
     * initUI. Switching to the other type clears the date, because the picker's allowed range
     * depends on the type. The clearing then disables the button through textWatcher.
     */
    private fun showDateTypeDialog(list: ArrayList<String>) {
        val dialogBuilder = AlertDialog.Builder(mContext!!, R.style.AppCompatAlertDialogStyle)
        dialogBuilder.setItems(list.toTypedArray()) { _, which ->
            when (which) {
                0 -> {
                    if (binding!!.estimatedDateTv.text == list[1]) {
                        binding!!.estimatedDateEt.setText("")
                    }
                    binding!!.estimatedDateTv.text = list[0]
                }
                else -> {
                    if (binding!!.estimatedDateTv.text == list[0]) {
                        binding!!.estimatedDateEt.setText("")
                    }
                    binding!!.estimatedDateTv.text = list[1]
                }
            }
        }
        val spinnerDialog = dialogBuilder.create()
        spinnerDialog.show()
    }

    /**
     * Opens on the current day. If the header reads estimated_due_date (ignoring case), any day
     * from now to 280 days ahead can be chosen. For the other type, the range runs from 280 days
     * back to now.
     */
    fun dateSelectionCalender() {
        AppUtils.hideKeyboard(mContext!!, binding!!.estimatedDateEt)
        val date: Calendar = Calendar.getInstance()
        myCalendar = Calendar.getInstance()
        val year = myCalendar[Calendar.YEAR]
        val month = myCalendar[Calendar.MONTH]
        val day = myCalendar[Calendar.DAY_OF_MONTH]
        val myDateDialog = DatePickerDialog(mContext!!, dateSetListener, year, month, day)
        if (binding!!.estimatedDateTv.text.toString()
                .equals(mContext!!.getString(R.string.estimated_due_date), ignoreCase = true)
        ) {
            myDateDialog.datePicker.minDate = System.currentTimeMillis()
            date.add(Calendar.DATE, 280)
            myDateDialog.datePicker.maxDate = date.timeInMillis
        } else {
            date.add(Calendar.DATE, -280)
            myDateDialog.datePicker.minDate = date.timeInMillis
            myDateDialog.datePicker.maxDate = System.currentTimeMillis()
        }
        myDateDialog.show()
    }

    /**
     * error dialog click listener
     */
    private var errorDialogListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

}
