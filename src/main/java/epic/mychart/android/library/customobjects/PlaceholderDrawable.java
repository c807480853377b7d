package epic.mychart.android.library.customobjects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.ui.InitialsDrawable;

/**
 * A person's picture, or, where there is none, their initials on a colored square. The round
 * style (1) clips either to a circle.
 */
public class PlaceholderDrawable extends InitialsDrawable {

    /** The round style: the picture or initials are clipped to a circle. */
    public static final int STYLE_ROUND = 1;

    private PlaceholderDrawable(@Nullable Bitmap bitmap, String initials) {
        super(bitmap, initials, Color.parseColor("#5f6f7f"), Color.WHITE, 1.6f, 0f);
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
        setCornerRadius(style == STYLE_ROUND ? -1f : 0f);
    }
}
