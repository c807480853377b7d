package us.zoom.zphone.zpsi;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PhoneProtos;

import us.zoom.zimmsg.module.MessengerModule;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * One entry of the phone-system-integration call log: who called or was called, when, and the
 * Zoom contact the number belongs to once it is known.
 */
public class CallHistory {

    @NonNull
    private final String id;
    private final int type;
    @Nullable
    private final String number;
    @Nullable
    private final String name;
    private final long time;
    private final int direction;
    private final int state;
    @Nullable
    private String buddyJid;
    @Nullable
    private String zoomDisplayName;

    public CallHistory(@NonNull String id, int type, @Nullable String number, @Nullable String name, long time,
                       int direction, int state, @Nullable String buddyJid, @Nullable String zoomDisplayName) {
        this.id = id;
        this.type = type;
        this.number = number;
        this.name = name;
        this.time = time;
        this.direction = direction;
        this.state = state;
        this.buddyJid = buddyJid;
        this.zoomDisplayName = zoomDisplayName;
    }

    /** The entry that [proto] holds; null for none or for one without an id. */
    @Nullable
    public static CallHistory fromProto(@Nullable PhoneProtos.CallHistoryProto proto) {
        if (proto == null || TextUtils.isEmpty(proto.getId())) {
            return null;
        }
        return new CallHistory(proto.getId(), proto.getType(), proto.getNumber(), proto.getName(), proto.getTime(),
                proto.getDirection(), proto.getState(), proto.getBuddyJid(), proto.getZoomDisplayName());
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    @Nullable
    public String getNumber() {
        return number;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public int getDirection() {
        return direction;
    }

    public int getState() {
        return state;
    }

    @Nullable
    public String getBuddyJid() {
        return buddyJid;
    }

    @Nullable
    public String getZoomDisplayName() {
        return zoomDisplayName;
    }

    /** Whether the app made this entry itself (its id carries the PSI call item prefix). */
    public boolean isLocalGeneratedId() {
        return id.startsWith(CmmPSIServiceHelper.CALL_ITEM_PREFIX);
    }

    /**
     * Looks the number up among the signed-in messenger's contacts and, when one has it, takes
     * that contact's jid and name.
     */
    public void updateZOOMDisplayName() {
        ZoomMessenger messenger = MessengerModule.getInstance().getZoomMessenger();
        if (messenger == null || TextUtils.isEmpty(number)) {
            return;
        }
        ZoomBuddy buddy = messenger.getBuddyWithPhoneNumber(number);
        if (buddy == null) {
            return;
        }
        buddyJid = buddy.getJid();
        zoomDisplayName = buddy.getScreenName();
    }
}
