// Stand-in for the native conference engine's Q&A event side (the engine is not part of this
// build): the engine tells its listeners of Q&A changes; here no meeting runs and no event comes,
// so a listener is kept by no one.
package us.zoom.feature.qa;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;

public abstract class ZmAbsQAUIApi {

    /** Hears the Q&A changes of one user's info, with the id of the question it concerns. */
    public interface QAUIListener {
        void onUserInfoChanged(@Nullable ConfAppProtos.QAUserInfo userInfo, @Nullable String questionId);

        void onUserInfoRemoved(@Nullable ConfAppProtos.QAUserInfo userInfo, @Nullable String questionId);
    }

    public void addListener(@Nullable QAUIListener listener) {
    }

    public void removeListener(@Nullable QAUIListener listener) {
    }
}
