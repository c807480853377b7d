/*
 * Shows an avatar whose base image is picked in a fixed order: profile picture first, then an
 * avatar drawn from the name, then a themed default. A presence overlay may be layered on top
 * through LayeredDrawable. A separate StatusRingDrawable is attached to the parent ViewGroup. A
 * size-specific strategy, chosen from avatarSize, supplies the text appearance, status overlay,
 * corner radius and ring layout. It also decides whether presence is allowed at that size.
 * External setImageDrawable/setImageResource calls are ignored, and all image changes go through
 * super inside the private helpers. The accessibility description is rebuilt from the name and
 * status unless a custom one is set.
 */
package us.zoom.prism.avatar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.IntDef
import us.zoom.prism.drawable.LayeredDrawable
import us.zoom.prism.drawable.RingColorDrawable
import us.zoom.prism.drawable.StatusRingDrawable
import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.log.PrismLogger
import us.zoom.prism.presencestatus.PrismVariation
import us.zoom.videomeetings.R

open class ZMPrismAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismAvatarStyle,
) : ZMPrismImageView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ZMPrismAvatarView"

        const val AVATAR_SIZE_20 = 20
        const val AVATAR_SIZE_24 = 24
        const val AVATAR_SIZE_32 = 32
        const val AVATAR_SIZE_40 = 40
        const val AVATAR_SIZE_48 = 48
        const val AVATAR_SIZE_64 = 64
        const val AVATAR_SIZE_80 = 80
        const val AVATAR_SIZE_110 = 110
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [
        AVATAR_SIZE_20, AVATAR_SIZE_24, AVATAR_SIZE_32, AVATAR_SIZE_40,
    AVATAR_SIZE_48, AVATAR_SIZE_64, AVATAR_SIZE_80, AVATAR_SIZE_110])
    annotation class AvatarSize

    @AvatarSize
    private var avatarSize: Int = AVATAR_SIZE_24
    /**
     * Must match avatarSize; it only changes in updateSizeStrategy, which also rebuilds the
     * drawable.
     */
    private var sizeStrategy: SizeStrategy = Size24Strategy
    private var presenceStatus: PrismVariation = PrismVariation.NoPresence

    /**
     * Created lazily on the first status that has a ring color, and kept after detach so it can be
     * reattached.
     */
    private var statusRingDrawable: StatusRingDrawable? = null
    private var inactive = false
    /**
     * Non-null only while inactive; onDraw uses it for drawables that are not layered and so
     * cannot be tinted.
     */
    private var inactivePaint: Paint? = null

    /**
     * 用户姓名，用于生成囧像
     */
    private var name: String? = null

    /**
     * 用户头像，若不为空，则使用头像囧像
     */
    private var profilePicture: Drawable? = null

    /**
     * 用作生成随机颜色的种子
     */
    private var colorSeed: String? = null

    /**
     * ZMPrismAvatarView 的描述文本，视图的表现形式唯一对应一段文本
     */
    private var customContentDescription: CharSequence? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ZMPrismAvatarView, defStyleAttr, 0).apply {
            // Missing attribute falls back to 24; values outside the IntDef still pass here and
            // are mapped later.
            avatarSize = getInt(R.styleable.ZMPrismAvatarView_prismAvatarSize, AVATAR_SIZE_24)
            recycle()
        }
        // 初始化完成后调用, 支持指定的尺寸才会显示在线状态囧像
        updateSizeStrategy()
        setDefaultAvatar()
    }

    private fun updateSizeStrategy() {
        // Unknown sizes use the 40 strategy while avatarSize keeps the raw value, e.g. 36 behaves
        // and reports target size like 40.
        sizeStrategy = when (avatarSize) {
            AVATAR_SIZE_20 -> Size20Strategy
            AVATAR_SIZE_24 -> Size24Strategy
            AVATAR_SIZE_32 -> Size32Strategy
            AVATAR_SIZE_40 -> Size40Strategy
            AVATAR_SIZE_48 -> Size48Strategy
            AVATAR_SIZE_64 -> Size64Strategy
            AVATAR_SIZE_80 -> Size80Strategy
            AVATAR_SIZE_110 -> Size110Strategy
            else -> Size40Strategy
        }

        // Sizes without presence support drop any status and release the ring from its parent.
        if (!sizeStrategy.supportsPresenceStatus()) {
            // 不支持的尺寸强制设置在线状态为 NoPresence 并删除状态圈图像
            presenceStatus = PrismVariation.NoPresence
            statusRingDrawable?.detach()
            statusRingDrawable = null
        }

        // A full rebuild is needed so the new strategy's text appearance and overlay replace the
        // old ones.
        refreshDrawable()
    }

    /**
     * 设置名称, 并生成头像，不重新设置头像
     */
    fun setName(name: String?, colorSeed: String?) {
        this.name = name
        this.colorSeed = colorSeed

        // The profile picture wins; the name and seed are still stored so they apply once the
        // picture is cleared.
        if (profilePicture != null) {
            // 已设置头像，保持不变
        } else if (name != null && name.isNotEmpty()) {
            setNameAvatar(name, colorSeed)
        } else {
            setDefaultAvatar()
        }
        updateContentDescription()
    }

    /**
     * 生成囧像
     */
    private fun setNameAvatar(name: String, colorSeed: String?) {
        val baseDrawable = drawable
        val nameAvatarDrawable = ZMPrismNameAvatarDrawable(context, name, colorSeed)
        nameAvatarDrawable.setTextAppearance(sizeStrategy.getTextAppearance())

        // If a layered drawable already exists, only its base is swapped, keeping the current
        // overlay and tint.
        if (baseDrawable is LayeredDrawable) {
            // 替换头像
            baseDrawable.baseDrawable = nameAvatarDrawable
            return
        } else {
            val overlayDrawable = sizeStrategy.resolveStatusDrawable(context, presenceStatus)
            // Without an overlay the plain drawable gets no tint, so the inactive look comes from
            // onDraw instead.
            if (overlayDrawable == null) {
                super.setImageDrawable(nameAvatarDrawable)
            } else {
                val layeredDrawable = LayeredDrawable(nameAvatarDrawable, overlayDrawable)
                if (inactive) layeredDrawable.setTintColor(context.getColor(R.color.state_state_inactive))
                super.setImageDrawable(layeredDrawable)
            }
        }
    }

    /**
     * Silently ignored so callers cannot bypass the avatar logic; internal code calls super
     * directly.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        // 拒绝外部设置头像包括 Drawable 和 Resource
    }

    override fun setImageResource(resId: Int) {
        // 拒绝外部设置头像包括 Drawable 和 Resource
    }

    /**
     * 设置用户头像
     */
    fun setProfilePicture(profile: Drawable?) {
        profilePicture = profile
        val name = name
        if (profilePicture != null) {
            setProfileDrawable(profilePicture!!)
        } else {
            // profile 设为空时重新生效 name 和 colorSeed
            if (name != null && name.isNotEmpty()) {
                setNameAvatar(name, colorSeed)
            } else {
                setDefaultAvatar()
            }
        }
    }

    private fun setProfileDrawable(profilePicture: Drawable) {
        val baseDrawable = drawable
        if (baseDrawable is LayeredDrawable) {
            // 替换头像，不重新设置头像
            baseDrawable.baseDrawable = profilePicture
            return
        } else {
            val overlayDrawable = sizeStrategy.resolveStatusDrawable(context, presenceStatus)
            if (overlayDrawable == null) {
                super.setImageDrawable(profilePicture)
            } else {
                val layeredDrawable = LayeredDrawable(profilePicture, overlayDrawable)
                if (inactive) layeredDrawable.setTintColor(context.getColor(R.color.state_state_inactive))
                super.setImageDrawable(layeredDrawable)
            }
        }
    }

    private fun setDefaultAvatar() {
        val colorResolver = DynamicTheme.getColorResolver()
        // Resolved through the dynamic theme on every call, so it follows the current theme
        // colors.
        val profilePicture = colorResolver.resolveDrawable(context, R.drawable.zm_prism_default_avatar)
        val baseDrawable = drawable
        if (baseDrawable is LayeredDrawable) {
            // 替换头像，不重新设置头像
            baseDrawable.baseDrawable = profilePicture
            return
        } else {
            val overlayDrawable = sizeStrategy.resolveStatusDrawable(context, presenceStatus)
            if (overlayDrawable == null) {
                super.setImageDrawable(profilePicture)
            } else {
                val layeredDrawable = LayeredDrawable(profilePicture, overlayDrawable)
                if (inactive) layeredDrawable.setTintColor(context.getColor(R.color.state_state_inactive))
                super.setImageDrawable(layeredDrawable)
            }
        }
    }

    private fun attachStatusRing() {
        // Needs both a ring and a ViewGroup parent; otherwise nothing is attached until the next
        // onAttachedToWindow.
        val ring = statusRingDrawable ?: return
        val parentView = parent as? ViewGroup ?: return
        ring.attach(this@ZMPrismAvatarView, parentView)

        // The ring becomes visible only for a real status that has a ring color resource.
        if (presenceStatus !is PrismVariation.NoPresence && presenceStatus.getRingColorRes() != 0) {
            ring.show()
        }
    }

    fun setInactive(inactive: Boolean) {
        // Repeated calls with the same value do nothing, including no invalidate.
        if (this.inactive != inactive) {
            this.inactive = inactive
            val d = drawable
            // Layered drawables carry the tint themselves, while plain drawables are covered by
            // inactivePaint in onDraw.
            if (inactive) {
                val color = context.getColor(R.color.state_state_inactive)
                if (d is LayeredDrawable) {
                    d.setTintColor(color)
                }
                inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    this.color = color
                }
            } else {
                if (d is LayeredDrawable) {
                    d.setTintColor(0)
                }
                inactivePaint = null
            }
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rounded rect covers the whole view using the strategy's corner radius, and only when
        // the drawable cannot be tinted.
        if (inactive && inactivePaint != null && drawable !is LayeredDrawable) {
            val radius = sizeStrategy.resolveCornerRadius(context)
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, inactivePaint!!)
        }
    }

    private fun refreshDrawable() {
        // Clearing first makes the helpers see no LayeredDrawable, so they build a fresh base and
        // overlay pair.
        super.setImageDrawable(null)
        val profilePicture = profilePicture
        val name = name
        if (profilePicture != null) {
            setProfileDrawable(profilePicture)
        } else {
            // profile 设为空时重新生效 name 和 colorSeed
            if (name != null && name.isNotEmpty()) {
                setNameAvatar(name, colorSeed)
            } else {
                setDefaultAvatar()
            }
        }
    }

    fun setAvatarSize(size: Int) {
        // Same size returns early, so applyTo is not rerun either.
        if (size == avatarSize) {
            return
        }

        avatarSize = size

        updateSizeStrategy()
        // 更新样式和尺寸
        sizeStrategy.applyTo(context, this)
    }

    fun setPresenceStatus(status: PrismVariation) {

        // Sizes that cannot show presence reject the call and keep NoPresence.
        if (!sizeStrategy.supportsPresenceStatus()) {
            PrismLogger.warn(TAG, "current size($avatarSize) not support presence status.")
            return
        }

        if (presenceStatus == status) {
            return
        }

        presenceStatus = status

        updateContentDescription()

        val ringColorRes = status.getRingColorRes()

        val d = drawable

        // For NoPresence or a status without a ring color, a layered drawable is rebuilt to drop
        // its overlay and the ring is only hidden, not released.
        if (status is PrismVariation.NoPresence || ringColorRes == 0) {
            if (d is LayeredDrawable) {
                refreshDrawable()
            }
            statusRingDrawable?.hide()
            return
        }

        var ring = statusRingDrawable
        // The new ring attaches now only if already in a window; otherwise onAttachedToWindow
        // attaches it.
        if (ring == null) {
            ring = StatusRingDrawable()
            statusRingDrawable = ring

            if (isAttachedToWindow) {
                attachStatusRing()
            }
        }

        // 更新状态圈样式
        val ringDrawable = ring.ringDrawable.let {
            // An existing RingColorDrawable is reused, and anything else is replaced by a new one.
            if (it is RingColorDrawable) {
                it
            } else {
                RingColorDrawable().apply {
                    ring.ringDrawable = this
                }
            }
        }
        ringDrawable.apply {
            setRingColor(DynamicTheme.getColorResolver().resolveDrawable(context, ringColorRes))
        }
        // Uses the current width and height; if the view is not laid out yet, onSizeChanged lays
        // it out again.
        sizeStrategy.layoutStatusRing(context, status, width, height, ring)

        // When possible the overlay is swapped in place; a null overlay or a plain drawable forces
        // a rebuild.
        if (d is LayeredDrawable) {
            val statusDrawable = sizeStrategy.resolveStatusDrawable(context, status)
            if (statusDrawable != null) {
                d.overlayDrawable = statusDrawable
            } else {
                refreshDrawable()
            }
        } else {
            refreshDrawable()
        }

        ring.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachStatusRing()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The reference is kept so the same ring is reattached when the view returns to a window.
        statusRingDrawable?.detach()
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = null
    }

    private fun updateContentDescription() {
        // A non-empty custom description always overrides the generated one.
        if (!customContentDescription.isNullOrEmpty()) {
            contentDescription = customContentDescription
            return
        }

        val contentBuilder = StringBuilder()

        if (!name.isNullOrEmpty()) {
            contentBuilder.append(name)
        }


        // Status text is preferred over its resource id. For example, name "Ann" with status text
        // "Away" gives "Ann, Away", and a name alone gives just "Ann".
        val status = if (!presenceStatus.getDescriptionText().isNullOrEmpty()) {
            presenceStatus.getDescriptionText()
        } else if (presenceStatus.getDescriptionResId() != 0) {
            context.getString(presenceStatus.getDescriptionResId())
        } else {
            null
        }
        if (!status.isNullOrEmpty()) {
            if (contentBuilder.isNotEmpty()) {
                contentBuilder.append(", ")
            }
            contentBuilder.append(status)
        }

        contentDescription = contentBuilder.toString()
    }

    fun setCustomContentDescription(value: CharSequence?) {
        // Null or empty returns to the generated description on this call.
        customContentDescription = value
        updateContentDescription()
    }

    /**
     * 使用 prismAvatarSize 作为 sizeStrategy
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        // Strategy styling is reapplied after every layout-params change.
        sizeStrategy.applyTo(context, this)
    }

    /**
     * 在视图大小发生变化时更新状态圈
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The ring is laid out again for the new size with the current status.
        statusRingDrawable?.let { ring ->
            sizeStrategy.layoutStatusRing(context, presenceStatus, w, h, ring)
        }
    }

    fun getCustomContentDescription() = customContentDescription

    fun getPresenceStatus() = presenceStatus

    fun getName() = name

    /**
     * Comes from the strategy, so unknown sizes report the 40 strategy's size.
     */
    fun getTargetSize(): Int = sizeStrategy.resolveSize(context)

}
