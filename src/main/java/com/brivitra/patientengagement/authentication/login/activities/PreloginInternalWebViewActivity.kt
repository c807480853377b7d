/*
 * Shows a PreloginInternalWebViewFragment set up from intent extras that getWebViewIntent writes.
 * The activity reads those extras lazily, so the values are taken from the launching intent on
 * first use. onCreate adds the fragment only when the fragment manager has not already restored
 * one, then colors the action bar and system bars from the login theme and sets up edge-to-edge
 * layout. The options menu adds a single close item that finishes the activity. onResume also
 * finishes it once the deep link manager reports a deep link pended for login.
 */
package com.brivitra.patientengagement.authentication.login.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem

import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.authentication.login.models.LoginTheme
import com.brivitra.patientengagement.core.compat.CompatUtils
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.utilities.DrawableUtil
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper

/**
 * An Activity for interacting with the Internal Web View Fragment
 */
class PreloginInternalWebViewActivity: PreloginActivity() {

    /**
     * Holds either the fragment restored by the fragment manager or the one that onCreate creates;
     * it is null only until onCreate runs.
     */
    private var webFragment: PreloginInternalWebViewFragment? = null

    // Fragment parameters read from the launching intent
    private val url by lazy { intent?.getStringExtra(URL_KEY) }
    private val orgId by lazy { intent?.getStringExtra(ORG_ID_KEY) }
    /**
     * Falls back to a default LoginTheme when the intent or the extra is missing, so the theming
     * calls below always get a non-null theme.
     */
    private val loginTheme by lazy { (intent?.let { CompatUtils.getSerializableExtraCompat(it, LOGIN_THEME_KEY, LoginTheme::class.java) } ?: LoginTheme()) }
    /**
     * A missing extra gives an empty array instead of null.
     */
    private val allowedHosts by lazy { intent?.getStringArrayExtra(ALLOWED_HOSTS_KEY) ?: arrayOf() }
    private val isPreloginExtensibility by lazy { intent?.getBooleanExtra(IS_PRELOGIN_EXTENSIBILITY, false) ?: false }

    companion object {
        private const val URL_KEY = "URL_KEY"
        private const val ORG_ID_KEY = "ORG_ID_KEY"
        private const val LOGIN_THEME_KEY = "LOGIN_THEME_KEY"
        private const val ALLOWED_HOSTS_KEY = "ALLOWED_HOSTS_KEY"
        private const val IS_PRELOGIN_EXTENSIBILITY = "IS_PRELOGIN_EXTENSIBILITY_KEY"

        const val DOWNLOAD_MANAGER_URI_KEY = "DOWNLOAD_MANAGER_URI_KEY"
        private const val IS_ROOT_WEB_VIEW_KEY = "IS_ROOT_WEB_VIEW_KEY"

        @JvmStatic
        @JvmOverloads
        fun getWebViewIntent(
            context: Context?,
            url: String?,
            allowedHosts: Array<String?>?,
            isPreLoginExtensibility: Boolean,
            orgId: String?,
            loginTheme: LoginTheme,
            downloadManagerUri: Uri? = null,
            isRootWebView: Boolean = true
        ): Intent {
            // These literal keys must match the companion constants, because the lazy properties
            // and onCreate read the extras back using those constants.
            return Intent(context, PreloginInternalWebViewActivity::class.java)
                .putExtra("URL_KEY", url)
                .putExtra("ORG_ID_KEY", orgId)
                .putExtra("IS_PRELOGIN_EXTENSIBILITY_KEY", isPreLoginExtensibility)
                .putExtra(
                    "ALLOWED_HOSTS_KEY",
                    allowedHosts?.plus(url) ?: arrayOf(url)
                )
                .putExtra("LOGIN_THEME_KEY", loginTheme)
                .putExtra("DOWNLOAD_MANAGER_URI_KEY", downloadManagerUri)
                .putExtra("IS_ROOT_WEB_VIEW_KEY", isRootWebView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wp_login_prelogin_webview_activity)
        // After a configuration change the fragment manager restores the existing fragment into
        // the container. A new fragment is created and committed only when none is found, so
        // duplicates are not stacked.
        webFragment = supportFragmentManager.findFragmentById(R.id.wp_prelogin_webview_container) as? PreloginInternalWebViewFragment
        if (webFragment == null) {
            // The root-web-view flag is read here directly, and it defaults to true, the same
            // default getWebViewIntent uses.
            webFragment = PreloginInternalWebViewFragment.newInstance(
                url,
                allowedHosts,
                isPreloginExtensibility,
                intent?.getBooleanExtra(IS_ROOT_WEB_VIEW_KEY, true) ?: true,
                orgId,
                loginTheme
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.wp_prelogin_webview_container, webFragment!!).commit()
        }
        // Bar tint and bar text colors both come from the login theme, and the title is blanked.
        setActionBarColor(loginTheme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TINT_COLOR), loginTheme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TEXT_COLOR))
        title = ""

        EdgeToEdgeHelper.configureEdgeToEdge(
            this,
            findViewById(R.id.wp_sudo_status_bar),
            findViewById(R.id.wp_sudo_action_bar),
            findViewById(R.id.wp_root_component_view),
            findViewById(R.id.wp_main_layout_view),
            findViewById(R.id.wp_prelogin_webview_container),
            loginTheme
        )

        // Apply the login theme to the system bars
        EdgeToEdgeHelper.applyThemeToSystemBars(this, loginTheme)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Check if we've already inflated the menu to avoid re-inflation on subsequent calls of this method
        // which could put the close action item in the overflow menu instead of the optimal place.
        if (menu.findItem(R.id.wp_mychartweb_close) == null) {
            // Inflate the menu from menu resources
            menuInflater.inflate(R.menu.wp_mychart_close, menu)
            // Tint the close action item to match the bar button color.
            val closeActionItem = menu.findItem(R.id.wp_mychartweb_close)
            val barButtonColor = loginTheme.getBrandedColor(this, IPETheme.BrandedColor.BAR_BUTTON_COLOR)
            // In prelogin extensibility mode the close item drops its icon and shows the login
            // button label as text, colored over its whole length with the bar button color. In
            // other cases the existing icon is tinted with that color instead.
            if(isPreloginExtensibility){
                closeActionItem.icon = null
                val colorizedTitle = SpannableString(this.getString(R.string.wp_login_login_button)).apply {
                    setSpan(ForegroundColorSpan(barButtonColor), 0, length, 0)
                }
                closeActionItem.setTitle(colorizedTitle)
            } else {
                val icon = closeActionItem.icon
                DrawableUtil.colorifyDrawable(icon, barButtonColor)
                closeActionItem.icon = icon
            }

        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Selecting the close item finishes the activity, but the call still goes on to the
        // superclass, whose result is returned for every item.
        if (item.itemId == R.id.wp_mychartweb_close) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Finishes this activity if a deep link has been pended for login
     */
    override fun onResume() {
        super.onResume()
        // If the registry returns no deep link manager, the activity stays open.
        if(ComponentRegistry.get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI::class.java)?.deepLinkPendedForLogin != null) finish()
    }
}
