package us.zoom.zphone.zpbx

/**
 * One call forwarding setting: where calls go (the target type, 0 being voicemail, and the target
 * number), from when and for how long (milliseconds; zero or less: until turned off), and, as the
 * engine reports it, whether it is on now, whether it also applies to calls in progress and why it
 * last changed (1: a new config to apply; 2 to 6: forwarding became unavailable). The extras carry
 * the picked contact's chat id ("cid") and target id ("tid"); the greeting is the voicemail
 * greeting's name, and loaded tells that the setting came from the server.
 */
class CallForwardingConfigData(
    private val targetType: Int,
    private val targetNumber: String?,
    private val extensionLevel: Int,
    private val duration: Long,
    private val startTime: Long,
    private val playGreeting: Boolean,
    private val pressOne: Boolean,
    private val active: Boolean = false,
    private val applyToActiveCalls: Boolean = false,
    private val changeReason: Int = 0,
    private val greeting: String? = null,
    private val loaded: Boolean = false,
    private val extras: MutableMap<String, String> = mutableMapOf(),
) {

    fun getTargetType(): Int = targetType

    fun getTargetNumber(): String? = targetNumber

    fun getExtensionLevel(): Int = extensionLevel

    fun getDuration(): Long = duration

    fun getStartTime(): Long = startTime

    fun isActive(): Boolean = active

    fun isApplyToActiveCalls(): Boolean = applyToActiveCalls

    fun getChangeReason(): Int = changeReason

    fun isPlayGreeting(): Boolean = playGreeting

    fun isPressOne(): Boolean = pressOne

    fun getGreeting(): String? = greeting

    fun isLoaded(): Boolean = loaded

    fun getExtras(): MutableMap<String, String> = extras

    override fun toString(): String =
        "CallForwardingConfigData(targetType=$targetType, targetNumber=$targetNumber, " +
            "extensionLevel=$extensionLevel, duration=$duration, startTime=$startTime, " +
            "playGreeting=$playGreeting, pressOne=$pressOne, active=$active, " +
            "applyToActiveCalls=$applyToActiveCalls, changeReason=$changeReason, " +
            "greeting=$greeting, loaded=$loaded, extras=$extras)"
}
