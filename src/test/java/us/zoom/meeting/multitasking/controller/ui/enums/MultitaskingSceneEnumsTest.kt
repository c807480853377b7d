/*
 * Checks that the multitasking scene enums map switch-scene objects to enum values and back
 * without loss. Scenes without an entry map to NONE, which maps to no scene.
 */
package us.zoom.meeting.multitasking.controller.ui.enums

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import us.zoom.switchscene.ui.data.GalleryInsideScene
import us.zoom.switchscene.ui.data.MainInsideScene
import us.zoom.switchscene.ui.data.PrincipleScene

class MultitaskingSceneEnumsTest {

    @Test
    fun listedScenesGoThereAndBackAndOthersBecomeNone() {
        // Each of these four scenes must survive toEnum followed by toScene unchanged.
        listOf(MainInsideScene.SpeakerScene, MainInsideScene.ShareViewerScene,
            MainInsideScene.SharePresentScene, GalleryInsideScene.NormalScene).forEach {
            assertEquals(it, ZmInsideSceneInMultitaskingEnum.toScene(ZmInsideSceneInMultitaskingEnum.toEnum(it)))
        }
        assertEquals(ZmInsideSceneInMultitaskingEnum.NONE, ZmInsideSceneInMultitaskingEnum.toEnum(MainInsideScene.WhiteboardScene))
        assertNull(ZmInsideSceneInMultitaskingEnum.toScene(ZmInsideSceneInMultitaskingEnum.NONE))
        assertEquals(PrincipleScene.GalleryViewScene,
            ZmMainSceneInMultitaskingEnum.toScene(ZmMainSceneInMultitaskingEnum.toEnum(PrincipleScene.GalleryViewScene)))
        // A null main scene also yields an enum whose scene is null.
        assertNull(ZmMainSceneInMultitaskingEnum.toScene(ZmMainSceneInMultitaskingEnum.toEnum(null)))
    }
}
