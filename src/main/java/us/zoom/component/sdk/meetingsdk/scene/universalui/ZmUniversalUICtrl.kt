/*
 * Acts as the UniversalUICtrl entry point and hands out eleven UI components, each an object from
 * the jni universalui package typed as its matching api interface. Every component sits behind its
 * own lazy property, so none is constructed until its getter is first called, and every later call
 * returns the same instance. No getter touches another component's property, so callers can
 * request the components in any order and skip the ones they never need.
 */
package us.zoom.component.sdk.meetingsdk.scene.universalui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.universalui.AicUniversalUI
import us.zoom.component.sdk.meetingsdk.api.universalui.ArchiveUI
import us.zoom.component.sdk.meetingsdk.api.universalui.ChatUniversalUI
import us.zoom.component.sdk.meetingsdk.api.universalui.JoinSessionUI
import us.zoom.component.sdk.meetingsdk.api.universalui.LayoutUI
import us.zoom.component.sdk.meetingsdk.api.universalui.LttUI
import us.zoom.component.sdk.meetingsdk.api.universalui.PListUI
import us.zoom.component.sdk.meetingsdk.api.universalui.ProcessEmojiUI
import us.zoom.component.sdk.meetingsdk.api.universalui.RaiseHandUI
import us.zoom.component.sdk.meetingsdk.api.universalui.UniversalUICtrl
import us.zoom.component.sdk.meetingsdk.api.universalui.UserActionUI
import us.zoom.component.sdk.meetingsdk.api.universalui.VideoPortUI
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmAicUniversalUiNative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmArchiveUniversalUINative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmConfUserActionUniversalUINative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmJoinSessionUniversalUINative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmLTTUniversalUINative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmLayoutUniversalUINative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmMeetingChatUniversalUINative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmPListUniversalUINative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmProcessEmojiUniversalUINative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmRaiseHandUniversalUINative
import us.zoom.component.sdk.meetingsdk.jni.universalui.ZmVideoPortUniversalUINative

/**
 * Takes the same context and scope pair as the share and UI controllers. The component fields are
 * private, so the getters below are the only way to reach them.
 */
class ZmUniversalUICtrl(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
) :
    UniversalUICtrl {

    companion object {
        private const val TAG = "ZmUniversalUICtrl"
    }

    /**
     * The default lazy mode is synchronized, so two threads racing on getLttUI still share one
     * ZmLTTUniversalUINative.
     */
    private val lttNative: ZmLTTUniversalUINative
            by lazy {
                ZmLTTUniversalUINative()
            }

    private val raiseHandNative: ZmRaiseHandUniversalUINative
            by lazy {
                ZmRaiseHandUniversalUINative()
            }

    private val processEmojiNative: ZmProcessEmojiUniversalUINative
            by lazy {
                ZmProcessEmojiUniversalUINative()
            }
    private val aicUniversalUiNative: ZmAicUniversalUiNative
            by lazy {
                ZmAicUniversalUiNative()
            }

    private val layoutNative: ZmLayoutUniversalUINative
            by lazy {
                ZmLayoutUniversalUINative()
            }

    private val plistNative: ZmPListUniversalUINative
            by lazy {
                ZmPListUniversalUINative()
            }

    private val videoPortNative: ZmVideoPortUniversalUINative
            by lazy {
                ZmVideoPortUniversalUINative()
            }

    /**
     * The field name drops the Conf part of its class name, but getUserActionUI still returns this
     * object as UserActionUI.
     */
    private val userActionNative: ZmConfUserActionUniversalUINative
            by lazy {
                ZmConfUserActionUniversalUINative()
            }

    private val chatUniversalUINative: ZmMeetingChatUniversalUINative
            by lazy {
                ZmMeetingChatUniversalUINative()
            }

    private val archiveNative: ZmArchiveUniversalUINative
            by lazy {
                ZmArchiveUniversalUINative()
            }
    /**
     * No join-session native object exists until getJoinSessionUI first runs.
     */
    private val joinSessionNative: ZmJoinSessionUniversalUINative
            by lazy {
                ZmJoinSessionUniversalUINative()
            }

    /**
     * Each getter upcasts its native object to the api interface, so callers cannot reach
     * native-only members without a cast.
     */
    override fun getChatUniversalUI(): ChatUniversalUI {
        return chatUniversalUINative
    }

    override fun getVideoPortUI(): VideoPortUI {
        return videoPortNative
    }

    override fun getArchiveUI(): ArchiveUI {
        return archiveNative
    }

    override fun getProcessEmojiUI(): ProcessEmojiUI {
        return processEmojiNative
    }

    override fun getLayoutUI(): LayoutUI {
        return layoutNative
    }

    override fun getPListUI(): PListUI {
        return plistNative
    }

    override fun getUserActionUI(): UserActionUI {
        return userActionNative
    }

    override fun getJoinSessionUI(): JoinSessionUI {
        return joinSessionNative
    }

    override fun getAicUniversalUI(): AicUniversalUI {
        return aicUniversalUiNative
    }

    override fun getRaiseHandUI(): RaiseHandUI {
        return raiseHandNative
    }

    /**
     * The last getter follows the same pattern: its first call runs the lazy block, and later
     * calls return the cached object.
     */
    override fun getLttUI(): LttUI {
        return lttNative
    }
}
