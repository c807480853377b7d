/*
 * Keeps one shared set of listeners for notification-setting events and hands them out as a typed
 * array. Screens register through the object from getInstance with addListener and leave with
 * removeListener. The side that sends the events calls getListeners and invokes the interface's
 * methods on each element. SimpleNotificationSettingUIListener gives every event an empty body, so
 * a subclass overrides only the events it reacts to.
 */
package us.zoom.zmsg.ptapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IEventListener;

/**
 * The screens that listen to the chat engine's notification-setting events (muting, unread badges,
 * in-call and do-not-disturb settings, the signature banner).
 */
public class NotificationSettingUI {

    /**
     * The notification-setting events.
     */
    public interface INotificationSettingUIListener extends IEventListener {
        void OnBlockAllSettingsUpdated();

        void OnInCallSettingUpdated();

        void OnHideUserSignatureBannerUpdated();

        void OnUnreadBadgeSettingUpdated();

        void OnCMCUnreadBadgeSettingUpdated();

        /**
         * This event and OnMUCSettingUpdated may pass null instead of a list, so an implementation
         * checks before iterating.
         */
        void OnChannelsUnreadBadgeSettingUpdated(@Nullable List<String> sessions);

        void OnMUCSettingUpdated(@Nullable List<String> sessions);

        void OnUnreadOnTopSettingUpdated();
    }

    /**
     * A listener that does nothing on any event unless it overrides it.
     */
    public abstract static class SimpleNotificationSettingUIListener implements INotificationSettingUIListener {
        @Override
        public void OnBlockAllSettingsUpdated() {
        }

        @Override
        public void OnInCallSettingUpdated() {
        }

        @Override
        public void OnHideUserSignatureBannerUpdated() {
        }

        @Override
        public void OnUnreadBadgeSettingUpdated() {
        }

        @Override
        public void OnCMCUnreadBadgeSettingUpdated() {
        }

        @Override
        public void OnChannelsUnreadBadgeSettingUpdated(@Nullable List<String> sessions) {
        }

        @Override
        public void OnMUCSettingUpdated(@Nullable List<String> sessions) {
        }

        @Override
        public void OnUnreadOnTopSettingUpdated() {
        }
    }

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares this
     * one listener set.
     */
    private static final NotificationSettingUI INSTANCE = new NotificationSettingUI();

    @NonNull
    public static NotificationSettingUI getInstance() {
        return INSTANCE;
    }

    /**
     * Only addListener puts entries here, and it takes only INotificationSettingUIListener, so
     * getListeners can cast each entry without a check.
     */
    private final ListenerList mListeners = new ListenerList();

    public void addListener(@Nullable INotificationSettingUIListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(@Nullable INotificationSettingUIListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Fills a new array from the entries present at the call, so a later add or remove leaves it
     * unchanged and a caller may keep looping while a listener unregisters itself.
     */
    @NonNull
    public INotificationSettingUIListener[] getListeners() {
        IEventListener[] all = mListeners.getAll();
        INotificationSettingUIListener[] listeners = new INotificationSettingUIListener[all.length];
        for (int i = 0; i < all.length; i++) {
            listeners[i] = (INotificationSettingUIListener) all[i];
        }
        return listeners;
    }
}
