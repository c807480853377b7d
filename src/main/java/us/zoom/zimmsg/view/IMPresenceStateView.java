package us.zoom.zimmsg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import us.zoom.zmsg.view.PresenceStateView;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.MessengerModule;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * Dot that shows whether a contact is available.
 */
public class IMPresenceStateView extends PresenceStateView {
    public IMPresenceStateView(@NonNull Context context) {
        super(context);
    }

    public IMPresenceStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IMPresenceStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    private String presenceDisplayString;

    /** Sets the dot up for the user's own profile page, where it stands beside the presence row. */
    public void setupForProfile() {
        setAdjustViewBounds(true);
    }

    /**
     * Shows [buddy]'s presence: for the signed-in user, the one the engine's presence handler
     * holds (3 available, 1 away, 5 busy, 6 out of office, 4 do not disturb, as the presence menu
     * numbers them); for anyone else, or with no messenger, none.
     */
    @Override
    public void setState(@Nullable ZmBuddyMetaInfo buddy) {
        super.setState(buddy);
        refresh();
    }

    /** Shows the presence of the contact setState gave, as setState tells. */
    @Override
    public void refresh() {
        ZmBuddyMetaInfo buddy = getBuddy();
        int presence = 0;
        ZoomMessenger messenger = MessengerModule.getInstance().getZoomMessenger();
        if (buddy != null && messenger != null && MessengerModule.getInstance().isMyself(buddy.getJid())
                && messenger.getZoomPresenceHandler() != null) {
            presence = messenger.getZoomPresenceHandler().getMyPresence();
        }
        int image;
        int label;
        switch (presence) {
            case 3: image = R.drawable.zm_status_available; label = R.string.zm_lbl_presence_status_available_40739; break;
            case 1: image = R.drawable.zm_status_away; label = R.string.zm_lbl_presence_status_away_40739; break;
            case 5: image = R.drawable.zm_status_busy; label = R.string.zm_lbl_presence_status_busy_256131; break;
            case 6: image = R.drawable.zm_status_out_of_offices; label = R.string.zm_lbl_presence_status_out_of_office_351919; break;
            case 4: image = R.drawable.zm_status_dnd; label = R.string.zm_lbl_presence_status_dnd_40739; break;
            default: image = 0; label = 0;
        }
        setImageResource(image);
        presenceDisplayString = label != 0 ? getContext().getString(label) : null;
        setContentDescription(presenceDisplayString);
    }

    /** The label of the presence last shown by setState. */
    @Nullable
    public String getPresenceDisplayString() {
        return presenceDisplayString;
    }
}
