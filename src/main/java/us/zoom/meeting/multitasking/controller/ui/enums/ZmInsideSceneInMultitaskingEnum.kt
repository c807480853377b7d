/*
 * Converts between four inside-scene objects and matching enum constants in both directions, with
 * NONE standing in for a null or unmatched scene so the enum side never has to hold null.
 */
package us.zoom.meeting.multitasking.controller.ui.enums

import us.zoom.switchscene.ui.data.GalleryInsideScene
import us.zoom.switchscene.ui.data.InsideScene
import us.zoom.switchscene.ui.data.MainInsideScene

enum class ZmInsideSceneInMultitaskingEnum {
    SPEAKER_SCENE,
    SHARE_VIEWER_SCENE,
    SHARE_PRESENT_SCENE,
    NORMAL_SCENE,
    /**
     * For null value
     */
    NONE;

    companion object {
        /**
         * Matches by equality against the four known scene objects; a null or any other
         * InsideScene falls to NONE, so the result is never null.
         */
        fun toEnum(insideScene: InsideScene?): ZmInsideSceneInMultitaskingEnum {
            return when (insideScene) {
                MainInsideScene.SpeakerScene -> SPEAKER_SCENE
                MainInsideScene.ShareViewerScene -> SHARE_VIEWER_SCENE
                MainInsideScene.SharePresentScene -> SHARE_PRESENT_SCENE
                GalleryInsideScene.NormalScene -> NORMAL_SCENE
                else -> NONE
            }
        }

        /**
         * Reverses toEnum: NONE and null both give null, so toScene(toEnum(x)) returns x for the
         * four listed scenes and null for any other input.
         */
        fun toScene(insideScene: ZmInsideSceneInMultitaskingEnum?): InsideScene? {
            return when (insideScene) {
                SPEAKER_SCENE -> MainInsideScene.SpeakerScene
                SHARE_VIEWER_SCENE -> MainInsideScene.ShareViewerScene
                SHARE_PRESENT_SCENE -> MainInsideScene.SharePresentScene
                NORMAL_SCENE -> GalleryInsideScene.NormalScene
                else -> null
            }
        }
    }
}
