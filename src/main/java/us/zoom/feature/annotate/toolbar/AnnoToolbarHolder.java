package us.zoom.feature.annotate.toolbar;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import us.zoom.feature.annotate.toolbar.uicallback.AnnoTextboxCallback;
import us.zoom.zmsg.util.MutableLiveValue;

/**
 * The annotation text box's link to the annotation session: the session's callback, which the box
 * asks for its bounds, zoom and text settings and hands the finished text, and the events through
 * which the session drives the box.
 */
public class AnnoToolbarHolder {
    private static final AnnoToolbarHolder INSTANCE = new AnnoToolbarHolder();

    private final UiNotify uiNotify = new UiNotify();
    @Nullable
    private AnnoTextboxCallback callback;

    private AnnoToolbarHolder() {
    }

    public static AnnoToolbarHolder getInstance() {
        return INSTANCE;
    }

    @Nullable
    public AnnoTextboxCallback getCallback() {
        return callback;
    }

    /** The annotation session that shows the text box sets it (none in the tree yet; the test plays it). */
    public void setCallback(@Nullable AnnoTextboxCallback callback) {
        this.callback = callback;
    }

    @Nullable
    public UiNotify getUiNotify() {
        return uiNotify;
    }

    /**
     * The session's events to the text box: begin editing at a point, end editing, end a visible
     * edit, the edit mode on or off, restore the text settings, the text colour. An event reaches
     * only the boxes there when it is set.
     */
    public static class UiNotify {
        private final MutableLiveData<Pair<Integer, Integer>> beginEditingEvent = new MutableLiveValue<>();
        private final MutableLiveData<Void> endEditingEvent = new MutableLiveValue<>();
        private final MutableLiveData<Void> checkTextVisibleEvent = new MutableLiveValue<>();
        private final MutableLiveData<Boolean> editModelEvent = new MutableLiveValue<>();
        private final MutableLiveData<Void> restoreConfigEvent = new MutableLiveValue<>();
        private final MutableLiveData<Integer> textColorEvent = new MutableLiveValue<>();

        public MutableLiveData<Pair<Integer, Integer>> getBeginEditingEvent() {
            return beginEditingEvent;
        }

        public MutableLiveData<Void> getEndEditingEvent() {
            return endEditingEvent;
        }

        public MutableLiveData<Void> getCheckTextVisibleEvent() {
            return checkTextVisibleEvent;
        }

        public MutableLiveData<Boolean> getEditModelEvent() {
            return editModelEvent;
        }

        public MutableLiveData<Void> getRestoreConfigEvent() {
            return restoreConfigEvent;
        }

        public MutableLiveData<Integer> getTextColorEvent() {
            return textColorEvent;
        }
    }
}
