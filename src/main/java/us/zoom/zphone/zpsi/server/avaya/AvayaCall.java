package us.zoom.zphone.zpsi.server.avaya;

import androidx.annotation.Nullable;

import java.util.UUID;

import us.zoom.zphone.server.CallItem;
import us.zoom.zphone.zpsi.CmmPSIServiceHelper;

/**
 * The call that an Avaya call notification announces: who calls whom, the notification's status,
 * and whether it came by push. Its state is the notification's status (2: ringing here). The caller
 * is its peer; the called party is the one the call is picked up for.
 */
public class AvayaCall extends CallItem {

    @Nullable
    private final String callingName;
    @Nullable
    private final String callingNumber;
    @Nullable
    private final String calledName;
    @Nullable
    private final String calledNumber;
    private final int notiStatus;
    private final boolean fromPush;

    public AvayaCall(@Nullable String callingName, @Nullable String callingNumber, @Nullable String calledName,
                     @Nullable String calledNumber, int notiStatus, boolean fromPush) {
        super(CmmPSIServiceHelper.CALL_ITEM_PREFIX + UUID.randomUUID());
        this.callingName = callingName;
        this.callingNumber = callingNumber;
        this.calledName = calledName;
        this.calledNumber = calledNumber;
        this.notiStatus = notiStatus;
        this.fromPush = fromPush;
    }

    @Nullable
    public String getCallingName() {
        return callingName;
    }

    @Nullable
    public String getCallingNumber() {
        return callingNumber;
    }

    @Nullable
    public String getCalledName() {
        return calledName;
    }

    /** The number that was called (the group member the call is picked up for). */
    @Nullable
    public String getCalledNumber() {
        return calledNumber;
    }

    public int getNotiStatus() {
        return notiStatus;
    }

    public boolean isFromPush() {
        return fromPush;
    }

    /** Who the call is picked up for: the called party's name. */
    @Nullable
    public String getPickupForInfo() {
        return calledName;
    }

    @Override
    public int getCallState() {
        return notiStatus;
    }

    @Nullable
    @Override
    public String getPeerName() {
        return callingName;
    }

    @Nullable
    @Override
    public String getPeerNumber() {
        return callingNumber;
    }
}
