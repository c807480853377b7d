// Stand-in for the native conference engine's instance manager (the engine is not part of this
// build): there is one default instance and no meeting runs in it, so its status carries no
// AI Companion notice or enabled feature, its context reports interactions and turn-off requests
// to no one, and no data loss prevention policy is on.
package com.belrozo.videobox.conference.module.confinst;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

import java.util.ArrayList;
import java.util.List;

public final class ConfInstanceMgr {

    private static final ConfInstanceMgr INSTANCE = new ConfInstanceMgr();

    private final IDefaultConfStatus defaultConfStatus = new IDefaultConfStatus() {
        @Nullable
        @Override
        public ConfAppProtos.AICompanionNotice getAICompanionNotice() {
            return null;
        }

        @Override
        public long getAICompanionEnabledOptions(boolean includeRestricted) {
            return 0;
        }
    };

    private final IDefaultConfContext confContext = new IDefaultConfContext() {
        @Override
        public void trackingMeetingInteract(@NonNull byte[] interactInfo) {
        }

        @Override
        public void requestTurnOffAICompanion(int options, boolean legacy) {
        }
    };

    private final DlpController dlpController = new DlpController();

    private final CurrentConfInst currentConfInst = new CurrentConfInst();

    private ConfInstanceMgr() {
    }

    @NonNull
    public static ConfInstanceMgr getInstance() {
        return INSTANCE;
    }

    /** The status of the default meeting instance. */
    @Nullable
    public IDefaultConfStatus getDefaultConfStatus() {
        return defaultConfStatus;
    }

    /** The context of the default meeting instance. */
    @NonNull
    public IDefaultConfContext getConfContext() {
        return confContext;
    }

    /** The meeting instance in use. */
    @NonNull
    public IConfInst getCurrentConfInst() {
        return currentConfInst;
    }

    /** The meeting's data loss prevention checks. */
    @NonNull
    public DlpController getDlpController() {
        return dlpController;
    }

    /** No meeting runs, so no data loss prevention policy applies to me and no text is checked. */
    public static final class DlpController {
        public boolean isMyDlpEnabled() {
            return false;
        }

        @Nullable
        public ConfAppProtos.DLPCheckResult dlpCheckAndReport(@NonNull String content, @NonNull String keyword) {
            return null;
        }
    }

    /**
     * No meeting runs, so the instance holds no captions; only a test's own call adds some, as the
     * engine would while captions are on.
     */
    public static final class CurrentConfInst implements IConfInst {
        private final List<ConfAppProtos.CCMessage> ccMessages = new ArrayList<>();

        @Override
        public int getClosedCaptionMessageCount() {
            return ccMessages.size();
        }

        @Nullable
        @Override
        public ConfAppProtos.CCMessage getCCMessageAt(int index) {
            return index >= 0 && index < ccMessages.size() ? ccMessages.get(index) : null;
        }

        public void addCCMessage(@NonNull ConfAppProtos.CCMessage message) {
            ccMessages.add(message);
        }

        public void clearCCMessages() {
            ccMessages.clear();
        }
    }

    private final UserList userList = new UserList();

    /** The users of the default meeting instance. */
    @NonNull
    public UserList getUserList() {
        return userList;
    }

    /** No meeting runs, so there is no record of my own user. */
    public static final class UserList {
        @Nullable
        public Object getMyself() {
            return null;
        }
    }
}
