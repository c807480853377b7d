/*
 * A LinearLayout subclass with no added behaviour. Both constructors call the superclass
 * unchanged, and the (Context, AttributeSet) one is the form XML inflation requires.
 */
package us.zoom.zphone.zpbx.ui.sms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class PBXReactionContextMenuHeaderView extends LinearLayout {

    public PBXReactionContextMenuHeaderView(@NonNull Context context) {
        super(context);
    }

    public PBXReactionContextMenuHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
