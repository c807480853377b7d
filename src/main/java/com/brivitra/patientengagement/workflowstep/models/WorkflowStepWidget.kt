/*
 * Models one data-driven widget on the workflow step screen, filled from JSON through its
 * SerializedName fields and passed between Android components as a Parcelable. The descriptor
 * string is resolved lazily into a WidgetType. Each WidgetType looks up another component's API in
 * ComponentRegistry to decide whether the encounter may see the widget and to build the fragment
 * it opens. Parceling writes and reads the descriptor, new-data text and details text in the same
 * order. The resolved type is not parceled; it is worked out again from the descriptor after
 * unparceling.
 */
package com.brivitra.patientengagement.workflowstep.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAccessResult
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IMedicationsComponentAPI
import com.brivitra.patientengagement.core.component.TestResultsAPI
import com.brivitra.patientengagement.core.session.EncounterContext
import com.brivitra.patientengagement.workflowstep.R
import com.google.gson.annotations.SerializedName

class WorkflowStepWidget() : Parcelable {

    enum class WidgetType(val widgetTitle: Int, val widgetIcon: Int) {
        TestResultsWidget(R.string.wp_workflow_step_test_results_title, R.drawable.beaker) {
            override fun getLaunchFragment(encounterContext: EncounterContext, androidContext: Context, activityName: String): Fragment? {
                // Returns null when the registry has no TestResults API. Otherwise it returns
                // whatever the API's inpatient test results call gives, which may itself be null.
                return ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.TestResults, TestResultsAPI::class.java)?.getInpatientTestResultsFragment(encounterContext, activityName)
            }

            override fun hasSecurity(encounterContext: EncounterContext): Boolean {
                // The ?. call yields null when no API is registered, and null never equals
                // ACCESS_ALLOWED, so a missing component counts as no access.
                return ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.TestResults, TestResultsAPI::class.java)?.hasAccessForInpatientTestResults(encounterContext) == ComponentAccessResult.ACCESS_ALLOWED
            }
        },
        MedicationsWidget(R.string.wp_workflow_step_medications_title, R.drawable.medications) {
            override fun getLaunchFragment(encounterContext: EncounterContext, androidContext: Context, activityName: String): Fragment? {
                val medicationsAPI = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Medications, IMedicationsComponentAPI::class.java) ?: return null
                // A missing Medications API returns null. If a registered API returns a null
                // fragment, the !! throws a NullPointerException instead of returning null.
                return medicationsAPI.getEncounterSpecificMedicationsParentFragment(encounterContext, activityName)!!
            }

            override fun hasSecurity(encounterContext: EncounterContext): Boolean {
                return ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Medications, IMedicationsComponentAPI::class.java)?.hasAccessForEncounterSpecificMedications(encounterContext) == ComponentAccessResult.ACCESS_ALLOWED
            }
        };

        /**
         * Companion object. Allows for use of lookup function in static fashion.
         */
        companion object {
            /**
             * Gets an WidgetType from the provided descriptor
             * @param descriptor The descriptor specified to access the WidgetType enum
             * @return The WidgetType enum constant matching the provided descriptor
             */
            fun fromDescriptor(descriptor: String?): WidgetType? {
                // Matching is exact and case-sensitive. Null or any other descriptor gives null.
                return when (descriptor) {
                    "TEST_RESULTS_WIDGET" -> WorkflowStepWidget.WidgetType.TestResultsWidget
                    "MEDICATIONS_WIDGET" -> WorkflowStepWidget.WidgetType.MedicationsWidget
                    else -> null
                }
            }
        }

        abstract fun hasSecurity(encounterContext: EncounterContext): Boolean
        abstract fun getLaunchFragment(encounterContext: EncounterContext, androidContext: Context, activityName: String): Fragment?
    }

    /**
     * The descriptor used to specify the WidgetType that will be displayed in the WorkflowStepWidget
     */
    @SerializedName("WidgetDescriptor")
    private var widgetDescriptor: String? = ""

    /**
     * The text to be displayed as the new data on the WorkflowStepWidget
     */
    @SerializedName("NewDataText")
    var newDataText: String? = ""

    /**
     * The text to be displayed as the details text on the WorkflowStepWidget
     */
    @SerializedName("DetailsText")
    var detailsText: String? = ""

    /**
     * A helper field for the enum representation of widgetDescriptor
     */
    var widgetType : WidgetType? = null
    get() {
        // Only a null field triggers a lookup, so an unknown descriptor is looked up again on
        // every read. A type assigned through the setter is kept and never recomputed from
        // widgetDescriptor.
        if(field == null) {
            field = WidgetType.fromDescriptor(widgetDescriptor)
        }

        return field
    }

    /**
     * The reads must follow the order writeToParcel uses: descriptor, new-data text, details text.
     * A mismatch would shift each string into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        widgetDescriptor = parcel.readString()
        newDataText = parcel.readString()
        detailsText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetDescriptor)
        parcel.writeString(newDataText)
        parcel.writeString(detailsText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkflowStepWidget> {
        override fun createFromParcel(parcel: Parcel): WorkflowStepWidget {
            return WorkflowStepWidget(parcel)
        }

        override fun newArray(size: Int): Array<WorkflowStepWidget?> {
            return arrayOfNulls(size)
        }
    }

}
