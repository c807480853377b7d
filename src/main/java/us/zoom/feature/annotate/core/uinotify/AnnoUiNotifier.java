package us.zoom.feature.annotate.core.uinotify;

import android.graphics.Canvas;

import androidx.lifecycle.MutableLiveData;

/**
 * The annotation session's requests to its layers: lay out, draw on a canvas, show, hide, and the
 * input layer's own layout. The session posts them; each layer observes them while its screen lives.
 */
public class AnnoUiNotifier {
    private final MutableLiveData<Void> layoutEvent = new MutableLiveData<>();
    private final MutableLiveData<Canvas> drawEvent = new MutableLiveData<>();
    private final MutableLiveData<Void> showEvent = new MutableLiveData<>();
    private final MutableLiveData<Void> hideEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> invisibleChangedEvent = new MutableLiveData<>();
    private final MutableLiveData<Void> inputLayoutEvent = new MutableLiveData<>();

    public MutableLiveData<Void> getLayoutEvent() {
        return layoutEvent;
    }

    public MutableLiveData<Canvas> getDrawEvent() {
        return drawEvent;
    }

    public MutableLiveData<Void> getShowEvent() {
        return showEvent;
    }

    public MutableLiveData<Void> getHideEvent() {
        return hideEvent;
    }

    public MutableLiveData<Boolean> getInvisibleChangedEvent() {
        return invisibleChangedEvent;
    }

    public MutableLiveData<Void> getInputLayoutEvent() {
        return inputLayoutEvent;
    }
}
