/*
 * An activity-scoped ViewModel that sits between share-out UI producers and consumers: each UI
 * callback it receives is forwarded to every registered listener in registration order, while host
 * queries are delegated to the single bound host. With no host bound, both host queries answer
 * false. Listeners and host are held only until unbindHost, unregisterListener or onCleared drops
 * them.
 */
package us.zoom.feature.shareout.ui.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.state.CaptureFrameState
import us.zoom.feature.shareout.ui.fragment.ShareOutHost
import us.zoom.feature.shareout.ui.fragment.ShareOutUiListener
import us.zoom.feature.shareout.ui.view.ShareOutBaseView

class ShareOutUiListenerAndHostViewModel : ViewModel(), ShareOutUiListener, ShareOutHost {

    companion object {
        private const val TAG = "ShareOutUiListenerAndHostViewModel"

        fun FragmentActivity.getInstance(): ShareOutUiListenerAndHostViewModel {
            // ViewModelProvider keyed on the activity returns the same instance to every caller
            // from that activity, so producers and listeners meet in one shared object.
            return ViewModelProvider(this)[ShareOutUiListenerAndHostViewModel::class.java]
        }
    }

    /**
     * Duplicates are not filtered: a listener registered twice receives each event twice, and one
     * unregister call removes only its first occurrence.
     */
    private val listeners = mutableListOf<ShareOutUiListener>()
    private var host: ShareOutHost? = null

    fun registerListener(listener: ShareOutUiListener) {
        Logger2.info(TAG, "[registerListener] size before:${listeners.size}")
        listeners.add(listener)
    }

    fun unregisterListener(listener: ShareOutUiListener) {
        listeners.remove(listener)
        Logger2.info(TAG, "[unregisterListener] size after:${listeners.size}")
    }

    fun bindHost(host: ShareOutHost) {
        Logger2.info(TAG, "[bindHost]")
        this.host = host
    }

    /**
     * Answers false when no host is bound, not only when the host is idle.
     */
    override fun isHostCapturing(): Boolean = host?.isHostCapturing() ?: false

    override fun onContainerInitialized(container: FrameLayout, context: Context) {
        notifyListeners { onContainerInitialized(container, context) }
    }

    override fun onContentInitialized(info: ShareOutContentInfo, baseShareOutView: ShareOutBaseView) {
        notifyListeners { onContentInitialized(info, baseShareOutView) }
    }

    override fun onNewCachedCreated(bitmap: Bitmap, canvas: Canvas) {
        notifyListeners { onNewCachedCreated(bitmap, canvas) }
    }

    override fun onDrawingBitmap(canvas: Canvas?) {
        notifyListeners { onDrawingBitmap(canvas) }
    }

    override fun onCapturingFrameStateChanged(state: CaptureFrameState) {
        notifyListeners { onCapturingFrameStateChanged(state) }
    }

    override fun onFlashLightButtonNeedRefresh() {
        notifyListeners { onFlashLightButtonNeedRefresh() }
    }

    override fun onFlashLightButtonHeightChanged(height: Int) {
        notifyListeners { onFlashLightButtonHeightChanged(height) }
    }

    private fun notifyListeners(action: ShareOutUiListener.() -> Unit) {
        listeners.forEach { listener -> listener.action() }
    }

    /**
     * Although declared by ShareOutHost, this call goes to the listeners, not to the bound host.
     */
    override fun disableAnnotation() {
        notifyListeners { disableAnnotation() }
    }

    override fun isHostAnnotating(): Boolean = host?.isHostAnnotating() ?: false

    fun unbindHost() {
        Logger2.info(TAG, "[unbindHost]")
        this.host = null
    }

    /**
     * Dropping the listeners and host here keeps them from being held after the owning activity's
     * ViewModel store is cleared.
     */
    public override fun onCleared() {
        Logger2.info(TAG, "[onCleared]")
        listeners.clear()
        host = null
    }
}
