package us.zoom.feature.annotate.toolbar.toolbar;

import android.graphics.Rect;

import androidx.lifecycle.MutableLiveData;

import us.zoom.zmsg.util.MutableLiveValue;

/**
 * The annotation session's events to the tool bar: its state changed, the area the entrance point
 * must stay in, a relayout, the more and clear menus, the current tool and colour, a clear that
 * ended, and the session's own annotation events. An event reaches only the observers there when it
 * is set; the limit rect and the page count are also given to later ones.
 */
public class AnnoToolbarViewModel {
    private final MutableLiveData<Void> toolbarStateEvent = new MutableLiveValue<>();
    private final MutableLiveData<Rect> limitRect = new MutableLiveValue<>(true);
    private final MutableLiveData<Void> layoutEvent = new MutableLiveValue<>();
    private final MutableLiveData<Void> dismissMoreEvent = new MutableLiveValue<>();
    private final MutableLiveData<Integer> moreUpdateEvent = new MutableLiveValue<>(true);
    private final MutableLiveData<Void> dismissClearEvent = new MutableLiveValue<>();
    private final MutableLiveData<AnnoToolInfo> toolInfoEvent = new MutableLiveValue<>();
    private final MutableLiveData<Void> clearEndEvent = new MutableLiveValue<>();
    private final MutableLiveData<Void> emptyEvent = new MutableLiveValue<>();
    private final MutableLiveData<AnnoToolbarEvent> annoEvent = new MutableLiveValue<>();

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
