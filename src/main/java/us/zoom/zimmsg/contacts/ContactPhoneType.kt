/*
 * Pairs each phone number kind with an integer code and a label string resource; personal kinds
 * use codes 1 to 5, cloud contact kinds 13 to 16.
 */
package us.zoom.zimmsg.contacts

import us.zoom.videomeetings.R

public enum class ContactPhoneType(val value: Int, val textId: Int) {
    // Personal
    PERSONAL_OFFICE(1, R.string.zm_phone_number_label_office_292862),
    PERSONAL_HOME(2, R.string.zm_phone_number_label_home_292862),
    PERSONAL_MOBILE(3, R.string.zm_phone_number_label_mobile_292862),
    PERSONAL_FAX(4, R.string.zm_phone_number_label_fax_292862),
    /**
     * Codes jump from 5 to 13, so 6 through 12 match no constant here.
     */
    PERSONAL_OTHER(5, R.string.zm_lbl_phone_type_Other_58879),

    // Cloud Mobile
    CLOUD_MOBILE(13, R.string.zm_cloud_contacts_integration_mobile_599073),

    CLOUD_WORK(14, R.string.zm_cloud_contacts_integration_work_599073),

    CLOUD_MAIN(15, R.string.zm_cloud_contacts_integration_main_599073),

    // Cloud Home
    CLOUD_HOME(16, R.string.zm_cloud_contacts_integration_home_599073),

}
