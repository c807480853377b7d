/*
 * Hosts a bottom-navigation screen that swaps list, map and favourites child fragments into one
 * container and hands each its own arguments. Selecting a navigation item calls replaceFragment,
 * which records the shown child in currentFragment. The sign-out broadcast receiver later reads
 * that field to forward a toggle to the child. Localized strings loaded when the view is built are
 * reloaded on resume if the locale changed. The bottom bar hides itself once list or map children
 * request it and the visible window frame shrinks.
 */
package org.kp.tpmg.ttg.facility.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.kp.tpmg.ttg.facility.R
import org.kp.tpmg.ttg.facility.databinding.BaseLayoutBinding
import org.kp.tpmg.ttg.facility.listeners.HideBottomNavListener
import org.kp.tpmg.ttg.facility.utils.LocaleUtils
import org.kp.tpmg.ttg.facility.utils.SearchStateStore
import org.kp.tpmg.ttg.tpmglocalization.utilities.FontScaleHelper

open class BaseFragmentForFacilities : BaseFragment(), HideBottomNavListener {
    private var binding: BaseLayoutBinding? = null
    private var fragmentArgs: Bundle? = null
    private var childManager: FragmentManager? = null
    /**
     * Set only in replaceFragment and read by signOutReceiver to decide which child gets the
     * sign-out toggle.
     */
    private lateinit var currentFragment: Fragment
    /**
     * True from onCreate until onStop; it gates the default tab selection in onCreateView, so a
     * view recreated after a stop does not reselect the list tab.
     */
    private var isActive: Boolean = false
    /**
     * Captured in onAttach; every use is null-guarded, so work that needs a context is skipped
     * while it is null.
     */
    private var hostContext: Context? = null
    private var localeStrings: Map<String, String>? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView inflates the layout.
        hostContext?.let {
                FontScaleHelper.adjustFontScale(it, resources.configuration)
            }
        isActive = true
        childManager = childFragmentManager
        fragmentArgs = arguments
        // Resets the shared search-state singleton, so each new instance starts with no search
        // text and no user location.
        SearchStateStore.instance.searchText = ""
        SearchStateStore.instance.userLocation = null
        hostContext?.let {
            // Registered here and unregistered in onDestroy, so the receiver spans the whole
            // fragment lifetime rather than just its view; RECEIVER_NOT_EXPORTED limits it to
            // broadcasts from this app.
            ContextCompat.registerReceiver(it, signOutReceiver, IntentFilter("SIGN_OUT_TOGGLE"),ContextCompat.RECEIVER_NOT_EXPORTED)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        localeStrings = hostContext?.let { LocaleUtils.initializeLocale(it) }
        binding = DataBindingUtil.inflate(inflater, R.layout.base_layout, container, false)
        binding?.bottomNavigation?.setOnNavigationItemSelectedListener(navItemListener)
        // Setting selectedItemId fires navItemListener, which loads a ListFragment as the first
        // child.
        if (isActive) {
            binding?.bottomNavigation?.selectedItemId = R.id.navigation_list
        }
        binding?.viewingText?.typeface = hostContext?.let { LocaleUtils.setFontStyle(it, "Roboto-Light.ttf") }
        val viewtext = hostContext?.let { ctx ->
            localeStrings?.let { strings ->
                LocaleUtils.getStringOnKey(ctx, strings, "viewing")
            }
        }
        binding?.viewingText?.text = viewtext
        return binding?.root
    }

    override fun onDestroy() {
        hostContext?.unregisterReceiver(signOutReceiver)
        super.onDestroy()
    }

    override fun hideBottomNavigationBar() {
        // Re-checks visibility on each global layout pass of the container, so the bar reacts
        // whenever the window frame changes size.
        binding?.bottomNavContainer?.viewTreeObserver?.addOnGlobalLayoutListener {
            updateBottomNavVisibility()
        }
    }

    /**
     * Returning true marks the tapped item as selected; unknown ids return false and leave the
     * selection unchanged.
     */
    private val navItemListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_list -> {
                val listFragment = ListFragment()
                // List and map children get this fragment as their listener so they can call
                // hideBottomNavigationBar; the favourites child does not.
                listFragment.hideBottomNavListener = this
                replaceFragment(listFragment, fragmentArgs)
                true
            }

            R.id.navigation_map -> {
                val mapFragment = MapFragment()
                mapFragment.hideBottomNavListener = this
                replaceFragment(mapFragment, fragmentArgs)
                true
            }

            // Favourites also retitles the action bar with the localized string, which is null
            // when the context or the strings are missing.
            R.id.navigation_fav -> {
                (activity as AppCompatActivity?)?.supportActionBar?.title = hostContext?.let { ctx ->
                    localeStrings?.let { strings ->
                        LocaleUtils.getStringOnKey(ctx, strings, "favourites")
                    }
                }
                replaceFragment(FavouritesFragment(), fragmentArgs)
                true
            }

            else -> false
        }
    }

    /**
     * A non-null bundle replaces the fragment's arguments, and a null one keeps the existing
     * arguments. A fragment that is already added is only shown. Otherwise it replaces the
     * container content, and every back-stack entry counted at call time is popped before the
     * commit.
     */
    fun replaceFragment(fragment: Fragment, bundle: Bundle?) {
        currentFragment = fragment
        val transaction = childFragmentManager.beginTransaction()
        val args = bundle
        if (args != null) {
            fragment.arguments = args
        }
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.replace(R.id.fragment_container, fragment)
            // popBackStack is asynchronous and pops one entry per call, so the loop queues one pop
            // per current entry; for example, 3 entries give 3 pops.
            for (i in 0 until (childManager?.backStackEntryCount ?: 0)) {
                childManager?.popBackStack()
            }
            transaction.commit()
        }
    }

    override fun onResume() {
        super.onResume()
        hostContext?.let {
            // Strings are reloaded and the viewing label reset only when the locale changed; a
            // null string map clears the label.
            if (LocaleUtils.isLocaleChanged(it)) {
                val strings = hostContext?.let { ctx -> LocaleUtils.initializeLocale(ctx) }
                localeStrings = strings
                binding?.viewingText?.text = if (strings != null)
                    hostContext?.let { ctx -> LocaleUtils.getStringOnKey(ctx, strings, "viewing") }
                else {
                    null
                }
            }
        }
    }

    private val signOutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "SIGN_OUT_TOGGLE") {

                // The TOGGLE_ON_OFF extra defaults to false when absent and is forwarded only to
                // list, favourites or map children; any other child ignores the broadcast.
                if (currentFragment is ListFragment) {let {
                    (currentFragment as ListFragment).shouldShowSignout(
                        intent.getBooleanExtra(
                            "TOGGLE_ON_OFF",
                            false
                        )
                    )
                }
                }

                if (currentFragment is FavouritesFragment) {let {(
                        currentFragment as FavouritesFragment).shouldShowSignout(
                            intent.getBooleanExtra(
                                "TOGGLE_ON_OFF",
                                false
                            )
                        )
                    }
                }

                if (currentFragment is MapFragment) { let { (
                        currentFragment as MapFragment).shouldShowSignout(
                            intent.getBooleanExtra(
                                "TOGGLE_ON_OFF",
                                false
                            )
                        )
                    }
                }
            }
        }

    }

    override fun onStop() {
        super.onStop()
        isActive = false
    }

    companion object {
        /**
         * Hides the bottom nav when the visible window frame is more than 15% shorter
         * than the root view, shows it otherwise
         */
        private fun BaseFragmentForFacilities.updateBottomNavVisibility() {
            val r = Rect()
            binding?.bottomNavContainer?.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding?.bottomNavContainer?.rootView?.height ?: 0
            // Example: a root height of 2000 px and a visible frame bottom of 1200 give a
            // difference of 800, above the 300 threshold, so the bar is GONE; a bottom of 1950
            // gives 50 and the bar stays VISIBLE.
            val heightDiff = (screenHeight - r.bottom).toDouble()
            val threshold = screenHeight * 0.15
            if (heightDiff > threshold) {
                binding?.bottomNavContainer?.visibility = View.GONE
            } else {
                binding?.bottomNavContainer?.visibility = View.VISIBLE
            }
        }
    }


}
