package us.zoom.feature.annotate.toolbar.toolbar;

import android.graphics.Rect;

import androidx.lifecycle.MutableLiveData;

/**
 * The annotation session's events to the tool bar: its state changed, the area the entrance point
 * must stay in, a relayout, the more and clear menus, the current tool and colour, a clear that
 * ended, and the session's own annotation events.
 */
public class AnnoToolbarViewModel {
    private final MutableLiveData<Void> toolbarStateEvent = new MutableLiveData<>();
    private final MutableLiveData<Rect> limitRect = new MutableLiveData<>();
    private final MutableLiveData<Void> layoutEvent = new MutableLiveData<>();
    private final MutableLiveData<Void> dismissMoreEvent = new MutableLiveData<>();
    private final MutableLiveData<Integer> moreUpdateEvent = new MutableLiveData<>();
    private final MutableLiveData<Void> dismissClearEvent = new MutableLiveData<>();
    private final MutableLiveData<AnnoToolInfo> toolInfoEvent = new MutableLiveData<>();
    private final MutableLiveData<Void> clearEndEvent = new MutableLiveData<>();
    private final MutableLiveData<Void> emptyEvent = new MutableLiveData<>();
    private final MutableLiveData<AnnoToolbarEvent> annoEvent = new MutableLiveData<>();

    public MutableLiveData<Void> getToolbarStateEvent() {
        return toolbarStateEvent;
    }

    public MutableLiveData<Rect> getLimitRect() {
        return limitRect;
    }

    public MutableLiveData<Void> getLayoutEvent() {
        return layoutEvent;
    }

    public MutableLiveData<Void> getDismissMoreEvent() {
        return dismissMoreEvent;
    }

    /** The whiteboard's page count, for the more menu. */
    public MutableLiveData<Integer> getMoreUpdateEvent() {
        return moreUpdateEvent;
    }

    public MutableLiveData<Void> getDismissClearEvent() {
        return dismissClearEvent;
    }

    public MutableLiveData<AnnoToolInfo> getToolInfoEvent() {
        return toolInfoEvent;
    }

    public MutableLiveData<Void> getClearEndEvent() {
        return clearEndEvent;
    }

    public MutableLiveData<Void> getEmptyEvent() {
        return emptyEvent;
    }

    public MutableLiveData<AnnoToolbarEvent> getAnnoEvent() {
        return annoEvent;
    }
}
