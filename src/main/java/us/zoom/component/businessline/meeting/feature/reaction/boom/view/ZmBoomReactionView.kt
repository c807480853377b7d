/*
 * Stacks two Lottie animation views from one layout: a base animation and an optional effect. A
 * BoomDirector drives them. The director exists only while the view is attached to a window. It is
 * created on attach and stopped and dropped on detach, so startRunning and stopRunning reach it
 * only in between. Each played animation shows its view while it runs and hides it when it ends.
 */
package us.zoom.component.businessline.meeting.feature.reaction.boom.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RawRes

import com.airbnb.lottie.LottieAnimationView

import us.zoom.component.businessline.meeting.feature.reaction.boom.director.BoomDirector
import us.zoom.core.helper.Logger2
import us.zoom.videomeetings.R

class ZmBoomReactionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "ZmBoomReactionView"
    }

    private var effectView: LottieAnimationView? = null
    private var baseView: LottieAnimationView? = null
    private var director: BoomDirector? = null

    /**
     * Shows the given view when its animation starts. On end it hides the view and removes all of
     * that view's listeners, itself included, so listeners added by repeated plays do not pile up.
     * Cancel is ignored here, and stopAnimations hides the views directly.
     */
    private class VisibilityListener(
        val animation: LottieAnimationView?,
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            this.animation?.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            this.animation?.visibility = View.GONE
            this.animation?.removeAllAnimatorListeners()
        }

        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) = Unit
    }

    init {
        initView()
    }

    /**
     * The base animation always plays. The effect animation plays only when effectResID is
     * non-null, and both start in the same call. Each call adds a fresh VisibilityListener.
     */
    fun playAnimations(
        @RawRes baseResID: Int,
        @RawRes effectResID: Int? = null,
    ) {
        baseView?.apply {
            visibility = VISIBLE
            setAnimation(baseResID)
            addAnimatorListener(VisibilityListener(this))
            playAnimation()
        }

        if (effectResID != null) {
            effectView?.apply {
                visibility = VISIBLE
                setAnimation(effectResID)
                addAnimatorListener(VisibilityListener(this))
                playAnimation()
            }
        }
    }

    fun stopAnimations() {
        effectView?.apply {
            cancelAnimation()
            visibility = GONE
        }

        baseView?.apply {
            cancelAnimation()
            visibility = GONE
        }
    }

    private fun initView() {
        Logger2.info(TAG, "initView called, this=$this")
        // Because attachToRoot is true, the layout's children go into this FrameLayout and root is
        // this view.
        val root = LayoutInflater.from(context).inflate(R.layout.zm_view_boom_reaction, this, true)
        effectView = root.findViewById(R.id.anim_effect)
        baseView = root.findViewById(R.id.anim_base)
    }

    fun enableHardwareLayers() {
        baseView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        effectView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new director is created on every attach.
        director = BoomDirector(this)
    }

    override fun onDetachedFromWindow() {
        // The director is stopped before the field is cleared, so it does not keep running without
        // a reference.
        director?.stop()
        director = null
        super.onDetachedFromWindow()
    }

    /**
     * Stops and hides both animations, then clears their listeners and hardware layers. The
     * director is handled by onDetachedFromWindow.
     */
    fun release() {
        stopAnimations()
        baseView?.apply {
            removeAllAnimatorListeners()
            setLayerType(View.LAYER_TYPE_NONE, null)
        }
        effectView?.apply {
            removeAllAnimatorListeners()
            setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }

    fun startRunning() {
        Logger2.info(TAG, "startRunning called")
        // Before the view is attached, director is null, so nothing starts and only an error is
        // logged.
        director?.start()
        if (director == null) {
            Logger2.error(TAG, "startRunning failed, called too early")
        }
    }

    fun stopRunning() {
        Logger2.info(TAG, "stopRunning called")
        // Does nothing while the view is detached.
        director?.stop()
    }
}
