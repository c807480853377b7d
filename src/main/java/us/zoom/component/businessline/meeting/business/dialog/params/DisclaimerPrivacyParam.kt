package us.zoom.component.businessline.meeting.business.dialog.params

data class DisclaimerPrivacyParam(
    val language: String = "",
    val title: String = "",
    val description: String = "",
    val linkUrl: String = "",
    val linkText: String = "",
    val type: DisclaimerType = DisclaimerType.NONE
) {

    /**
     * Disclaimer type
     */
    enum class DisclaimerType {
        // Non special type
        NONE,

        // Sign in tip
        TYPE_LOGIN,

        // Start or join meeting tip
        TYPE_START_OR_JOIN_MEETING,

        // Start record tip
        TYPE_START_RECORD,

        // Disclaimer when external users join a meeting in MMR mode
        INTERNAL_MMR_MODE_GUEST_JOIN,

        // Disclaimer for external users joining a meeting with a meeting connector
        MEETING_CONNECTOR_GUEST_JOIN
    }

    /** The dialogs' names for title, description and type. */
    val titleText: String
        get() = title

    val descriptionText: String
        get() = description

    val typeValue: DisclaimerType
        get() = type

    /**
     * True for a default-constructed instance. Type is not checked, so a param that sets only a
     * type still counts as empty.
     */
    val areAllEmpty: Boolean
        get() = isEmptyString(language)
                && isEmptyString(title)
                && isEmptyString(description)
                && isEmptyString(linkUrl)
                && isEmptyString(linkText)

    /**
     * A null string counts as not empty, so only a present, zero-length string passes.
     */
    private fun isEmptyString(str: String?): Boolean {
        return str != null && str.isEmpty()
    }

    /**
     * Replaces the generated data-class form so that type is listed first.
     */
    override fun toString(): String {
        return ("DisclaimerPrivacyParam(type= '" + type + "'"
                + ", language='" + language + '\''
                + ", title='" + title + '\''
                + ", description='" + description + '\''
                + ", linkUrl='" + linkUrl + '\''
                + ", linkText='" + linkText + '\''
                + ')')
    }
}
