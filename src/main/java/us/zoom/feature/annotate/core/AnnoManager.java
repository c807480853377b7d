package us.zoom.feature.annotate.core;

import androidx.annotation.Nullable;

import us.zoom.feature.annotate.core.uinotify.AnnoUiNotifier;

/**
 * The annotation session of the process: it holds the notifier through which the session asks
 * the annotation layers to lay out, draw, show and hide.
 */
public class AnnoManager {
    private static final AnnoManager INSTANCE = new AnnoManager();

    private final AnnoUiNotifier uiNotifier = new AnnoUiNotifier();

    private AnnoManager() {
    }

    public static AnnoManager getInstance() {
        return INSTANCE;
    }

    @Nullable
    public AnnoUiNotifier getUiNotifier() {
        return uiNotifier;
    }
}
