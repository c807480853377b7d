/* Stand-in for the meeting SDK (us.zoom.sdk), whose engine and meeting servers are not available here: the members the app calls, without a meeting engine behind them. */
package us.zoom.sdk;

public class MeetingSettingsHelper {
    private boolean customizedMeetingUIEnabled;
    private boolean clearWebKitCacheDisabled;
    private boolean hd720pEnabled;
    private boolean showMyMeetingElapseTime;
    private InMeetingNotificationHandle notificationHandle;

    public boolean isCustomizedMeetingUIEnabled() {
        return customizedMeetingUIEnabled;
    }

    public void setCustomizedMeetingUIEnabled(boolean enabled) {
        customizedMeetingUIEnabled = enabled;
    }

    public void disableClearWebKitCache(boolean disable) {
        clearWebKitCacheDisabled = disable;
    }

    public void enable720p(boolean enable) {
        hd720pEnabled = enable;
    }

    public void enableShowMyMeetingElapseTime(boolean enable) {
        showMyMeetingElapseTime = enable;
    }

    public void setCustomizedNotificationData(CustomizedNotificationData data, InMeetingNotificationHandle handle) {
        notificationHandle = handle;
    }
}
