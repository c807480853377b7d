package us.zoom.uicommon.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.event.EventTaskManager;
import us.zoom.core.event.EventUi;
import us.zoom.uicommon.model.FragmentManagerProvider;

/**
 * The base of the meeting library's fragments.
 */
public class ZMFragment extends Fragment implements EventUi, FragmentManagerProvider {

    @Nullable
    private EventTaskManager mEventTaskManager;

    /** The id under which this fragment receives the results of the screens it opens. */
    @NonNull
    public String getFragmentResultTargetId() {
        return FragmentResultHelper.getResultKey(this);
    }

    /** Runs the tasks that events hand to this fragment while it is in the foreground. */
    @NonNull
    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        if (mEventTaskManager == null) {
            mEventTaskManager = new EventTaskManager(this, this);
        }
        return mEventTaskManager;
    }

    @Nullable
    @Override
    public FragmentManager getFragmentManagerByType(int type) {
        return FragmentManagerProvider.getFragmentManagerByType(this, type);
    }

    /** True until the fragment has been resumed once (subclasses skip work before that). */
    protected boolean mIsFirstOnResumed = true;

    @Override
    public void onResume() {
        super.onResume();
        mIsFirstOnResumed = false;
    }

    /** Asks for {@code permissions}; the answer comes to this fragment's onRequestPermissionsResult. */
    public void zm_requestPermissions(@NonNull String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }
}
