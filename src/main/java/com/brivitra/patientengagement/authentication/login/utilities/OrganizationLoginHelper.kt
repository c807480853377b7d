/*
 * Static helpers for choosing an organization. They keep a caret-delimited list of preferred org
 * ids in the "_sys" preferences, rank an org by its place in that list, fade a color, and open org
 * selection. addWebServerToPreferred writes the list that getFavoriteOrder reads, so new ids are
 * appended and rank after existing ones.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import androidx.annotation.ColorInt
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.core.component.util.ComponentUtils
import com.brivitra.patientengagement.core.utilities.StringUtils2

private const val PREF_WEBSERVERS: String = "Preference_Webservers"

class OrganizationLoginHelper {
	companion object {
		fun addWebServerToPreferred(context: Context, orgID: String?) {
			if (!orgID.isNullOrEmpty()) {
				val prefs = context.getSharedPreferences("_sys", Context.MODE_PRIVATE)
				val webservers: String = prefs.getString(PREF_WEBSERVERS, "") ?: ""
				var updatedWebServer = webservers
				// Appends orgID followed by '^' only when contains does not find it. For example,
				// an empty list plus "A" becomes "A^".
				if (!StringUtils2.contains(webservers, "\\^", orgID, true)) {
					updatedWebServer += orgID + '^'
				}
				val editor: SharedPreferences.Editor = prefs.edit()
				editor.putString(PREF_WEBSERVERS, updatedWebServer)
				// The value is written and handlePreferredOrganizationsChanged is called even when
				// the id was already present.
				editor.commit()
				val refApi = ComponentUtils.getRefApi()
				refApi?.handlePreferredOrganizationsChanged()
			}
		}
		
		@ColorInt
		fun getFadedColor(@ColorInt color: Int, alpha: Int): Int {
			// Keeps the red, green and blue channels and replaces only the alpha. For example,
			// 0xFF336699 with alpha 128 gives 0x80336699.
			return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
		}
		
		/**
		 * Returns a rank where lower comes first, and -1 when the org is not ranked or no
		 * application API exists. The custom server id, when enabled, and the branded app's org
		 * both return 0, tying with the first stored favorite. For example, with "A^B^" stored,
		 * org "b" gives index 1 because equals ignores case.
		 */
		fun getFavoriteOrder(context: Context, org: OrganizationLogin): Int {
			val application = ComponentUtils.getApplicationApi() ?: return -1
			
			if(org.orgId.equals("CUSTOMSERVERORGID", true)) {
				return if(application.isCustomServerEnabled()) 0 else -1
			}
			
			if(application.isBrandedApp() && org.orgId == application.getBrandedAppOrgId(context)) {
				return 0
			}
			
			val webservers = context.getSharedPreferences("_sys", Context.MODE_PRIVATE).getString(PREF_WEBSERVERS, "")
			val favorites = StringUtils2.parseDelimited(webservers, '^')
			var index: Int = favorites.indexOfFirst { e -> e.equals(org.orgId, true) }
			if(index >= 0) {
				return index
			}
			
			return -1
		}

		fun launchOrgSelection(context: Context) {
			val application = IAuthenticationComponentHostingApplication.getInstance() ?: return

			// Ensure that the user has viewed the PreLogin Onboarding before the OrgSelectionActivity.
			val referenceComponentApi = ComponentUtils.getRefApi() ?: return
			// Does nothing until onboarding has been viewed. The cast requires context to be an
			// Activity.
			if (referenceComponentApi.hasUserViewedPreLoginOnboarding(context)) {
				val intent = application.getOrgSelectionIntent(context)
				(context as Activity).startActivity(intent)
			}
		}
		
	}
}
