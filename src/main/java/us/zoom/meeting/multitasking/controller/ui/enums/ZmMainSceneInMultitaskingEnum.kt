/*
 * Converts between principle scenes and enum constants in both directions, with each constant
 * listing the inside scenes that belong to it.
 */
package us.zoom.meeting.multitasking.controller.ui.enums

import us.zoom.switchscene.ui.data.PrincipleScene

/**
 * insideScenes groups inside scenes by main scene: MainScene owns the speaker and both share
 * scenes, GalleryViewScene owns NORMAL_SCENE, and NONE holds only the inside NONE.
 */
enum class ZmMainSceneInMultitaskingEnum(
    val insideScenes: List<ZmInsideSceneInMultitaskingEnum>
) {
    MainScene(
        listOf(
            ZmInsideSceneInMultitaskingEnum.SPEAKER_SCENE,
            ZmInsideSceneInMultitaskingEnum.SHARE_VIEWER_SCENE,
            ZmInsideSceneInMultitaskingEnum.SHARE_PRESENT_SCENE,
        )
    ),
    GalleryViewScene(
        listOf(
            ZmInsideSceneInMultitaskingEnum.NORMAL_SCENE
        )
    ),

    /**
     * For null value
     */
    NONE(listOf(ZmInsideSceneInMultitaskingEnum.NONE));

    companion object {
        /**
         * A null or unmatched scene gives NONE, never null.
         */
        fun toEnum(scene: PrincipleScene?): ZmMainSceneInMultitaskingEnum {
            return when (scene) {
                PrincipleScene.MainScene -> MainScene
                PrincipleScene.GalleryViewScene -> GalleryViewScene
                else -> NONE
            }
        }

        /**
         * NONE and null both map back to null.
         */
        fun toScene(scene: ZmMainSceneInMultitaskingEnum?): PrincipleScene? {
            return when (scene) {
                MainScene -> PrincipleScene.MainScene
                GalleryViewScene -> PrincipleScene.GalleryViewScene
                else -> null
            }
        }
    }
}
