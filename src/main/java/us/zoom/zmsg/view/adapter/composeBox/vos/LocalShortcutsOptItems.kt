/*
 * Defines the fixed set of compose-box shortcut entries, each wrapping a ShortcutOptItem built
 * from an integer type value, a string resource and a drawable resource. Callers go from a
 * constant to its item through optItem, or back from a stored integer through forType, which
 * returns null for values it does not know. getVideoShortcutAccording2Phone picks between the two
 * video entries from a phone-call capability flag. The enum holds no mutable state, so no call
 * order matters.
 */
package us.zoom.zmsg.view.adapter.composeBox.vos

import us.zoom.videomeetings.R

/**
 * 本地快捷，可以由本地直接跳转
 */
enum class LocalShortcutsOptItems constructor(val optItem: ShortcutOptItem) {

    CAMERA(
        ShortcutOptItem(
            3,
            R.string.zm_mm_opt_camera,
            R.drawable.zm_mm_opt_panel_camera_icon_big,
        )
    ), // 拍照

    PHOTO(
        ShortcutOptItem(
            2,
            R.string.zm_mm_opt_photo,
            R.drawable.zm_mm_opt_panel_pic_icon
        )
    ), // 图片

    FILE(
        ShortcutOptItem(
            9,
            R.string.zm_mm_opt_file,
            R.drawable.zm_mm_opt_panel_file_icon
        )
    ), // 文件

    GIF(
        ShortcutOptItem(
            10,
            R.string.zm_mm_opt_gif,
            R.drawable.zm_mm_opt_panel_gif_icon
        )
    ), // GIF表情

    VIDEO_CALL(
        ShortcutOptItem(
            4,
            R.string.zm_mm_opt_video_call,
            R.drawable.zm_mm_opt_panel_videocall_icon
        )
    ), // 视频通话

    /**
     * Uses the same drawable as VIDEO_CALL and INVITE_TO_MEETING; only the label and type value
     * tell them apart.
     */
    VIDEO_MEETING(
        ShortcutOptItem(
            5,
            R.string.zm_btn_video_meet_272402,
            R.drawable.zm_mm_opt_panel_videocall_icon
        )
    ), // 视频会议

    PHONE_CALL(
        ShortcutOptItem(
            6,
            R.string.zm_btn_audio_call_and_pbx_call,
            R.drawable.zm_mm_opt_panel_voicecall_icon
        )
    ), // 电话
    AUDIO_CALL(
        ShortcutOptItem(
            7,
            R.string.zm_btn_audio_meet_272402,
            R.drawable.zm_mm_opt_panel_audio_meet_icon
        )
    ), // 语音会议

    VIDEO_MESSAGE(
        ShortcutOptItem(
            8,
            R.string.zm_mm_opt_record_video_359510,
            R.drawable.zm_mm_opt_panel_record_video_icon
        )
    ), // 视频消息

    INVITE_TO_MEETING(
        ShortcutOptItem(
            11,
            R.string.zm_mm_opt_invite_to_meeting_66217,
            R.drawable.zm_mm_opt_panel_videocall_icon
        )
    ), // 邀请加入会议

    /**
     * Type 65535 lies far outside the 2 to 13 range used by the other constants, so forType needs
     * its own branch for it.
     */
    CUSTOM(
        ShortcutOptItem(
            65535,
            R.string.zm_mm_opt_customize,
            R.drawable.zm_mm_opt_panel_custom_icon
        )
    ), // 自定义
    /**
     * Unlike every other constant, this one passes 0 for both resource arguments.
     */
    SCREEN_SHARE(
        ShortcutOptItem(
            12,
            0,
            0
        )
    ),
    SMS_TEMPLATE(
        ShortcutOptItem(
            13,
            R.string.zm_mm_opt_sms_template_565871,
            R.drawable.zm_mm_opt_panel_sms_template_icon
        )
    ), 

    ; companion object {

        // 根据类型值查找对应的快捷项
        fun forType(type: Int): LocalShortcutsOptItems? {
            // Each branch must match the first constructor argument of its constant; a new
            // constant without a branch here makes forType return null for it. For example,
            // forType(9) gives FILE, while forType(1) gives null.
            return when (type) {
                65535 -> CUSTOM
                2 -> PHOTO
                3 -> CAMERA
                10 -> GIF
                4 -> VIDEO_CALL
                5 -> VIDEO_MEETING
                6 -> PHONE_CALL
                7 -> AUDIO_CALL
                8 -> VIDEO_MESSAGE
                9 -> FILE
                11 -> INVITE_TO_MEETING
                12 -> SCREEN_SHARE
                13 -> SMS_TEMPLATE
                else -> null
            }
        }

        /**
         * Lets Java callers call this as a static method on LocalShortcutsOptItems instead of
         * going through Companion.
         */
        @JvmStatic
        fun getVideoShortcutAccording2Phone(canMakePhoneCall: Boolean): ShortcutOptItem {
            // True yields VIDEO_CALL's item (type 4), false yields VIDEO_MEETING's (type 5); the
            // same stored instance comes back on every call.
            return if (canMakePhoneCall) VIDEO_CALL.optItem else VIDEO_MEETING.optItem
        }

    }

}
