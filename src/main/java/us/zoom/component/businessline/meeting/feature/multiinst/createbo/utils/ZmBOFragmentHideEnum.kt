/*
 * Three visibility states, where DEFAULT stands apart from an explicit HIDE or SHOW.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils

enum class ZmBOFragmentHideEnum {
    DEFAULT,
    HIDE,
    SHOW,
}
