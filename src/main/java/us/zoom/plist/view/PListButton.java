/*
 * An AppCompatButton subtype that adds no behaviour; the constructors only forward, so it keeps
 * AppCompatButton's tinting and styling.
 */
package us.zoom.plist.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * Button of the participant list.
 */
public class PListButton extends AppCompatButton {
    public PListButton(@NonNull Context context) {
        super(context);
    }

    public PListButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names the theme attribute that supplies its default style.
     */
    public PListButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
