/*
 * Serves as the shared base for the annotation layers: a TextureView that is its own surface
 * listener and hands texture lifecycle, layout and bitmap requests to an AnnoTextureDelegate. The
 * constructor subscribes to the notifier from AnnoManager. Its layout, draw, show and hide events
 * then call updateLayout, onDrawCanvas, show and hide on every layer. Subclasses override show,
 * hide, onDrawCanvas and attachObservers and keep their own delegate fields beside this one.
 */
package us.zoom.feature.annotate.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import us.zoom.core.helper.Logger2;
import us.zoom.feature.annotate.core.AnnoManager;
import us.zoom.feature.annotate.core.info.AnnoLockInfo;
import us.zoom.feature.annotate.core.uinotify.AnnoUiNotifier;
import us.zoom.feature.annotate.core.viewdelegate.AnnoTextureDelegate;
import us.zoom.libtools.utils.BitmapUtils;

public abstract class AnnoTextureViewBase extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "AnnoTextureViewBase";

    protected AnnoTextureDelegate delegate;

    public AnnoTextureViewBase(Context context) {
        this(context, null);
    }

    public AnnoTextureViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        // Called from the constructor, before any subclass field initializers have run, so
        // overrides must not rely on them here.
        attachObservers(context);
    }

    public void attachObservers(Context context) {
        // Observers are tied to the context's lifecycle. Without a LifecycleOwner context, or a
        // notifier present at construction, this view receives none of these events.
        if (context instanceof LifecycleOwner){
            LifecycleOwner lifecycleOwner = (LifecycleOwner)context;
            AnnoUiNotifier uiNotifier = AnnoManager.getInstance().getUiNotifier();
            if (uiNotifier != null) {
                uiNotifier.getLayoutEvent().observe(lifecycleOwner, this::onLayoutRequested);
                uiNotifier.getDrawEvent().observe(lifecycleOwner, this::onDrawRequested);
                uiNotifier.getShowEvent().observe(lifecycleOwner, this:: onShowRequested);
                uiNotifier.getHideEvent().observe(lifecycleOwner, this:: onHideRequested);
                // Invisible-change events are observed with a handler that does nothing.
                uiNotifier.getInvisibleChangedEvent().observe(lifecycleOwner, AnnoTextureViewBase::noOpBoolean);
            }
        }
    }

    private static void noOpBoolean(Boolean invisible) {
        // Ignore this notify.
    }

    private void onLayoutRequested(Void v){
        updateLayout();
    }

    /**
     * The canvas comes with the draw event; this view draws into it, not into its own texture.
     */
    private void onDrawRequested(Canvas canvas){
        onDrawCanvas(canvas);
    }

    private void onShowRequested(Void v){
        show();
    }

    private void onHideRequested(Void v){
        hide();
    }

    private void updateLayout() {
        if (delegate != null) {
            delegate.updateLayoutParams(getLayoutParams());
        }
    }

    public void show(){
        setVisibility(View.VISIBLE);
    }

    public void hide(){
        setVisibility(View.GONE);
    }

    /**
     * lockInfo is ignored; the whole surface is locked through TextureView.lockCanvas.
     */
    public Canvas lockCanvas(AnnoLockInfo lockInfo){
        return lockCanvas();
    }

    public void unlockCanvasAndPost(AnnoLockInfo lockInfo, Canvas canvas){
        // A null canvas, as lockCanvas returns when the surface is unavailable, is skipped.
        if (canvas != null){
            unlockCanvasAndPost(canvas);
        }
    }

    public void onDrawCanvas(Canvas canvas){
        Bitmap bitmap = getBitmap();
        if (BitmapUtils.isValid(bitmap)) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public Bitmap getBitmap(){
        // Overrides TextureView.getBitmap, so callers get the delegate's bitmap rather than a copy
        // of the texture, or null when unbound.
        return delegate != null ? delegate.getBitmap() : null;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        Logger2.debug(TAG, "onSurfaceTextureAvailable " + this, new Object[0]);
        if (delegate != null) {
            delegate.onSurfaceTextureAvailable(surface, width, height);
        }
        // The view is enabled only once its surface exists.
        setEnabled(true);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        if (delegate != null) {
            return delegate.onSurfaceTextureDestroyed(surface);
        }
        // Returning true tells TextureView to release the SurfaceTexture itself when no delegate
        // handles it.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        if (delegate != null) {
            delegate.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }

    /**
     * Passing null unbinds the view; callbacks then take their no-delegate paths.
     */
    public void setAnnoTextureViewDelegate(AnnoTextureDelegate delegate){
        Logger2.debug(TAG, "setAnnoTextureViewDelegate", new Object[0]);
        this.delegate = delegate;
    }
}
