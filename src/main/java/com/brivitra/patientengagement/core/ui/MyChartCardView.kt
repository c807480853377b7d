package com.brivitra.patientengagement.core.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.session.theme.override.SiteWideThemeOverrideActivity
import com.brivitra.patientengagement.core.session.theme.styles.CardStyle
import com.brivitra.patientengagement.core.session.theme.styles.CardViewStyle
import com.brivitra.patientengagement.core.session.theme.styles.InteractiveCardViewStyle
import com.brivitra.patientengagement.core.session.theme.styles.ThemeStyles
import com.brivitra.patientengagement.core.utilities.DrawableUtil

/**
 * Style this cardview with theming.
 */
open class MyChartCardView : CardView {

    private var interactable: Boolean = false
    var cornerRadius: Float = 0f
    var borderPaint: Paint = Paint()

    val borderPath: Path = Path()

    /**
     * Styles available on this CardView
     */
    companion object CardStyler {

        // Path.addRoundRect takes an x and a y radius for each of the four corners, so 4 × 2 = 8
        // values.
        private const val CORNER_RADII_COUNT = 8

        /**
         * Sets the background and border color and size of the cardview with theme settings.
         * @param card The card to style
         * @param cardStyle The style for the card
         */
        fun applyStyle(card: MyChartCardView, cardStyle: CardStyle) {
            // Style values are in dp and are converted to pixels for this context; for example,
            // 8dp at density 3 gives 24px.
            card.radius = DrawableUtil.convertDPtoPX(card.context, cardStyle.cornerRadius())
            card.elevation = DrawableUtil.convertDPtoPX(card.context, cardStyle.elevation())
            // Shadow colors are changed only when the style provides one; otherwise the platform
            // defaults stay.
            cardStyle.dropShadow()?.let {
                card.setOutlineAmbientShadowColor(it)
                card.setOutlineSpotShadowColor(it)
            }
            setBorder(card, cardStyle)
            card.setCardBackgroundColor(cardStyle.fillColor())
        }

        /**
         * Sets the border color and size for the card. It will use the border color in the CardStyle
         * object unless the overrideColor is provided.
         * @param card The card to set the border on
         * @param cardStyle The data representing the styling to be applied to this card
         * @param overrideColor The border color of the card
         */
        fun setBorder(card: MyChartCardView, cardStyle: CardStyle, overrideColor: Int? = null) {
            // The override color wins, then the style's border color; with neither, the stroke is
            // transparent and no border shows.
            val borderColor = overrideColor ?: cardStyle.borderColor() ?: Color.TRANSPARENT
            // The border uses the same corner radius as the card so it follows the card outline,
            // and its width is always 1dp (2px at density 2).
            card.setBorder(borderColor,
                           DrawableUtil.convertDPtoPX(card.context, cardStyle.cornerRadius()),
                           DrawableUtil.convertDPtoPX(card.context, 1f))
        }

        /**
         * Gets the theme appropriate card style.
         * @param isInteractable Determines which style from the theme will be used.
         * @return The theme appropriate card style.
         */
        internal fun getCardStyle(isInteractable: Boolean): CardStyle {
            // Get the current theme
            val theme: IPETheme? = SessionManager.getThemeForCurrentOrganization()
                ?: ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.getDefaultTheme()

            // If the Site wide theme override is applied, grab the theme settings
            return if (SiteWideThemeOverrideActivity.isUsingOverrideThemeSettings()) {
                // Override settings take precedence even when an organization theme is present.
                val themeSettings = SiteWideThemeOverrideActivity.getOverrideThemeSettings()
                if (isInteractable) {
                    ThemeStyles.getInteractiveCardStyle(themeSettings)
                } else {
                    ThemeStyles.getCardStyle(themeSettings)
                }
            } else if (theme != null) {
                // Else if they are using the current theme, grab it from the current theme
                if (isInteractable) {
                    theme.getInteractiveCardStyle()
                } else {
                    theme.getCardStyle()
                }
            } else {
                // Else if no theme applied, return the default style
                if (isInteractable) {
                    // Reached only when there is no organization theme and no default theme from
                    // the application component.
                    InteractiveCardViewStyle()
                } else {
                    CardViewStyle()
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
        applyCardStyle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes are read before styling so that an interactable flag set in XML selects the
        // interactive style.
        readAttributes(attrs)
        applyCardStyle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
        applyCardStyle()
    }

    /**
     * Applies the card style based on if this is set as interactable and themes
     */
    fun applyCardStyle() {
        // The style is looked up again on each call, so it reflects the theme in effect at that
        // moment.
        val theme = CardStyler.getCardStyle(isInteractiveCard())
        CardStyler.applyStyle(this, theme)
    }

    /**
     * Sets the border on this CardView.
     */
    fun setBorder(borderColor: Int, cornerRadiusPx: Float, borderWidthPx: Float) {
        // This only stores the values and does not request a redraw; they take effect on the next
        // onDraw.
        cornerRadius = cornerRadiusPx
        borderPaint = Paint().apply {
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = borderWidthPx
        }
    }

    /**
     * Returns if this card is interactable or not
     */
    fun isInteractiveCard() : Boolean {
        return interactable
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Corner radii as x/y pairs for the four corners of the rectangle
        val cornerRadii = FloatArray(CORNER_RADII_COUNT) { cornerRadius }

        // Draw the path
        borderPath.reset()
        // The path covers the full view bounds, so the stroke, which is centered on the path, can
        // be half clipped at the edges.
        borderPath.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadii, Path.Direction.CW)
        canvas.drawPath(borderPath, borderPaint)
    }

    /**
     * Sets the border color of the card
     */
    fun setBorderColor(@ColorInt borderColor: Int) {
        // Only the color is overridden; the radius and width still come from the current theme. A
        // later applyCardStyle, such as from setInteractable, resets the border to the theme
        // color.
        val theme = CardStyler.getCardStyle(isInteractiveCard())
        CardStyler.setBorder(this, theme, overrideColor = borderColor)
    }

    /**
     * Sets whether or not this card is interactable
     */
    fun setInteractable(isInteractable: Boolean) {
        this.interactable = isInteractable
        applyCardStyle()
    }

    /**
     * Read XML attrs
     */
    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MyChartCardView)
            // When the attribute is absent, the card is not interactable.
            val isInteractable = typedArray.getBoolean(R.styleable.MyChartCardView_isInteractable, false)
            this.setInteractable(isInteractable)
            // The TypedArray must not be read after it is recycled.
            typedArray.recycle()
        }
    }

}
