/*
 * Shows one floating reaction as exactly one of three forms: a looping Lottie animation, a
 * caller-filled image, or emoji text, with an optional name label below. The layout is inflated
 * once in init, and each child view is looked up and cached in a nullable field. Each set*Content
 * method first calls clearContent, which hides every form and the name. It then shows only the
 * requested form and sets the name. Detaching from the window cancels the animation and clears the
 * content, so a reused instance starts out blank.
 */
package us.zoom.component.businessline.meeting.feature.reaction.floating.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.core.view.get
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.belrozo.videobox.view.EmojiTextView
import us.zoom.core.helper.Logger2
import us.zoom.videomeetings.R

/**
 * Class to show a reaction emoji in [ZmFloatingReactionView].
 */
open class ZmFloatingReactionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ZmFloatingReactionItemView"
        /**
         * Passed to the emoji text view's textSize each time a new emoji view is created in
         * setStaticContent.
         */
        private const val EMOJI_TEXT_SIZE_SP = 40.0f
    }

    private var panelReaction: View? = null
    private var panelName: View? = null
    private var animReaction: LottieAnimationView? = null
    private var textReactionContainer: FrameLayout? = null

    // 由子类通过 getEmojiTextView 生成。
    private var textReaction: EmojiTextView? = null

    private var customReaction: ImageView? = null
    private var itemName: TextView? = null

    init {
        // Runs before any setter can be called, so the child fields are set by then; any id the
        // layout lacks leaves its field null, and the safe calls below then skip that part.
        initView()
    }

    /**
     * 创建并获取 [EmojiTextView] 对象。注意不要缓存并重复使用这个对象。
     */
    open fun getEmojiTextView(context: Context): EmojiTextView? {
        // The base class returns null, so setStaticContent shows an empty container unless a
        // subclass supplies the view.
        return null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animation is stopped before clearContent also drops the hardware layer and hides the
        // view.
        cancelAnimation()
        clearContent()
    }

    fun playAnimation() {
        // Only has an effect after setAnimContent has loaded a resource; because repeatCount is
        // INFINITE, it loops until cancelAnimation or detach.
        animReaction?.playAnimation()
    }

    fun cancelAnimation() {
        animReaction?.cancelAnimation()
    }

    fun setAnimContent(@RawRes resID: Int, name: String) {
        clearContent()

        animReaction?.apply {
            isVisible = true
            setAnimation(resID)
            repeatCount = LottieDrawable.INFINITE
            // A hardware layer is used only while the animation is shown; clearContent resets it
            // to LAYER_TYPE_NONE.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        setItemName(name)
    }

    fun setCustomContent(name: String, onContentDone: (ImageView) -> Unit) {
        clearContent()

        customReaction?.apply {
            isVisible = true
            // The callback fills the image itself, and it is never invoked if the layout has no
            // custom_reaction view.
            onContentDone.invoke(this)
        }
        setItemName(name)
    }

    fun setStaticContent(unicode: CharSequence, name: String) {
        clearContent()

        textReactionContainer?.apply {
            isVisible = true
            // The emoji view is created only when the container is empty; later calls reuse child
            // 0, so the first call builds it and the second only changes its text.
            if (childCount <= 0) {
                textReaction = getEmojiTextView(context)?.apply {
                    this.textSize = EMOJI_TEXT_SIZE_SP
                    this.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    this.gravity = Gravity.CENTER
                    // Inside this apply, `this` is the new emoji view, while removeAllViews and
                    // addView resolve to the container from the outer apply; the emoji view
                    // therefore fills the container.
                    removeAllViews()
                    addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                }
            } else {
                // If child 0 is not an EmojiTextView, textReaction becomes null and no text is
                // set.
                textReaction = get(0) as? EmojiTextView
            }

            textReaction?.text = unicode
        }
        setItemName(name)
    }

    private fun clearContent() {
        animReaction?.apply {
            cancelAnimation()
            setLayerType(View.LAYER_TYPE_NONE, null)
            isVisible = false
        }
        textReactionContainer?.isVisible = false
        customReaction?.isVisible = false
        // panelName is not hidden here; setItemName sets its visibility on every content change.
        itemName?.isVisible = false
    }

    private fun setItemName(name: String) {
        // An empty name hides both the panel and the label; a non-empty name shows both.
        panelName?.isVisible = name.isNotEmpty()
        itemName?.apply {
            isVisible = name.isNotEmpty()
            text = name
        }
    }

    private fun initView() {
        Logger2.info(TAG, "initView called, this=${this}")
        // With attachToRoot true, inflate returns this view, so findViewById searches the newly
        // added children.
        LayoutInflater.from(context).inflate(R.layout.zm_view_floating_reaction_item, this, true).apply {
            panelReaction = findViewById(R.id.panel_reaction)
            panelName = findViewById(R.id.panel_name)
            animReaction = findViewById(R.id.anim_reaction)
            textReactionContainer = findViewById(R.id.text_reaction_container)
            customReaction = findViewById(R.id.custom_reaction)
            itemName = findViewById(R.id.item_name)
        }
    }


}
