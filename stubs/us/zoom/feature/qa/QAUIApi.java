// Stand-in: the process's one Q&A event side of the native conference engine (see ZmAbsQAUIApi).
package us.zoom.feature.qa;

import androidx.annotation.NonNull;

public final class QAUIApi extends ZmAbsQAUIApi {

    private static final QAUIApi INSTANCE = new QAUIApi();

    private QAUIApi() {
    }

    @NonNull
    public static QAUIApi getInstance() {
        return INSTANCE;
    }
}
