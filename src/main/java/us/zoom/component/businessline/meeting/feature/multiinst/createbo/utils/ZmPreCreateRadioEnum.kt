/*
 * Three ordered choices, FIRST through THIRD, carrying no data of their own.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils

/**
 * 预创建界面
 *
 */
enum class ZmPreCreateRadioEnum {
    FIRST,
    SECOND,
    THIRD,
}
