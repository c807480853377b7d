package epic.mychart.android.library.custominterfaces;

import epic.mychart.android.library.customobjects.CustomObject;
import epic.mychart.android.library.fragments.FragmentDismissResult;

/**
 * What a screen of the library offers the parts it shows: messages and alerts, the error display,
 * the progress indicator, and being told that its fragment was dismissed.
 */
public interface ActivityCallbacks {

    void showMessage(String message);

    void onFragmentDismissed(FragmentDismissResult result);

    void onError2(CustomObject error, boolean finishOnOK);

    void showResourceAlert(int messageId, int titleId, boolean finishOnOK, Object... args);

    void showAlert(String message, String title, boolean finishOnOK);

    void dismissProgress();
}
