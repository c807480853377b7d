package us.zoom.zmsg.view.mm.sticker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the post-meeting chat tooltip (a PMCStickerView) in a popup next to its anchor, for the chat
 * of its session id.
 */
public class StickerViewHelper {
    @NonNull
    private final Context mContext;
    @Nullable
    private PopupWindow mPopupWindow;
    @Nullable
    private String mSessionId;

    public StickerViewHelper(@NonNull Context context) {
        mContext = context;
    }

    @Nullable
    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(@Nullable String sessionId) {
        mSessionId = sessionId;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * Shows the tooltip above [anchor] when it points DOWN, at its right when it points LEFT. Nothing
     * shows while the anchor is in no window. [focusable] and [outsideTouchable] are the popup's: a
     * tooltip that is neither stays until it is dismissed.
     */
    public void show(@NonNull View anchor, @NonNull CharSequence header, @NonNull CharSequence content,
            @NonNull View actionView, @NonNull PMCStickerView.StickerDirection direction, boolean focusable,
            boolean outsideTouchable) {
        dismiss();
        if (anchor.getWindowToken() == null) {
            return;
        }
        PMCStickerView stickerView = new PMCStickerView(mContext);
        stickerView.setContent(header, content, actionView);
        stickerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow popupWindow = new PopupWindow(stickerView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x;
        int y;
        if (direction == PMCStickerView.StickerDirection.LEFT) {
            x = location[0] + anchor.getWidth();
            y = location[1];
        } else {
            x = location[0];
            y = location[1] - stickerView.getMeasuredHeight();
        }
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        mPopupWindow = popupWindow;
    }
}
