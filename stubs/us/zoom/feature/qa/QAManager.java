// Stand-in for the native conference engine's Q&A (the engine is not part of this build): no
// meeting runs, so it holds no question, an answer can't be sent and there is none to delete.
package us.zoom.feature.qa;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class QAManager {

    private static final QAManager INSTANCE = new QAManager();

    private QAManager() {
    }

    @NonNull
    public static QAManager getInstance() {
        return INSTANCE;
    }

    @Nullable
    public QAQuestion getQuestion(@Nullable String questionId) {
        return null;
    }

    /** Sends [text] as an answer to the question [questionId]; true when the engine took it. */
    public boolean createAnswer(@Nullable String text, @Nullable String questionId) {
        return false;
    }

    public void deleteAnswer(@Nullable String answerId) {
    }
}
