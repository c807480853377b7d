/*
 * Hosts the home-page onboarding flow inside this layout. showOnboarding keeps the user context
 * and listener, then puts a new HomePageOnboardingFragment into the onboarding container. It
 * passes this view to the fragment as its listener. A dismissal reported here removes that
 * fragment and then goes on to the caller's listener. Both methods need the view's context to be
 * an AppCompatActivity.
 */
package com.brivitra.patientengagement.homepage.onboarding

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.brivitra.patientengagement.core.component.ComponentHost
import com.brivitra.patientengagement.core.onboarding.OnboardingViewListener
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.homepage.R

class HomePageOnboardingIntermediateView : RelativeLayout, OnboardingViewListener {

    private var userContext: UserContext? = null
    private var componentHost: ComponentHost? = null
    private var listener: OnboardingViewListener? = null

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setComponentHost(context)
    }

    /**
     * componentHost is set only when the inflating context is a ComponentHost; otherwise it stays
     * null and is passed to the fragment as null.
     */
    private fun setComponentHost(context: Context) {
        if (context is ComponentHost) {
            componentHost = context as ComponentHost?
        }
    }

    fun showOnboarding(userContext: UserContext?, listener: OnboardingViewListener?) {
        this.userContext = userContext
        this.listener = listener

        // Any context other than an AppCompatActivity fails this cast.
        val fragmentManager: FragmentManager = (context as AppCompatActivity).supportFragmentManager

        val hmpOnboardingFragment = HomePageOnboardingFragment()
        hmpOnboardingFragment.initialize(this.userContext, this, componentHost)
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container, so a second call shows a fresh
        // fragment instead of stacking a new one on top.
        ft.replace(R.id.wp_hmp_onboarding_fragment, hmpOnboardingFragment)
        ft.commit()
    }

    override fun onboardingDismissed(onboardingActionCompleted: Boolean) {
        val fragmentManager: FragmentManager = (context as AppCompatActivity).supportFragmentManager

        // If the container is empty, for example because onboarding was never shown, removal is
        // skipped but the listener below is still told.
        val fragment: Fragment? = fragmentManager.findFragmentById(R.id.wp_hmp_onboarding_fragment)
        if (fragment != null) {
            val ft: FragmentTransaction = fragmentManager.beginTransaction()
            ft.remove(fragment).commit()
        }

        // Nothing is forwarded if showOnboarding was never called or was given a null listener.
        listener?.onboardingDismissed(onboardingActionCompleted)
    }
}
