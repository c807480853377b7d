package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A tip shown in a screen's {@link ZMTipLayer} beside its anchor view: a bordered box holding the
 * tip's content. Each relayout places it under the anchor, at the anchor's left edge, within the
 * layer; the anchor's direction code is not used.
 */
public class ZMTip extends FrameLayout {

    @Nullable
    private View anchor;
    private final GradientDrawable background = new GradientDrawable();

    public ZMTip(@NonNull Context context) {
        super(context);
        setBackground(background);
    }

    public void setAnchor(@Nullable View anchor, int direction) {
        this.anchor = anchor;
    }

    @Nullable
    public View getAnchor() {
        return anchor;
    }

    /** Places the tip in {@code tipLayer} under its anchor; without an anchor it stays where it is. */
    public void relayout(@NonNull ZMTipLayer tipLayer) {
        if (anchor == null) {
            return;
        }
        int[] anchorPos = new int[2];
        int[] layerPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        tipLayer.getLocationInWindow(layerPos);
        int maxX = Math.max(0, tipLayer.getWidth() - getWidth());
        setX(Math.min(Math.max(0, anchorPos[0] - layerPos[0]), maxX));
        setY(Math.max(0, anchorPos[1] - layerPos[1] + anchor.getHeight()));
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setBorderColor(int color) {
        background.setStroke(1, color);
    }

    /** A shadow of the given radius and color around the tip; the offsets are not drawn. */
    public void setShadow(float radius, int dx, int dy, int color) {
        setElevation(radius);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineSpotShadowColor(color);
            setOutlineAmbientShadowColor(color);
        }
    }
}
