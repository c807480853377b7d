/*
 * A plain FrameLayout that adds no behaviour and gives the remote control floater its own view
 * type, usable from code and from layout XML.
 */
package us.zoom.meeting.remotecontrol.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class RemoteControlFloaterContainerView extends FrameLayout {

    public RemoteControlFloaterContainerView(@NonNull Context context) {
        super(context);
    }

    public RemoteControlFloaterContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
