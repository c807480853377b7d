/*
 * Gson model for the pre-sign-in alert, reusing the app-alerts announcement and banner models for
 * its two lists.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsAnnouncement
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner

/**
 * Both lists are non-null types with no defaults, so this class has no no-arg constructor.
 */
class PreSignInAlert (
  @Expose
  @SerializedName("announcement")
  var announcement: List<AppAlertsAnnouncement>,

  @Expose
  @SerializedName("banner")
  var banner: List<AppAlertsBanner>
)
