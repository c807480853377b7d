package com.brivitra.patientengagement.authentication.models

import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.session.SessionUser
import com.brivitra.patientengagement.core.utilities.CustomTabsState
import com.google.gson.annotations.SerializedName

/**
 * Class containing the attributes to be sent as the trusted device
 */
class TrustedDevice(user: SessionUser) {
    /**
     * Identifier of the device
     */
    @SerializedName("ID")
    val id: String

    /**
     * Name of the device
     */
    @SerializedName("Name")
    val name: String

    /**
     * Model of the device
     */
    @SerializedName("Model")
    val model: String

    /**
     * Application ID of the connecting application
     */
    @SerializedName("App")
    val appID: String

    /**
     * All values are fixed at construction and serialized under the keys given in SerializedName.
     */
    init {
        id = CustomTabsState.getID(user)
        name = CustomTabsState.getName()
        model = CustomTabsState.getModel()
        val appComponent: ApplicationComponent? = ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
        // If no Application component is registered, App is sent as an empty string instead of
        // null.
        appID = appComponent?.applicationId ?: ""
    }
}
