/*
 * A LinearLayout that adds no behavior; both constructors forward unchanged, so children are laid
 * out as any LinearLayout does.
 */
package us.zoom.zimmsg.chats.session;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class MMShareInputView extends LinearLayout {

    public MMShareInputView(@NonNull Context context) {
        super(context);
    }

    public MMShareInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Called by layout inflation, with the attributes from XML.
        super(context, attrs);
    }
}
