/*
 * Passes each of the three standard view constructors straight to AppCompatTextView, so the view
 * can be built in code or inflated from layout XML with or without a default style attribute. It
 * also offers one shared ClickableMovementMethod to set on such views.
 */
package us.zoom.zmsg.markdown;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that draws rounded backgrounds behind marked spans.
 */
public class RoundedSpanBgTextView extends AppCompatTextView {
    public RoundedSpanBgTextView(@NonNull Context context) {
        super(context);
    }

    public RoundedSpanBgTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedSpanBgTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Lets the text's clickable spans take taps, as links do. */
    public static class ClickableMovementMethod extends LinkMovementMethod {

        /**
         * Stays null until the first getInstance call creates it; every later call returns that
         * same object, so all views given it share one method.
         */
        private static ClickableMovementMethod instance;

        public static ClickableMovementMethod getInstance() {
            if (instance == null) {
                instance = new ClickableMovementMethod();
            }
            return instance;
        }
    }
}
