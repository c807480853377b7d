package us.zoom.module.api.zmail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.bridge.template.IBaseService;

/**
 * The mail module's service: its tab page and the unread count the tab shows.
 */
public interface IZMailService extends IBaseService {
    @NonNull
    Fragment getMailFragment();

    /** The unread count, shown as {@link MailShowType} (its ordinal) says. */
    long getUnreadCount();

    int getUnreadCountShowType();
}
