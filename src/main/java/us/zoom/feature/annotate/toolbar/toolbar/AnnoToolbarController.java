package us.zoom.feature.annotate.toolbar.toolbar;

import androidx.annotation.Nullable;

import us.zoom.feature.annotate.toolbar.uicallback.UiCallback;

/**
 * The annotation tool bar's link to the annotation session: the session's callback, which the tool
 * bar asks and tells, and the view model through which the session's events reach the tool bar.
 */
public class AnnoToolbarController {
    private static final AnnoToolbarController INSTANCE = new AnnoToolbarController();

    private final AnnoToolbarViewModel viewModel = new AnnoToolbarViewModel();
    @Nullable
    private UiCallback callback;

    private AnnoToolbarController() {
    }

    public static AnnoToolbarController getInstance() {
        return INSTANCE;
    }

    @Nullable
    public UiCallback getCallback() {
        return callback;
    }

    /** The annotation session that shows the tool bar sets it (none in the tree yet; the test plays it). */
    public void setCallback(@Nullable UiCallback callback) {
        this.callback = callback;
    }

    @Nullable
    public AnnoToolbarViewModel getViewModel() {
        return viewModel;
    }

    /** A clear has ended: the clear menu closes. */
    public void onClearEnd() {
        viewModel.getDismissClearEvent().setValue(null);
    }
}
