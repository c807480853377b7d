package us.zoom.feature.videoeffects.domain

import us.zoom.feature.videoeffects.api.VideoEffectsApi
import us.zoom.feature.videoeffects.ui.VideoEffectsSetting
import us.zoom.feature.videoeffects.ui.ZmVideoEffectsFeature

/** Which effects the page offers (those the meeting supports) and which settings go with them. */
class VideoEffectsUseCase(private val api: VideoEffectsApi) {

    fun getFeatures(): List<ZmVideoEffectsFeature> = buildList {
        if (api.virtualBackgrondDataSource.isSupported()) add(ZmVideoEffectsFeature.VIRTUAL_BACKGROUNDS)
        if (api.videoFilterDataSource.isSupported()) add(ZmVideoEffectsFeature.VIDEO_FILTERS)
        if (api.avatarDataSource.isSupported()) add(ZmVideoEffectsFeature.AVATARS)
    }

    /** The mirror switch, and a keep-in-every-instance switch for each offered effect. */
    fun getSettings(): List<VideoEffectsSetting> {
        val features = getFeatures()
        return buildList {
            add(VideoEffectsSetting.MirrorEffect)
            if (ZmVideoEffectsFeature.VIRTUAL_BACKGROUNDS in features) add(VideoEffectsSetting.KeepVBInAllInstance)
            if (ZmVideoEffectsFeature.VIDEO_FILTERS in features) add(VideoEffectsSetting.KeepVFInAllInstance)
            if (ZmVideoEffectsFeature.AVATARS in features) add(VideoEffectsSetting.KeepAvatarInAllInstance)
        }
    }
}
