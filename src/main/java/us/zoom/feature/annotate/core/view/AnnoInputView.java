/*
 * Acts as the top annotation layer, the one that receives touches. It adds an input-layout
 * observer to those the base registers. It always shows itself transparent and draws delegate3's
 * input bitmap over an optional texture bitmap. Touch, show, hide and layout requests all go to
 * delegate3, which is kept apart from the base delegate field.
 */
package us.zoom.feature.annotate.core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.lifecycle.LifecycleOwner;

import us.zoom.feature.annotate.core.AnnoManager;
import us.zoom.feature.annotate.core.viewdelegate.AnnoInputDelegate;
import us.zoom.feature.annotate.core.uinotify.AnnoUiNotifier;
import us.zoom.libtools.utils.BitmapUtils;

public class AnnoInputView extends AnnoTextureViewBase{
    protected AnnoInputDelegate delegate3;

    public AnnoInputView(Context context) {
        this(context, null);
    }

    @Override
    public void attachObservers(Context context) {
        super.attachObservers(context);
        if (context instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) context;
            AnnoUiNotifier uiNotifier = AnnoManager.getInstance().getUiNotifier();
            if (uiNotifier != null) {
                uiNotifier.getInputLayoutEvent().observe(owner, this::onLayoutRequested);
            }
        }
    }

    public AnnoInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onLayoutRequested(Void v){
        if (delegate3 != null){
            delegate3.onInputLayoutRequested();
        }
    }

    @Override
    public void show() {
        super.show();
        // Kept non-opaque so the content and animation layers beneath stay visible through it.
        setOpaque(false);
        if (delegate3 != null) {
            delegate3.onShown(isAvailable(), getLayoutParams());
        }
    }

    @Override
    public void onDrawCanvas(Canvas canvas) {
        // The texture bitmap is drawn only when delegate3 asks for it; the input bitmap is tried
        // either way.
        if (delegate3 != null && delegate3.shouldDrawTexture()){
            super.onDrawCanvas(canvas);
        }
        drawBitmapContent(canvas);
    }

    private void drawBitmapContent(Canvas canvas) {
        if (delegate3 != null){
            Bitmap bitmap = delegate3.getInputBitmap();
            Point point = delegate3.getInputPosition();
            if (BitmapUtils.isValid(bitmap) && point != null && delegate3.canDrawAt(point)) {
                canvas.drawBitmap(bitmap, point.x, point.y, null);
            }
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (delegate3 != null) {
            delegate3.onHidden();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Without a delegate this returns false, leaving the touch unconsumed so it can reach
        // views below.
        return delegate3 != null ? delegate3.onTouchEvent(event) : false;
    }
}
