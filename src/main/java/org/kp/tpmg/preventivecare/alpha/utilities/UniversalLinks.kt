/*
 * Pairs each path pattern value with a long URL and holds data only, with no lookup logic of its
 * own. The constant names group the entries into app launch, appointment and check-in, health
 * reminders, surgery outreach, cancer care, messages, labs and pregnancy. Many pattern values
 * share one URL. Several values differ only in letter case, and some are prefixes of others, such
 * as nsrc of nsrci and nsrcvv, or mdoapp of mdoappt.
 */
package org.kp.tpmg.preventivecare.alpha.utilities

/**
 * Both values are fixed per constant, and no two constants share a pathPatternValue when case is
 * kept, though many share a pathLongUrl.
 */
enum class UniversalLinks(
        val pathPatternValue: String,
        val pathLongUrl: String) {

    /**
     * LAUNCH_APP2 and LAUNCH_APP3 differ only in the case of their pattern value and point to the
     * same URL, which the ma1, ma2 and ma3 surgery entries also use.
     */
    LAUNCH_APP("mdoapp", "https://health.portal.example/northern-california/front-door"),
    LAUNCH_APP1("MDOAndroidApp", "https://play.google.com/store/apps/details?id=org.example.app&pli=1"),
    LAUNCH_APP2("MDOapp", "https://doctor.portal.example/ncal/health-guide/mdo-app"),
    LAUNCH_APP3("Mdoapp", "https://doctor.portal.example/ncal/health-guide/mdo-app"),

    /**
     * LIST1 is the only appointment entry that goes through the applogin page with a callbackUrl.
     */
    OPEN_APPOINTMENT_LIST1("oss1en", "https://doctor.portal.example/ncal/applogin/?callbackUrl=/ncal/appointments/"),
    /**
     * LIST2 to LIST13 cover vve1 to vve4, each with en, es and zh suffixes, and all twelve share
     * one URL, as do joinonline and JoinOnline further down.
     */
    OPEN_APPOINTMENT_LIST2("vve1en", "https://doctor.portal.example/ncal/videovisit/#/"),
    OPEN_APPOINTMENT_LIST3("vve1es", "https://doctor.portal.example/ncal/videovisit/#/"),
    OPEN_APPOINTMENT_LIST4("vve1zh", "https://doctor.portal.example/ncal/videovisit/#/"),
    OPEN_APPOINTMENT_LIST5("vve2en", "https://doctor.portal.example/ncal/videovisit/#/"),
    OPEN_APPOINTMENT_LIST6("vve2es", "https://doctor.portal.example/ncal/videovisit/#/"),
    OPEN_APPOINTMENT_LIST7("vve2zh", "https://doctor.portal.example/ncal/videovisit/#/"),
    OPEN_APPOINTMENT_LIST8("vve3en", "https://doctor.portal.example/ncal/videovisit/#/"),
    OPEN_APPOINTMENT_LIST9("vve3es", "https://doctor.portal.example/ncal/videovisit/#/"),
    OPEN_APPOINTMENT_LIST10("vve3zh", "https://doctor.portal.example/ncal/videovisit/#/"),
    OPEN_APPOINTMENT_LIST11("vve4en", "https://doctor.portal.example/ncal/videovisit/#/"),
    OPEN_APPOINTMENT_LIST12("vve4es", "https://doctor.portal.example/ncal/videovisit/#/"),
    OPEN_APPOINTMENT_LIST13("vve4zh", "https://doctor.portal.example/ncal/videovisit/#/"),
    /**
     * check-in, checkin, expresscheckin, nsrci, CheckIn and check-in-now all share this URL, while
     * CheckInNow has its own.
     */
    OPEN_APPOINTMENT_LIST14("check-in", "http://short.example/check-in"),
    OPEN_APPOINTMENT_LIST15("checkin", "http://short.example/check-in"),
    OPEN_APPOINTMENT_LIST16("expresscheckin", "http://short.example/check-in"),
    /**
     * nsrc and nsrcvv share this URL with bookappt, bookappointment, scheduleappt,
     * scheduleappointment, classes and the capitalized Scheduleappt and Scheduleappointment.
     */
    OPEN_APPOINTMENT_LIST17("nsrc", "https://health.portal.example/northern-california/secure/appointments"),
    OPEN_APPOINTMENT_LIST18("nsrci", "http://short.example/check-in"),
    OPEN_APPOINTMENT_LIST19("nsrcvv", "https://health.portal.example/northern-california/secure/appointments"),
    /**
     * mdoappt and mdo-appt, in LIST20 and LIST33, point to the same URL.
     */
    OPEN_APPOINTMENT_LIST20("mdoappt", "https://doctor.portal.example/ncal/appointments/bookings/list"),
    OPEN_APPOINTMENT_LIST21("CheckInNow", "http://links.example/CheckInNow"),
    OPEN_APPOINTMENT_LIST22("CheckIn", "http://short.example/check-in"),
    OPEN_APPOINTMENT_LIST23("bookappt","https://health.portal.example/northern-california/secure/appointments"),
    OPEN_APPOINTMENT_LIST24("bookappointment","https://health.portal.example/northern-california/secure/appointments"),
    OPEN_APPOINTMENT_LIST25("scheduleappt","https://health.portal.example/northern-california/secure/appointments"),
    OPEN_APPOINTMENT_LIST26("scheduleappointment","https://health.portal.example/northern-california/secure/appointments"),
    OPEN_APPOINTMENT_LIST27("joinonline", "https://doctor.portal.example/ncal/videovisit/#/"),
    OPEN_APPOINTMENT_LIST28("classes","https://health.portal.example/northern-california/secure/appointments"),
    OPEN_APPOINTMENT_LIST29("JoinOnline", "https://doctor.portal.example/ncal/videovisit/#/"),
    OPEN_APPOINTMENT_LIST30("Scheduleappt","https://health.portal.example/northern-california/secure/appointments"),
    OPEN_APPOINTMENT_LIST31("Scheduleappointment","https://health.portal.example/northern-california/secure/appointments"),
    OPEN_APPOINTMENT_LIST32("check-in-now", "http://short.example/check-in"),
    OPEN_APPOINTMENT_LIST33("mdo-appt", "https://doctor.portal.example/ncal/appointments/bookings/list"),

    /**
     * hr1en is a separate value from the surgery value hr1, and its URL matches OPEN_HEALTHREM's
     * apart from the trailing slash.
     */
    OPEN_PHP_LIST1("hr1en", "https://doctor.portal.example/ncal/health-reminders"),

    /**
     * The redirectUrl query value is opaque and must be kept exactly as written.
     */
    OPEN_COVID_CENTER4("covidevisit1en", "https://doctor.portal.example/ncal/applogin?redirectUrl=FQigIh0XId3fbHTshZPvHE7F89XRtFOWKyGc3Sy6BKw=&origin=sysoutreach&p_id=CLE&ohType=1"),

    OPEN_GETCARE("getcare1en", "https://doctor.portal.example/ncal/get-care/"),


    /**
     * OPEN_IFYD1 and OPEN_IFYD2 share a callbackUrl and differ only in their origin value.
     */
    OPEN_IFYD1("ifyd1en", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/information-from-your-doctor&origin=econsultres"),
    OPEN_IFYD2("ifydappt1en", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/information-from-your-doctor&origin=econsultappres"),
    /**
     * OPEN_SURGERY1 to OPEN_SURGERY30 form three blocks of ten, with pattern values suffixed 1, 2
     * and 3. Within each block the origin value ends in the same digit, and every block lists the
     * same procedures in the same order.
     */
    OPEN_SURGERY1("ma1", "https://doctor.portal.example/ncal/health-guide/mdo-app"),

    OPEN_SURGERY2("gb1", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/gallbladder&origin=OPToutreach1&p_id=GB"),
    OPEN_SURGERY3("hs1", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/hernia&origin=OPToutreach1&p_id=HE"),
    OPEN_SURGERY4("ar1", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/anorectal&origin=OPToutreach1&p_id=AN"),
    OPEN_SURGERY5("co1", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/colonoscopy&origin=OPToutreach1&p_id=CO"),
    OPEN_SURGERY6("tt1", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/tonsils-eartubes&origin=OPToutreach1&p_id=ETT"),
    OPEN_SURGERY7("ct1", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/cataract&origin=OPToutreach1&p_id=CA"),
    OPEN_SURGERY8("hr1", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/hip-replacement&origin=OPToutreach1&p_id=HIR"),
    OPEN_SURGERY9("kr1", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/knee-replacement&origin=OPToutreach1&p_id=KNR"),
    OPEN_SURGERY10("er1", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/enhanced-recovery&origin=OPToutreach1&p_id=EH"),
    /**
     * Second block, mirroring the first with origin OPToutreach2.
     */
    OPEN_SURGERY11("ma2", "https://doctor.portal.example/ncal/health-guide/mdo-app"),
    OPEN_SURGERY12("gb2", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/gallbladder&origin=OPToutreach2&p_id=GB"),
    OPEN_SURGERY13("hs2", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/hernia&origin=OPToutreach2&p_id=HE"),
    OPEN_SURGERY14("ar2", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/anorectal&origin=OPToutreach2&p_id=AN"),
    OPEN_SURGERY15("co2", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/colonoscopy&origin=OPToutreach2&p_id=CO"),
    OPEN_SURGERY16("tt2", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/tonsils-eartubes&origin=OPToutreach2&p_id=ETT"),
    OPEN_SURGERY17("ct2", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/cataract&origin=OPToutreach2&p_id=CA"),
    OPEN_SURGERY18("hr2", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/hip-replacement&origin=OPToutreach2&p_id=HIR"),
    OPEN_SURGERY19("kr2", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/knee-replacement&origin=OPToutreach2&p_id=KNR"),
    OPEN_SURGERY20("er2", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/enhanced-recovery&origin=OPToutreach2&p_id=EH"),
    /**
     * Third block, with origin OPToutreach3.
     */
    OPEN_SURGERY21("ma3", "https://doctor.portal.example/ncal/health-guide/mdo-app"),
    OPEN_SURGERY22("gb3", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/gallbladder&origin=OPToutreach3&p_id=GB"),
    OPEN_SURGERY23("hs3", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/hernia&origin=OPToutreach3&p_id=HE"),
    OPEN_SURGERY24("ar3", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/anorectal&origin=OPToutreach3&p_id=AN"),
    OPEN_SURGERY25("co3", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/colonoscopy&origin=OPToutreach3&p_id=CO"),
    OPEN_SURGERY26("tt3", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/tonsils-eartubes&origin=OPToutreach3&p_id=ETT"),
    OPEN_SURGERY27("ct3", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/cataract&origin=OPToutreach3&p_id=CA"),
    OPEN_SURGERY28("hr3", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/hip-replacement&origin=OPToutreach3&p_id=HIR"),
    OPEN_SURGERY29("kr3", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/knee-replacement&origin=OPToutreach3&p_id=KNR"),
    OPEN_SURGERY30("er3", "https://doctor.portal.example/ncal/applogin?callbackUrl=/ncal/surgery/enhanced-recovery&origin=OPToutreach3&p_id=ER"),


    /**
     * The hy entries sit outside the three blocks and carry only origin and p_id, with no
     * callbackUrl.
     */
    OPEN_SURGERY31("hy1","https://doctor.portal.example/ncal/applogin/?origin=OPToutreach1&p_id=HY"),
    OPEN_SURGERY32("hy2","https://doctor.portal.example/ncal/applogin/?origin=OPToutreach2&p_id=HY"),
    OPEN_SURGERY33("hy3","https://doctor.portal.example/ncal/applogin/?origin=OPToutreach3&p_id=HY"),


    /**
     * OPEN_CANCER_CARE1 goes through applogin and repeats its own pattern value c2ccen in the
     * query, while OPEN_CANCER_CARE2 links directly to its page.
     */
    OPEN_CANCER_CARE1("c2ccen", "https://doctor.portal.example/ncal/applogin/?ohType=np&p_Id=c2ccen&origin=sysoutreach"),
    OPEN_CANCER_CARE2("colonchemocare", "https://doctor.portal.example/ncal/chemotherapy/colorectal"),


    /**
     * On these short links the URL path ends in the pattern value itself, as it also does for
     * CheckInNow, findlabs, findlabsespanol and both pregnancy entries.
     */
    OPEN_EYD("newmessage", "http://links.example/newmessage"),


    /**
     * The espanol variant differs from this URL only by an extra leading path segment, and
     * hremoutreach is a prefix of its pattern value.
     */
    OPEN_HEALTHREM("hremoutreach","https://doctor.portal.example/ncal/health-reminders/"),
    OPEN_HEALTHREM1("hremoutreachespanol","https://doctor.portal.example/es/ncal/health-reminders/"),

    /**
     * findlabs is a prefix of findlabsespanol, so the two are told apart only by the full value.
     */
    FIND_LABS("findlabs", "http://links.example/findlabs"),
    FIND_LABS_ESPANOL("findlabsespanol", "http://links.example/findlabsespanol"),

    PREGNANCY_SPANISH("es-pregnancyweek", "http://links.example/es-pregnancyweek"),
    /**
     * The semicolon ends the constant list, and any members added to the enum body must come after
     * it.
     */
    PREGNANCY_ENGLISH("pregnancyweek", "http://links.example/pregnancyweek");



}
