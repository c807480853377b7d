/*
 * Names nine keys for deep link parameters, carrying no values or types.
 */
package com.brivitra.patientengagement.core.deeplink

enum class DeepLinkParam {
    Context,
    OrgId,
    RemoteOrgId,
    RemoteOrgName,
    RemoteOrgImageUrl,
    WprId,
    EncryptedAccountId,
    DataLoader,
    AlertProvider
}
