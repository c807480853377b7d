/*
 * After each layout change, moves the left and right compound drawables so the icon sits next to
 * the measured text and the pair is centred in the padded width. textBounds and iconBounds are
 * reused as scratch rectangles on every pass, so no Rect is allocated during layout.
 */
package org.kp.tpmg.ttg.pexipsdk.common.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that centers text as well as icon
 *
 */
public class CenteredIconButton extends AppCompatButton {
    public Rect textBounds = new Rect();
    public Rect iconBounds = new Rect();
    public CenteredIconButton(Context context) {
        this(context, null);
    }
    public CenteredIconButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CenteredIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skips the work when size and position are unchanged.
        if(!changed)
            return;
        CharSequence text = getText();
        if(!TextUtils.isEmpty(text))
            getPaint().getTextBounds(text.toString(), 0, text.length(), textBounds);
        else
            textBounds.setEmpty();
        int width = (getWidth() - (getPaddingLeft() + getPaddingRight()));
        Drawable[] drawables = getCompoundDrawables();
        if(drawables[0] != null) {
            drawables[0].copyBounds(iconBounds);
            // Shifts the icon right by half the leftover space, less the drawable padding. For
            // example, width 200, text 80, icon 20, padding 10 and offset 0 give (200-100)/2-10 =
            // 40.
            int deltaX = (width - (textBounds.width() + iconBounds.width()) + getRightPaddingOffset())/2 - getCompoundDrawablePadding();
            iconBounds.offset(deltaX, 0);
            drawables[0].setBounds(iconBounds);
        }
        if(drawables[2] != null) {
            drawables[2].copyBounds(iconBounds);
            // Mirrors the left case with the sign flipped. The same numbers give (100-200)/2+10 =
            // -40, which moves the right icon 40 pixels left.
            int deltaX = (textBounds.width() + iconBounds.width() - width + getLeftPaddingOffset())/2 + getCompoundDrawablePadding();
            iconBounds.offset(deltaX, 0);
            drawables[2].setBounds(iconBounds);
        }
    }

}
