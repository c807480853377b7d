/*
 * Shows the member's place in the COVID waiting queue and moves them on once the queue lets them
 * through. onCreateView builds the action from the fragment arguments and shows any queue answer
 * already kept in RunTimeData. onResume registers WaitingQueueReceiver and starts
 * CovidWaitingQueueService with that action, and onPause unregisters the receiver. Each broadcast
 * reaches onWaitingQueuePositionReceived, which updates both labels. Once a broadcast says the
 * queue stopped, it asks WaitingRoomViewModel for the ticket, and an active ticket sends the
 * member to the manufacturer screen or the care-management navigation.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.caremanagement.VaccineManufacturerActivity
import org.kp.tpmg.preventivecare.alpha.caremanagement.model.VaccineOptions
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.CovidActionLastUsedIndexWrapperObject
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.TicketResponseObj
import org.kp.tpmg.preventivecare.alpha.databinding.FragmentWaitingRoomBinding
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathManagementVaccineObject
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import app.getcare.detail.BaseFragment

/**
 * The waiting room: while the member's booking ticket is queued, CovidWaitingQueueService polls the
 * queue and this screen shows the position and waiting time it broadcasts. When the ticket leaves
 * the queue, the ticket is fetched again and an active one goes on to booking.
 */
class WaitingRoomFragment : BaseFragment(), WaitingQueueListener {
    /**
     * context and activity are set in onAttach, before onCreateView reads them. binding,
     * resourceMap, viewModel and covidObject are set in onCreateView. Reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var binding: FragmentWaitingRoomBinding
    private lateinit var resourceMap: Map<String, String>
    private lateinit var viewModel: WaitingRoomViewModel
    private lateinit var covidObject: CovidActionLastUsedIndexWrapperObject
    /**
     * The receiver is built once, with this fragment as its listener, so the same instance is
     * registered in onResume and unregistered in onPause.
     */
    private val waitingQueueReceiver = WaitingQueueReceiver(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        activity = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_waiting_room, container, false)
        // resourceMap must be loaded before the title, message and status lookups, which all read
        // their text through it by key.
        resourceMap = Utils.initializeLocale(context)
        viewModel = ViewModelProvider(this)[WaitingRoomViewModel::class.java]
        setTitle(Utils.getStringOnKey(context, resourceMap, "waiting_room_title"))
        binding.waitingRoomMsg.text = Utils.getStringOnKey(context, resourceMap, "your_are_in_line_msg")
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        covidObject = createCovidObject(requireArguments())
        // The last answer of the queue, if polling already ran, is shown until the next one comes.
        RunTimeData.getInstance().waitingQueueResponseObj?.let {
            showQueueStatus(it.position, it.estimatedTimeInMinutes)
        }
        return binding.root
    }

    /**
     * Polling runs in the service and goes on while the member is elsewhere; the screen listens only
     * while it is shown.
     */
    override fun onResume() {
        super.onResume()
        // With RECEIVER_NOT_EXPORTED, only broadcasts sent from within this app reach the
        // receiver.
        ContextCompat.registerReceiver(
            context, waitingQueueReceiver, IntentFilter("com.waitingqueue.event"), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // The service is started again on every resume with the current action, so returning to
        // the screen hands it the same covidObject again.
        val intent = Intent(context, CovidWaitingQueueService::class.java)
        intent.putExtra("covid_object", covidObject)
        context.startService(intent)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // call must stay paired with the registration in onResume.
        context.unregisterReceiver(waitingQueueReceiver)
    }

    /**
     * The covidObject parameter comes with the broadcast and hides the field of the same name. The
     * navigation below uses the broadcast's copy, not the one built from the arguments.
     */
    override fun onWaitingQueuePositionReceived(isStopped: Boolean, position: String?, waitingTime: String?, covidObject: CovidActionLastUsedIndexWrapperObject) {
        showQueueStatus(position, waitingTime)
        if (isStopped) {
            fetchActiveTicket(covidObject)
        }
    }

    private fun showQueueStatus(position: String?, waitingTime: String?) {
        // A null value leaves only the label and a trailing space. For example, a null position
        // shows the position label followed by " ".
        binding.positionTv.text = Utils.getStringOnKey(context, resourceMap, "waiting_room_position") + " " + (position ?: "")
        binding.waitingTimeTv.text = Utils.getStringOnKey(context, resourceMap, "waiting_room_wait_time") + " " + (waitingTime ?: "")
    }

    /**
     * The member's turn has come: an active ticket goes on to the manufacturer screen or the
     * booking the item names; otherwise the member stays in the waiting room.
     */
    private fun fetchActiveTicket(covidObject: CovidActionLastUsedIndexWrapperObject) {
        // The spinner stays up until the ticket answer arrives and is hidden on every outcome,
        // including a null one.
        binding.progressCircular.visibility = View.VISIBLE
        // getTicket returns a new LiveData on each call, observed for the view's lifetime. Each
        // stopped broadcast therefore sends its own request and adds its own observer.
        viewModel.getTicket(context, true).observe(viewLifecycleOwner) { ticketResponseObj: TicketResponseObj? ->
            binding.progressCircular.visibility = View.GONE
            // A null answer (network failure) or an API-manager failure leaves RunTimeData
            // untouched and the member on this screen.
            if (ticketResponseObj != null && !ticketResponseObj.isAPIManagerFail) {
                RunTimeData.getInstance().ticketResponseObj = ticketResponseObj
                if (ticketResponseObj.isActive) {
                    // Both RunTimeData values are changed before any navigation starts, so they
                    // already hold when the next screen opens.
                    RunTimeData.getInstance().covidActionLastUsedIndexWrapperObject = null
                    RunTimeData.getInstance().isYouAreInDialogShown = true
                    val vaccineOptions = covidObject.vaccineOptions
                    // Only a non-empty manufacturer list opens the manufacturer screen, which
                    // receives this fragment's own arguments as its extras. A null or empty list
                    // goes straight to the navigation named by the action's type and typeData.
                    if (vaccineOptions != null && !vaccineOptions.manufacturers.isEmpty()) {
                        val intent = Intent(context, VaccineManufacturerActivity::class.java)
                        intent.putExtras(requireArguments())
                        context.startActivity(intent)
                    } else {
                        Utils.matchPatternsForCareManagement(activity, context, covidObject.mrn, covidObject.type, covidObject.typeData, covidObject.title, covidObject.vaccine, false)
                    }
                }
            }
        }
    }

    /**
     * Bundle.getString with a default gives "" for a key that is absent or null, so the four
     * string fields are never null. vaccine is assigned only when present, keeping the object's
     * own default otherwise, while vaccineOptions may be set to null.
     */
    private fun createCovidObject(arguments: Bundle): CovidActionLastUsedIndexWrapperObject {
        val covidObject = CovidActionLastUsedIndexWrapperObject()
        covidObject.mrn = arguments.getString("mrn", "")
        covidObject.type = arguments.getString("navigationType", "")
        covidObject.typeData = arguments.getString("navigationTypeData", "")
        covidObject.title = arguments.getString("title", "")
        (arguments.getSerializable("vaccine") as CarePathManagementVaccineObject?)?.let { covidObject.vaccine = it }
        covidObject.vaccineOptions = arguments.getSerializable("vaccine_options_data") as VaccineOptions?
        return covidObject
    }
}
