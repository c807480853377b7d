package us.zoom.zimmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import us.zoom.zmsg.view.PresenceStateView;

/**
 * Dot that shows whether a contact is available.
 */
public class IMPresenceStateView extends PresenceStateView {
    public IMPresenceStateView(@NonNull Context context) {
        super(context);
    }

    public IMPresenceStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IMPresenceStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
