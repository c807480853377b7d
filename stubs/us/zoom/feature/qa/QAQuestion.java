// Stand-in for a question of the native conference engine's Q&A (the engine is not part of this
// build); the engine makes them, and here it holds no questions, so none is made.
package us.zoom.feature.qa;

import androidx.annotation.Nullable;

public final class QAQuestion {

    private QAQuestion() {
    }

    @Nullable
    public String getText() {
        return null;
    }
}
