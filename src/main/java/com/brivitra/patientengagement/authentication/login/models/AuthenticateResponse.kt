/*
 * Models the server's login reply: a LoginStatus, user data, server and login configuration, plus
 * a LoginState of post-login step flags. A Gson builder passed to modifyBuilder gets the custom
 * deserializer registered for this type. The deserializer reads only the "Status" field as the
 * LoginStatus, then parses the whole JSON object three times into MyChartUser, ServerConfigData
 * and LoginConfigData, so those models share one flat level of fields. loginState is never read
 * from JSON and starts with every flag false.
 */
package com.brivitra.patientengagement.authentication.login.models

import com.brivitra.patientengagement.authentication.login.utilities.LoginStatus
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * With the defaults, a response built without arguments reports LoginStatus.Failed. userData and
 * loginState are var, so they can be replaced after parsing.
 */
class AuthenticateResponse(
    val loginStatus: LoginStatus = LoginStatus.Failed,
    var userData: MyChartUser = MyChartUser(),
    val serverData: ServerConfigData = ServerConfigData(),
    internal val loginData: LoginConfigData = LoginConfigData(),
    internal var loginState: LoginState = LoginState()
    ): GsonUtil.GsonBuilderModifier {

    /**
     * Every flag is a var, so login steps can set it in place on the shared instance.
     */
    data class LoginState(
        var termsAndConditionsSuccessful: Boolean = false,
        var isPreloadPatientAndUserImagesDone: Boolean = false,
        var twoFactorSuccessful: Boolean = false,
        var passwordExpiredSuccessful: Boolean = false,
        var secondaryLoginSetupSuccessful: Boolean = false,
        var pushNotificationSetupSuccessful: Boolean = false,
        var isGetPatientAccessDone: Boolean = false,
        var isMyChartRefAsyncLoginDone: Boolean = false,
        var isBrandingSettingsLoadedDone: Boolean = false,
        var isCustomStringsLoadingDone: Boolean = false,
        var oidcFederatedLogoutRequested: Boolean = false,
        var fullPatientAccessDone: Boolean = false
    )

    override fun modifyBuilder(builder: GsonBuilder) {
        builder.registerTypeAdapter(
            AuthenticateResponse::class.java,
            AuthenticateResponseDeserializer()
        )
    }

    /**
     * Gson deserializer object for AuthenticateResponse
     */
    class AuthenticateResponseDeserializer : JsonDeserializer<AuthenticateResponse> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): AuthenticateResponse {
            val gson = GsonUtil.getGson()
            // Each !! throws NullPointerException when Gson returns null, for example when json is
            // null or has no "Status" field. asJsonObject throws if json is not a JSON object.
            return AuthenticateResponse(
                gson.fromJson<LoginStatus>(
                    json?.asJsonObject?.get("Status"),
                    LoginStatus::class.java
                )!!,
                gson.fromJson(json, MyChartUser::class.java)!!,
                gson.fromJson(json, ServerConfigData::class.java)!!,
                gson.fromJson(json, LoginConfigData::class.java)!!
            )
        }
    }
}
