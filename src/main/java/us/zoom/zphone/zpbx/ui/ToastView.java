package us.zoom.zphone.zpbx.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * A toast laid over a screen: shows a message (or several, one a line) for the given time, then
 * hides itself. A new message replaces the one showing and restarts the time.
 */
public class ToastView extends AppCompatTextView {

    private final Runnable mHideRunnable = this::hide;

    public ToastView(@NonNull Context context) {
        this(context, null);
    }

    public ToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void showMessage(@NonNull String message, long durationMills) {
        removeCallbacks(mHideRunnable);
        setText(message);
        setVisibility(View.VISIBLE);
        postDelayed(mHideRunnable, durationMills);
    }

    public void showMessages(@NonNull List<String> messages, long durationMills) {
        showMessage(TextUtils.join("\n", messages), durationMills);
    }

    public void hide() {
        removeCallbacks(mHideRunnable);
        setVisibility(View.GONE);
    }
}
