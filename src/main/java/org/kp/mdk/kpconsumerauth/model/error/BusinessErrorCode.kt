/*
 * Translates backend business error identifiers into BusinessErrorCode constants in two ways:
 * numeric strings such as "8002" go through the private codeMap, and textual reason codes such as
 * "pw" are matched against constant names by getEnum and enumContains. getCodeNumber runs the map
 * backwards to recover the number for a constant. Constants without a map entry, such as UNM, WA
 * or UNKNOWN, can be reached only by name.
 */
package org.kp.mdk.kpconsumerauth.model.error

/**
 * Different business error codes used by the backend when validation fails
 */
enum class BusinessErrorCode {

    ACCOUNT_LOCKED,
    INVALID_MEMBERSHIP_STATUS,
    UNM,
    INVALID_MEMBERSHIP_STATUS_OOB_EXPIRED,
    PW_OOB_EXPIRED,
    POTENTIAL_FRAUD,
    EPICMISMATCH,
    MRN_SWAP,
    INVALID_ACTIVATION_STATUS,
    DECEASED,
    MEMBERSHIP_TERMINATED,
    PASSWORD_EXPIRED,
    ACCESS_DENIED,
    PENDADDR,
    PENDADDRCHG,
    PENDMAILOOB,
    MAILPROB,
    PENDMETHOD,
    PENDKBA,
    MYCHARTACCTEXISTS,
    PENDOTP,
    KPL,
    UR,
    DATAPROB,
    INACTMRN,
    SQ,
    UNKNOWN,
    WA,
    BOTH,
    WAMSG,
    CAFH,
    PEM,
    PENDACT,
    DEFAULT,
    PW,
    SO,
    OOB,
    INVALID_MEMBERSHIP_STATUS_CAFH,
    INVALID_MEMBERSHIP_STATUS_HOME_OTHER,
    MULTIPLE_NON_MATCHING,
    TROUBLE_IDENTIFYING_ACCOUNT_INFORMATION,
    MULTIPLE_MATCHING_ACCOUNTS,
    USER_NOT_FOUND,
    SEC;

    companion object {

        /**
         * Each of the 33 entries maps to a different constant, so the reverse lookup in
         * getCodeNumber finds at most one key.
         */
        private val codeMap = mapOf(
            "8003" to SO,
            "8005" to UR,
            "8006" to DATAPROB,
            "8007" to INACTMRN,
            "8004" to KPL,
            "8008" to SQ,
            "8002" to PW,
            "8001" to DEFAULT,
            "8009" to PENDACT,
            "8010" to PENDOTP,
            "8011" to OOB,
            "8013" to INVALID_MEMBERSHIP_STATUS_CAFH,
            "8014" to INVALID_MEMBERSHIP_STATUS_HOME_OTHER,
            "8015" to POTENTIAL_FRAUD,
            "8016" to EPICMISMATCH,
            "8017" to MRN_SWAP,
            "8012" to INVALID_MEMBERSHIP_STATUS,
            "8018" to PENDADDR,
            "8019" to PENDADDRCHG,
            "8020" to PENDMAILOOB,
            "8021" to MAILPROB,
            "8022" to PENDMETHOD,
            "8023" to PENDKBA,
            "8024" to MYCHARTACCTEXISTS,
            "8025" to DECEASED,
            "8026" to MEMBERSHIP_TERMINATED,
            "8027" to PASSWORD_EXPIRED,
            "8028" to MULTIPLE_NON_MATCHING,
            "8029" to TROUBLE_IDENTIFYING_ACCOUNT_INFORMATION,
            "8030" to ACCOUNT_LOCKED,
            "8031" to MULTIPLE_MATCHING_ACCOUNTS,
            "8032" to USER_NOT_FOUND,
            "8033" to SEC
        )

        /**
         * Unlike the String overload below, this compares names case-sensitively: listOf("PW")
         * gives true, listOf("pw") gives false, and a null or empty list gives false.
         */
        fun enumContains(list: List<String>?): Boolean {
            return list?.let {
                values().map { it.name }.intersect(it.toSet()).isNotEmpty()
            } ?: false
        }

        /**
         * Exact key lookup with no trimming or case folding: "8002" gives PW, while "08002" or any
         * unmapped string gives null.
         */
        fun getBusinessErrorCode(code: String): BusinessErrorCode? = codeMap[code]

        /**
         * Filters every map entry for the constant, so PW gives "8002"; constants absent from
         * codeMap return null.
         */
        fun getCodeNumber(businessErrorCode: BusinessErrorCode): String?{
            val map = codeMap.filter { (_, value) -> value == businessErrorCode }
             return  map.entries.firstOrNull()?.key
        }


        /**
         * The case-insensitive check guards valueOf, which throws IllegalArgumentException for a
         * name that is not a constant. uppercase() is needed because valueOf matches exactly, so
         * "pw" becomes PW. Any other string, including an empty one, falls to UNKNOWN.
         */
        fun getEnum(disabledReasonCode: String): BusinessErrorCode { return when {
                enumContains(disabledReasonCode) -> {
                    BusinessErrorCode.valueOf(disabledReasonCode.uppercase())
                }

                disabledReasonCode.equals(OOB.name, ignoreCase = true) ||
                        disabledReasonCode.equals(PW.name, ignoreCase = true) -> {
                    ACCOUNT_LOCKED
                }

                else -> {
                    UNKNOWN
                }
            }
        }

        fun enumContains(name: String): Boolean {
            var found = false
            for (value: BusinessErrorCode in values()) {
                if (value.name.equals(name, ignoreCase = true)) {
                    found = true
                    break
                }
            }
            return found
        }
    }
}
