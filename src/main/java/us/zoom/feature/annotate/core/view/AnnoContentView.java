/*
 * Acts as the bottom annotation layer: it draws the base texture bitmap, then a content bitmap
 * from delegate2 at the position delegate2 gives. Visibility, opacity and layout changes are
 * forwarded to delegate2, which is a separate field from the base delegate that
 * setAnnoTextureViewDelegate assigns.
 */
package us.zoom.feature.annotate.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;

import us.zoom.feature.annotate.core.viewdelegate.AnnoContentDelegate;
import us.zoom.libtools.utils.BitmapUtils;

public class AnnoContentView extends AnnoTextureViewBase{
    protected AnnoContentDelegate delegate2;

    public AnnoContentView(Context context) {
        this(context, null);
    }

    public AnnoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDrawCanvas(Canvas canvas) {
        super.onDrawCanvas(canvas);
        drawBitmapContent(canvas);
    }

    @Override
    public void show() {
        // Without delegate2, show leaves the current visibility unchanged.
        if (delegate2 != null){
            if (delegate2.isContentVisible()){
                super.show();
                // Opacity is set after becoming visible, and onShown runs last so the delegate
                // sees the view already shown.
                setOpaque(delegate2.isContentOpaque());
                delegate2.onShown();
            }else {
                setVisibility(GONE);
            }
        }
    }

    private void drawBitmapContent(Canvas canvas) {
        if (delegate2 != null){
            Bitmap bitmap = delegate2.getContentBitmap();
            Point point = delegate2.getContentPosition();
            // Draws only for a valid bitmap, a non-null position and a point delegate2 accepts;
            // the bitmap lands on top of what super drew.
            if (BitmapUtils.isValid(bitmap) && point != null && delegate2.canDrawAt(point)) {
                canvas.drawBitmap(bitmap, point.x, point.y, null);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Reports only real bound changes made while the view is visible.
        if (changed && getVisibility() == VISIBLE && delegate2 != null){
            delegate2.onLayoutChanged();
        }
    }
}
