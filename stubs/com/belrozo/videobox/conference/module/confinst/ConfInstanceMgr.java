// Stand-in for the native conference engine's instance manager (the engine is not part of this
// build): there is one default instance and no meeting runs in it, so its status carries no
// AI Companion notice or enabled feature, its context reports interactions and turn-off requests
// to no one, and no data loss prevention policy is on.
package com.belrozo.videobox.conference.module.confinst;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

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
}
