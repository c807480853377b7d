package us.zoom.zmsg.view.mm.sticker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The post-meeting chat tooltip: its title, its text and under them the host's buttons.
 */
public class PMCStickerView extends LinearLayout {

    /** Where the tooltip points: down at its anchor (it shows above it) or left at it (it shows at its right). */
    public enum StickerDirection {
        LEFT,
        DOWN
    }

    public PMCStickerView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    void setContent(@NonNull CharSequence header, @NonNull CharSequence content, @NonNull View actionView) {
        removeAllViews();
        TextView headerView = new TextView(getContext());
        headerView.setText(header);
        addView(headerView);
        TextView contentView = new TextView(getContext());
        contentView.setText(content);
        addView(contentView);
        // The host hands the same buttons each time the tooltip shows again.
        ViewParent parent = actionView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(actionView);
        }
        addView(actionView);
    }
}
