package org.kp.tpmg.ttg.dmc.utils

/**
 * The member card service requests' parts: which members a page asks for, and the headers that
 * carry the app's and the signed-in member's values (from DeviceOrientationManager).
 */
object RequestUtils {

    /**
     * The relationship ids of page [pageIndex] of the members (pages of [pageSize]),
     * comma-separated; empty past the last member.
     */
    @JvmStatic
    fun getRelationshipIds(pageIndex: Int, pageSize: Int): String {
        val members = DeviceOrientationManager.instance.membersList
        val from = pageIndex * pageSize
        if (from >= members.size) {
            return ""
        }
        val to = minOf(members.size, from + pageSize)
        return members.subList(from, to).joinToString(",") { DMCUtilities.handleStrNull(it.memberRelID) }
    }

    /**
     * For each relationship id, "Y": the cards are asked for with the members' photos.
     */
    @JvmStatic
    fun getPhotoIndicator(relIds: String): String {
        return relIds.split(",").filter { it.isNotBlank() }.joinToString(",") { "Y" }
    }

    /**
     * The headers every member card request sends. [url] is the address they go with.
     */
    @JvmStatic
    fun buildHeadersGeneric(url: String?): Map<String, String> {
        val holder = DeviceOrientationManager.instance
        val headers = LinkedHashMap<String, String>()
        headers["X-useragentcategory"] = DMCUtilities.handleStrNull(holder.userAgentCategory)
        headers["X-useragenttype"] = DMCUtilities.handleStrNull(holder.userAgentType)
        headers["X-osVersion"] = DMCUtilities.handleStrNull(holder.osVersion)
        headers["X-osType"] = DMCUtilities.handleStrNull(holder.osType)
        headers["X-appName"] = DMCUtilities.handleStrNull(holder.appName)
        headers["X-appVersion"] = DMCUtilities.handleStrNull(holder.appVersion)
        headers["X-appId"] = DMCUtilities.handleStrNull(holder.appId)
        headers["X-apiKey"] = DMCUtilities.handleStrNull(holder.apiKey)
        headers["X-guid"] = DMCUtilities.handleStrNull(holder.guid)
        headers["X-userId"] = DMCUtilities.handleStrNull(holder.userId)
        headers["X-relId"] = DMCUtilities.handleStrNull(holder.relId)
        headers["ssoSession"] = DMCUtilities.handleStrNull(holder.ssoSession)
        headers["X-correlationId"] = DMCUtilities.getCorrelationID()
        headers["X-mbl-correlationId"] = DMCUtilities.handleStrNull(holder.xMBLCorrelation)
        return headers
    }

    /**
     * The generic headers with the page's members, their stored photos' times and the photo
     * indicator; [isFirstCall] marks the first page of a card load.
     */
    @JvmStatic
    fun buildHeadersForMemCard(
        isFirstCall: Boolean,
        url: String?,
        relIds: String,
        photoTimeStamps: String,
        photoIndicator: String
    ): Map<String, String> {
        val headers = LinkedHashMap(buildHeadersGeneric(url))
        headers["X-relIds"] = relIds
        headers["X-photoTimeStamps"] = photoTimeStamps
        headers["X-photoIndicator"] = photoIndicator
        headers["X-firstCall"] = isFirstCall.toString()
        return headers
    }
}
