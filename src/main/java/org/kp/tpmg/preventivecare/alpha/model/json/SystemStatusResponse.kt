/*
 * Gathers the whole system-status reply: response status, system status, supported locales, locale
 * file content, announcements, sign-in banners and a custom environment label.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.model.json.language.LocaleFileContent
import org.kp.tpmg.preventivecare.alpha.model.json.signInBanner.SignInBanner

data class SystemStatusResponse(@field:Expose
                                @field:SerializedName("responseStatus")
                                var responseStatus: SysStatResponse? = null, @field:Expose
                                @field:SerializedName("systemStatus")
                                var systemStatus: SystemStatus? = null, @field:Expose
                                @field:SerializedName("supportedLocales")
                                var supportedLocales: List<String>? = emptyList(), @field:Expose
                                @field:SerializedName("localeFileContent")
                                var localeFileContent: LocaleFileContent? = null, @field:Expose
                                @field:SerializedName("announcement")
                                var announcements: List<Announcement>? = null, @field:Expose
                                @field:SerializedName("banner")
                                var bannerList: List<SignInBanner>? = null, @field:Expose
                                @field:SerializedName("customEnvLbl")
                                var customEnvLbl: CustomEnvLbl? = null)
