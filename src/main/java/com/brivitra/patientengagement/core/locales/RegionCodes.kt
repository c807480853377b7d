/*
 * Pairs each supported region constant with the code string held in its code property, mostly
 * two-letter uppercase country codes.
 */
package com.brivitra.patientengagement.core.locales

@Suppress("MemberVisibilityCanBePrivate")
enum class RegionCodes(val code: String) {
    UNITEDARABEMIRATES("AE"),
    AUSTRALIA("AU"),
    BELGIUM("BE"),
    BRAZIL("BR"),
    CANADA("CA"),
    SWITZERLAND("CH"),
    CHINA("CN"),
    GERMANY("DE"),
    DENMARK("DK"),
    FINLAND("FI"),
    FRANCE("FR"),
    UNITEDKINGDOM("GB"),
    IRELAND("IE"),
    LEBANON("LB"),
    NETHERLANDS("NL"),
    NORWAY("NO"),
    SAUDIARABIA("SA"),
    SWEDEN("SE"),
    SINGAPORE("SG"),
    UNITEDSTATES("US"),
    RUSSIA("RU"),
    /**
     * Unlike every entry above, this code is neither two letters long nor all uppercase.
     */
    EPIC("Epic");
}
