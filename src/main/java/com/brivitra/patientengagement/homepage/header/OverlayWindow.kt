/*
 * Hosts a content view that slides down from above the window's top edge over a full-size
 * background view, which is either a plain tinted View or a BlurView placed at child index 0
 * beneath the content. setContent must run before fadeIn or slideOut, because both animations read
 * and rewrite the content's FrameLayout topMargin. The animating flag is shared with the nested
 * listeners, and it turns a second fadeIn or slideOut into a no-op until the current one finishes.
 * Hiding runs in stages: the content slide ends in HideAnimationListener, which removes the
 * content and fades the background, and BlurFadeOutListener then removes the background and clears
 * the flag.
 */
package com.brivitra.patientengagement.homepage.header

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Transformation
import android.widget.FrameLayout
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil

/**
 * A "slide-over" overlay: the content view slides in from the top over a tint or blur background view.
 */
class OverlayWindow : FrameLayout {
    /**
     * Set by setContent, moved by both slide animations, and removed from the window by
     * HideAnimationListener when the slide-out ends.
     */
    internal var contentView: ViewGroup? = null
    /**
     * True from the start of fadeIn or slideOut until its listener chain finishes or the
     * zero-duration path returns.
     */
    internal var animating: Boolean = false
    /**
     * Background added at index 0 by addTintView or addBlurView; a later call replaces the
     * reference, and the hide path sets it to null after removing it.
     */
    private var overlayView: View? = null
    /**
     * The inset is added to the content height in fadeIn to find how far above the edge the slide
     * starts.
     */
    private var topOffset: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * contentView is assigned before setTopOffset so that the padding lands on this content, and
     * the content is added after any background that already sits at index 0.
     */
    internal fun setContent(content: ViewGroup, layoutParams: FrameLayout.LayoutParams, topInset: Int) {
        contentView = content
        setTopOffset(topInset)
        addView(content, layoutParams)
    }

    /**
     * Fills the window with a solid-colour view that accessibility services skip; tapping it calls
     * the listener only when one is given.
     */
    internal fun addTintView(onTintClickListener: View.OnClickListener?, tintBackgroundColor: Int) {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val view = View(context)
        view.layoutParams = params
        view.setBackgroundColor(tintBackgroundColor)
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        overlayView = view
        // Index 0 keeps the tint behind the content, whichever of the two was added first.
        addView(overlayView, 0)
        if (onTintClickListener != null) {
            overlayView?.setOnClickListener(onTintClickListener)
        }
    }

    /**
     * Adds a BlurView behind the content and hands it the view to blur, the radius and the overlay
     * colour.
     */
    internal fun addBlurView(blurringView: View?, radius: Float, overlayColor: Int, onBlurClickListener: View.OnClickListener?) {
        val blurView: View = BlurView(context)
        overlayView = blurView
        addView(blurView, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (overlayView is BlurView) {
            (overlayView as BlurView).setup(blurringView, radius, overlayColor)
        }
        // While AccessibilityUtil reports TalkBack enabled, no tap listener is attached, so
        // tapping the blur does nothing.
        if (!AccessibilityUtil.isTalkBackEnabled(context) && onBlurClickListener != null) {
            overlayView?.setOnClickListener(onBlurClickListener)
        }
    }

    /**
     * Slides the content down while fading it in, and fades the background in at the same time.
     */
    internal fun fadeIn(duration: Int, fadeInListener: Animation.AnimationListener?, fadeInTintView: Boolean) {
        var mutableDuration = duration
        if (animating) {
            return
        }
        animating = true

        // With reduced animations enabled, a positive duration becomes 0 for the content
        // animations; a duration of 0 is left as it is.
        if (duration > 0 && AccessibilityUtil.isReduceAnimationsEnabled(context)) {
            mutableDuration = 0
        }
        val backgroundFade = ObjectAnimator.ofFloat(overlayView, View.ALPHA, 0f, 1f)
        // When fadeInTintView is false the background fade takes 0 ms, so the background appears
        // at full opacity at once.
        backgroundFade.duration = (if (fadeInTintView) duration else 0).toLong()
        backgroundFade.start()

        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = mutableDuration.toLong()

        val slideIn: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The height is read on every frame; for example, topOffset 24 and height 300 give
                // -324, so topMargin is -324 at time 0, -162 at 0.5 and 0 at the end.
                val totalHeight: Int = (-(topOffset + (contentView?.height ?: 0)))
                val params: FrameLayout.LayoutParams = contentView?.layoutParams as FrameLayout.LayoutParams
                params.topMargin = (totalHeight * (1 - interpolatedTime)).toInt()
                contentView?.layoutParams = params
            }
        }
        slideIn.duration = mutableDuration.toLong()

        // AnimationSet(true) makes the fade and the slide share one interpolator so they progress
        // together.
        val set = AnimationSet(true)
        set.addAnimation(fadeIn)
        set.addAnimation(slideIn)
        // The listener clears animating and forwards start and end to the caller.
        set.setAnimationListener(ResetAnimationListener(fadeInListener, this))
        contentView?.startAnimation(set)
    }

    /**
     * Slides the content view up over [hideDuration], then fades out the tint or blur view over [blurHideDuration].
     */
    internal fun slideOut(hideDuration: Int, hideAnimationListener: Animation.AnimationListener?, blurHideDuration: Int) {
        if (animating) {
            return
        }
        animating = true
        var mutableHideDuration = hideDuration
        // With reduced animations enabled, a positive duration drops to 0, which takes the
        // immediate path below.
        if (mutableHideDuration > 0 && AccessibilityUtil.isReduceAnimationsEnabled(context)) {
            mutableHideDuration = 0
        }
        if (mutableHideDuration == 0) {
            //If it's 0 animated, we should shortcut out the animation and just run the call backs
            removeAllViews()
            // The caller gets onAnimationStart and onAnimationEnd back to back with a null
            // animation, after the views are already gone.
            hideAnimationListener?.onAnimationStart(null)
            hideAnimationListener?.onAnimationEnd(null)
            if (overlayView != null) {
                if (overlayView is BlurView) {
                    (overlayView as BlurView).release()
                }
                removeView(overlayView)
            }
            overlayView = null
            // No listener runs on this path, so the flag is cleared here.
            animating = false
            return
        }

        val layoutParams: FrameLayout.LayoutParams = contentView?.layoutParams as FrameLayout.LayoutParams
        // The distance is fixed once, before the slide starts; for example, topMargin 0 and height
        // 300 give -300, so topMargin moves 0, -150, -300 as time goes 0, 0.5, 1.
        val totalHeight: Int = -(layoutParams.topMargin + (contentView?.height ?: 0))
        val slideAnimation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val params: FrameLayout.LayoutParams = contentView?.layoutParams as FrameLayout.LayoutParams
                params.topMargin = (totalHeight * interpolatedTime).toInt()
                contentView?.layoutParams = params
            }
        }
        slideAnimation.duration = mutableHideDuration.toLong()

        // The background fade duration is passed along, so that fade starts only after the slide
        // ends.
        slideAnimation.setAnimationListener(HideAnimationListener(hideAnimationListener, this, blurHideDuration))
        contentView?.startAnimation(slideAnimation)
    }

    /**
     * Pads the current content, if there is any, and stores the value for the next fadeIn.
     */
    fun setTopOffset(topOffset: Int) {
        this.topOffset = topOffset
        contentView?.setPadding(0, topOffset, 0, 0)
    }

    /**
     * On slide end, it removes the content, reports the end to the caller, then fades the
     * background out over blurAnimationDuration; animating is cleared later, by
     * BlurFadeOutListener.
     */
    internal class HideAnimationListener(
            private val listener: Animation.AnimationListener?,
            private val window: OverlayWindow,
            private val blurAnimationDuration: Int
    ) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {

            // The content is removed before the caller's onAnimationEnd runs, so during that
            // callback the background is still fully shown.
            window.removeView(window.contentView)
            listener?.onAnimationEnd(null)
            if (window.overlayView != null) {
                val blurFade: Animator = ObjectAnimator.ofFloat(window.overlayView, View.ALPHA, 1f, 0f)
                blurFade.duration = blurAnimationDuration.toLong()
                blurFade.addListener(BlurFadeOutListener(window))
                blurFade.start()
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}

        /**
         * Start and end are forwarded with null in place of the Animation.
         */
        override fun onAnimationStart(animation: Animation) {
            listener?.onAnimationStart(null)
        }

        /**
         * After the background fade, it calls release on a BlurView, removes the background and
         * clears animating, so a new fadeIn or slideOut can start.
         */
        internal class BlurFadeOutListener(private val window: OverlayWindow) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (window.overlayView != null) {
                    if (window.overlayView is BlurView) {
                        (window.overlayView as BlurView).release()
                    }
                    window.removeView(window.overlayView)
                }
                window.overlayView = null
                window.animating = false
            }
        }
    }
    /**
     * animating is cleared before the caller's onAnimationEnd, so the caller may start slideOut
     * from inside that callback.
     */
    internal class ResetAnimationListener(private val listener: Animation.AnimationListener?, private val window: OverlayWindow) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            window.animating = false
            listener?.onAnimationEnd(null)
        }

        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationStart(animation: Animation) {
            listener?.onAnimationStart(null)
        }
    }
}
