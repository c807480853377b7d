package epic.mychart.android.library.customobjects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A person's picture, or, where there is none, their initials on a colored square. The round
 * style (1) clips either to a circle.
 */
public class PlaceholderDrawable extends Drawable {

    /** The round style: the picture or initials are clipped to a circle. */
    public static final int STYLE_ROUND = 1;

    @Nullable
    private final Bitmap bitmap;
    private final String initials;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean round;

    private PlaceholderDrawable(@Nullable Bitmap bitmap, String initials) {
        this.bitmap = bitmap;
        this.initials = initials;
        backgroundPaint.setColor(Color.parseColor("#5f6f7f"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The picture where there is one, else the initials of the text (at most two words).
     */
    public static PlaceholderDrawable create(Context context, @Nullable Bitmap bitmap, @Nullable String text) {
        return new PlaceholderDrawable(bitmap, initialsOf(text));
    }

    static String initialsOf(@Nullable String text) {
        if (text == null) {
            return "";
        }
        StringBuilder initials = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            if (!word.isEmpty() && initials.length() < 2) {
                initials.appendCodePoint(Character.toUpperCase(word.codePointAt(0)));
            }
        }
        return initials.toString();
    }

    public void applyStyle(Context context, int style) {
        round = style == STYLE_ROUND;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        if (bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
            matrix.postTranslate(bounds.left, bounds.top);
            shader.setLocalMatrix(matrix);
            bitmapPaint.setShader(shader);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        Paint fill = bitmap != null ? bitmapPaint : backgroundPaint;
        if (round) {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, fill);
        } else {
            canvas.drawRect(bounds, fill);
        }
        if (bitmap == null && !initials.isEmpty()) {
            textPaint.setTextSize(radius * 0.8f);
            float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(initials, bounds.exactCenterX(), baseline, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        bitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
