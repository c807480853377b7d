/*
 * A plain FrameLayout that adds no behaviour; its two constructors let the remote control mouse
 * container be built in code or inflated from layout XML.
 */
package us.zoom.meeting.remotecontrol.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class RemoteControlMouseContainerView extends FrameLayout {

    public RemoteControlMouseContainerView(@NonNull Context context) {
        super(context);
    }

    public RemoteControlMouseContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
