/*
 * A LinearLayout with nothing added: it arranges its children exactly as LinearLayout does, with
 * no wrapping into further rows of its own.
 */
package us.zoom.zphone.zpbx.ui.voicemail.prioritization;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class PBXVoicemailTopicFlowLayout extends LinearLayout {

    public PBXVoicemailTopicFlowLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * This constructor is the one used when the view is inflated from an XML layout.
     */
    public PBXVoicemailTopicFlowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
