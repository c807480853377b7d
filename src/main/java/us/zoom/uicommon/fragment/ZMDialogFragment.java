package us.zoom.uicommon.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.event.EventTaskManager;
import us.zoom.core.event.EventUi;
import us.zoom.core.interfaces.TabletFragmentResultHandler;
import us.zoom.uicommon.model.FragmentManagerProvider;

/**
 * The base of the meeting library's dialogs and of the fragments that it shows either as a dialog
 * (tablets) or in place (phones).
 */
public class ZMDialogFragment extends AppCompatDialogFragment implements EventUi, FragmentManagerProvider, TabletFragmentResultHandler {

    @Nullable
    private EventTaskManager mEventTaskManager;

    /**
     * Whether a fragment may be shown under {@code tag}: the manager can take a transaction (it
     * exists and has not saved its state) and holds no fragment of that tag yet.
     */
    public static boolean shouldShow(@Nullable FragmentManager fragmentManager, @NonNull String tag, @Nullable Bundle args) {
        return fragmentManager != null && !fragmentManager.isStateSaved()
                && fragmentManager.findFragmentByTag(tag) == null;
    }

    /**
     * Dismisses the dialog fragment that {@code fragmentManager} holds under {@code tag}; false
     * when it holds none.
     */
    public static boolean dismiss(@Nullable FragmentManager fragmentManager, @NonNull String tag) {
        if (fragmentManager == null) {
            return false;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (!(fragment instanceof DialogFragment)) {
            return false;
        }
        ((DialogFragment) fragment).dismissAllowingStateLoss();
        return true;
    }

    /** A dialog with no content, for when the one asked for cannot be built. */
    @NonNull
    protected Dialog createEmptyDialog() {
        return new Dialog(requireContext());
    }

    /** Closes this fragment: the dialog when shown as one, else the activity that holds it. */
    public void finishFragment(boolean animated) {
        if (getShowsDialog()) {
            dismissAllowingStateLoss();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** Closes this fragment as above; an activity that holds it first takes resultCode as its result. */
    public void finishFragment(int resultCode) {
        FragmentActivity activity = getActivity();
        if (!getShowsDialog() && activity != null) {
            activity.setResult(resultCode);
        }
        finishFragment(true);
    }

    /** Closes this fragment as above; an activity that holds it first takes resultCode and data as its result. */
    public void finishFragment(int resultCode, @Nullable Intent data) {
        FragmentActivity activity = getActivity();
        if (!getShowsDialog() && activity != null) {
            activity.setResult(resultCode, data);
        }
        finishFragment(true);
    }

    public void dismiss() {
        if (getFragmentManager() == null) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    /**
     * Hands a result to the fragment that opened this one as a dialog (on tablets the screens
     * open in place, with no activity result): it goes to the result target in its arguments.
     */
    @Override
    public void setTabletFragmentResult(@Nullable Bundle bundle) {
        FragmentResultHelper.sendResult(this, bundle == null ? new Bundle() : bundle);
    }

    @Nullable
    @Override
    public FragmentManager getFragmentManagerByType(int type) {
        return FragmentManagerProvider.getFragmentManagerByType(this, type);
    }

    /** The id under which this fragment receives the results of the screens it opens. */
    @NonNull
    public String getFragmentResultTargetId() {
        return FragmentResultHelper.getResultKey(this);
    }

    /** As {@link #getNonNullEventTaskManagerOrThrowException()}, in the form the screens read it. */
    @Nullable
    public EventTaskManager getEventTaskManager() {
        return getNonNullEventTaskManagerOrThrowException();
    }

    /** Asks for {@code permissions}; the answer comes to this fragment's onRequestPermissionsResult. */
    public void zm_requestPermissions(@NonNull String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    /** Fits a tablet dialog's window to its content again, after the content's layout changed. */
    protected void adjustDialogSize(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(window.getAttributes().width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Runs the tasks that events hand to this fragment while it is in the foreground. */
    @NonNull
    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        if (mEventTaskManager == null) {
            mEventTaskManager = new EventTaskManager(this, this);
        }
        return mEventTaskManager;
    }

    /** True for a dialog that the capture preventor leaves alone. */
    public boolean ignorCapturePreventor() {
        return false;
    }

    /** Whether this fragment's app holds {@code permission}: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public int checkSelfPermission(@NonNull String permission) {
        return ContextCompat.checkSelfPermission(requireContext(), permission);
    }
}
