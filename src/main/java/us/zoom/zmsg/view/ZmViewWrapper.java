package us.zoom.zmsg.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Null-safe calls on views a page may or may not have in its layout: each call does nothing when
 * the view is absent.
 */
public class ZmViewWrapper {

    @Nullable
    private final View view;

    private ZmViewWrapper(@Nullable View view) {
        this.view = view;
    }

    public static ZmViewWrapper wrap(@Nullable View view) {
        return new ZmViewWrapper(view);
    }

    public static TextWrapper wrapText(@Nullable TextView textView) {
        return new TextWrapper(textView);
    }

    public static void setOnClickListener(@Nullable View view, @Nullable View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void setVisibility(@Nullable View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setAllVisibility(int visibility, @Nullable View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            setVisibility(view, visibility);
        }
    }

    public void setEnabled(boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /** The text form: sets the text when the text view is there. */
    public static class TextWrapper {

        @Nullable
        private final TextView textView;

        private TextWrapper(@Nullable TextView textView) {
            this.textView = textView;
        }

        public void setText(@Nullable CharSequence text) {
            if (textView != null) {
                textView.setText(text);
            }
        }
    }
}
