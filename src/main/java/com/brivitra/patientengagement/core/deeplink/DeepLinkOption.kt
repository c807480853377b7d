/*
 * Lists eight named flags for deep link handling; the enum itself defines no behavior.
 */
package com.brivitra.patientengagement.core.deeplink

enum class DeepLinkOption {
    SwitchPersonContext,
    RetrieveExtraDataFromServer,
    PreventSwitchOrgsOnLoginPage,
    ShowAlertForMismatchedOrg,
    SuppressH2GUnsupportedAlert,
    ExternalDeepLink,
    FromFeatureAndCodeModule,
    AwaitSecurity
}
