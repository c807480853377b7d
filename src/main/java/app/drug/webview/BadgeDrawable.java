/*
 * Draws a circular count badge near the top-right of its bounds: a theme-blue circle under a
 * smaller white disc, with the count centred inside in theme blue. Callers push the count through
 * setCount, which decides visibility and invalidates, and draw then sizes everything from the
 * current bounds. Counts longer than two characters are shown as "99+" on slightly larger circles.
 * Alpha and colour filters are ignored.
 */
package app.drug.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.resources.ColorIds;
import app.resources.DimenRes;

public class BadgeDrawable extends Drawable {

    public Paint bgPaint;
    public Paint textPaint;
    /**
     * Fills the inner disc, so only a thin edge of the blue circle drawn under it stays visible.
     */
    public Paint whitePaint;
    /**
     * Reused on every draw to measure the count's height without allocating a new Rect.
     */
    public Rect textBounds = new Rect();
    /**
     * Starts empty with showBadge false, so nothing appears until setCount is called.
     */
    public String count = "";
    public boolean showBadge;

    public BadgeDrawable(Context context) {
        float textSize = context.getResources().getDimension(DimenRes.badge_text_size);

        whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        whitePaint.setAntiAlias(true);
        whitePaint.setStyle(Paint.Style.FILL);

        bgPaint = new Paint();
        bgPaint.setColor(ContextCompat.getColor(context.getApplicationContext(), ColorIds.kp_theme_blue));
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context.getApplicationContext(), ColorIds.kp_theme_blue));
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {

        // showBadge is only changed by setCount, so an unset or "0" count draws nothing.
        if (!showBadge) return;
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // Position the badge in the top-right quadrant of the icon.
        float radius = ((Math.max(width, height) / 2)) / 2;
        // Coordinates come from width and height only, so they are relative to the canvas origin,
        // not bounds.left or top. For 48 by 48 bounds: radius = (48/2)/2 = 12, centerX =
        // (48-12-1)+5 = 40, centerY = 12-5 = 7, so the circle can reach past the top edge.
        float centerX = (width - radius - 1) + 5;
        float centerY = radius - 5;
        if (count.length() <= 2) {
            // With radius 12 the blue circle gets (int)19.5 = 19 and the white one (int)17.5 = 17,
            // leaving a 2-pixel blue ring.
            canvas.drawCircle(centerX, centerY, (int) (radius + 7.5), bgPaint);        //Draws outer circle with theme blue color
            canvas.drawCircle(centerX, centerY, (int) (radius + 5.5), whitePaint);
        } else {
            // Draw badge circle bigger
            canvas.drawCircle(centerX, centerY, (int) (radius + 8.5), bgPaint);        //Draws outer circle with theme blue color
            canvas.drawCircle(centerX, centerY, (int) (radius + 6.5), whitePaint);
        }

        // Adding half the measured text height to centerY lowers the baseline so the glyphs sit
        // vertically centred on the circle.
        textPaint.getTextBounds(count, 0, count.length(), textBounds);
        float textHeight = textBounds.bottom - textBounds.top;          //Height of the count

        // Draw badge count text inside the center of badge circle.
        centerY += (textHeight / 2);
        if (count.length() > 2) {
            // Any count of three or more characters, such as "150", is replaced by the fixed text
            // "99+".
            canvas.drawText("99+", centerX, centerY, textPaint);
        } else {
            canvas.drawText(count, centerX, centerY, textPaint);
        }
    }


    @Override
    public void setAlpha(int alpha) {
        //NOP
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        //NOP
    }

    @Override
    public int getOpacity() {
        // Reports PixelFormat.UNKNOWN rather than claiming the badge is opaque or transparent.
        return PixelFormat.UNKNOWN;
    }

    public void setCount(String count) {
        this.count = count;
        // Only "0" (compared case-insensitively) hides the badge; an empty string still shows an
        // empty circle, and a null count throws here before invalidating.
        showBadge = !count.equalsIgnoreCase("0");
        // Invalidate the drawable to force redraw.
        invalidateSelf();
    }


}
