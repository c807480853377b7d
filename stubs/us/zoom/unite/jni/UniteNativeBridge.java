// Stand-in for the unite web engine's native bridge (no engine is loaded in this build). One
// bridge per native web view instance takes the Java delegate (init) and the instance's init
// parameters (combine); the process-wide bridge (getInstance) takes app-wide signals. Nothing
// calls back into the delegate: the bridge only keeps what it was given.
package us.zoom.unite.jni;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.unite.base.UniteWebViewDelegate;

public class UniteNativeBridge {

    private static final UniteNativeBridge INSTANCE = new UniteNativeBridge();

    @Nullable
    private UniteWebViewDelegate delegate;

    @Nullable
    private ZmHybridProtos.UnifyWebViewInitPara initPara;

    private boolean front = true;

    @NonNull
    public static UniteNativeBridge getInstance() {
        return INSTANCE;
    }

    public void init(@NonNull UniteWebViewDelegate delegate) {
        this.delegate = delegate;
    }

    public void uninit() {
        delegate = null;
    }

    public void combine(@NonNull ZmHybridProtos.UnifyWebViewInitPara initPara) {
        this.initPara = initPara;
    }

    public void uncombine() {
        initPara = null;
    }

    public void onSwitchFrontBack(boolean isFront) {
        front = isFront;
    }

    /** The Java delegate the native side would call; null before init or after uninit. */
    @Nullable
    public UniteWebViewDelegate getDelegate() {
        return delegate;
    }

    @Nullable
    public ZmHybridProtos.UnifyWebViewInitPara getInitPara() {
        return initPara;
    }

    public boolean isFront() {
        return front;
    }
}
