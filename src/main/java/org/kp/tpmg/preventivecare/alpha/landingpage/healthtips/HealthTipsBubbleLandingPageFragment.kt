/*
 * Fragment that inflates a layout with two recycler lists and a notification card, then passes
 * dismissal-animation requests on to its host activity. onAttach saves the context, and onCreate
 * needs it to build the locale map and the preference store, so the two must run in that order.
 * onCreate also sets up empty state lists. onCreateView finds the views and connects the host's
 * callbacks, so forwarding works only after the view has been created.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.healthtips

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateListOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.google.GoogleApiCallback
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.OnHealthTipItemClickedListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.StartAnimationForDismissedCardListener
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.UpdateHealthTipRVDataOnDeletedListener
import org.kp.tpmg.preventivecare.alpha.model.HealthTipsWrapper
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.viewmodel.PregnancySubscriptionViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

class HealthTipsBubbleLandingPageFragment : Fragment(), OnHealthTipItemClickedListener, UpdateHealthTipRVDataOnDeletedListener, StartAnimationForDismissedCardListener, GoogleApiCallback {
    private lateinit var controller: FrontController
    private lateinit var mContext: Context
    private lateinit var localeMap: Map<String, String>
    private lateinit var healthTipsRecyclerView: RecyclerView
    private lateinit var interruptsRecyclerView: RecyclerView
    private lateinit var notifCard: View
    private lateinit var viewModel: PregnancySubscriptionViewModel
    private lateinit var healthTips: MutableList<HealthTipsWrapper>
    lateinit var sharedPreferenceManager: PreferenceStore
    /**
     * These three are set in onCreateView only when the host activity implements the matching
     * interface. Otherwise they stay unset, and reading one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callBackHealthTipLandingPageListener: OnHealthTipItemClickedListener
    lateinit var callBackUpdateHealthTipRVDataOnDeletedListener: UpdateHealthTipRVDataOnDeletedListener
    lateinit var callBackStartAnimationForDismissedCardListener: StartAnimationForDismissedCardListener

    companion object {
    }

    /**
     * Created empty in onCreate as a Compose snapshot list, like healthTips.
     */
    private lateinit var dismissedCardTips: MutableList<HealthTipsWrapper>
    lateinit var mAppUpdateClickListener: GoogleApiCallback


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Saved here because onCreate runs after onAttach and reads this context.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localeMap = Utils.initializeLocale(mContext)
        controller = FrontController.getInstance()
        // The view model is scoped to this fragment, so it survives configuration changes but is
        // cleared when the fragment is finally destroyed.
        viewModel = ViewModelProvider(this).get(PregnancySubscriptionViewModel::class.java)
        sharedPreferenceManager = PreferenceStore.getInstance(mContext, "healthTipsVisibility")
        // Compose snapshot state lists make any composable that reads them recompose when items
        // change. Both start empty on each onCreate.
        dismissedCardTips = mutableStateListOf()
        healthTips = mutableStateListOf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.health_tips_bubble_fragment_layout, container, false)
        healthTipsRecyclerView = view.findViewById(R.id.health_tips_bubble_recyclerView)
        interruptsRecyclerView = view.findViewById(R.id.app_profile_interrupts_recyclerView)
        notifCard = view.findViewById(R.id.notif_card)

        // The type checks stop a host that lacks an interface from failing here. The matching
        // callback field is simply left unset.
        if (activity is OnHealthTipItemClickedListener) {
            callBackHealthTipLandingPageListener = activity as OnHealthTipItemClickedListener
        }
        if (activity is UpdateHealthTipRVDataOnDeletedListener) {
            callBackUpdateHealthTipRVDataOnDeletedListener = activity as UpdateHealthTipRVDataOnDeletedListener
        }
        if (activity is StartAnimationForDismissedCardListener) {
            callBackStartAnimationForDismissedCardListener = activity as StartAnimationForDismissedCardListener
        }
        // Unlike the checks above, this cast is unchecked. A context that does not implement
        // GoogleApiCallback raises ClassCastException when the view is created.
        mAppUpdateClickListener = mContext as GoogleApiCallback

        return view
    }

    override fun onStartAnimationForDismissedCardListener(status: Boolean) {
        // Passes the flag to the host unchanged. It throws if the host does not implement the
        // listener or the view was never created.
        callBackStartAnimationForDismissedCardListener.onStartAnimationForDismissedCardListener(status);
    }
}
