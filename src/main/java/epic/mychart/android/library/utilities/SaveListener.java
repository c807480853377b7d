/*
 * Adapts AccountSettingsHelper's save callback to an onboarding StatusCallback. A completed save
 * calls onSucceeded, while a server error or a failed save calls onFailed and drops the error
 * object. runBiometricSetup creates one for each biometric token save.
 */
package epic.mychart.android.library.utilities;

import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI;

import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.customobjects.CustomObject;

class SaveListener implements AccountSettingsHelper.SaveCallback {
    final MyChartRefComponentAPI owner;
    final IOnboardingComponentAPI.StatusCallback callback;

    public SaveListener(MyChartRefComponentAPI owner, IOnboardingComponentAPI.StatusCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void OnServerError(CustomObject error) {
        callback.onFailed();
    }

    @Override
    public void onFailSave() {
        callback.onFailed();
    }

    @Override
    public void onSave() {
        callback.onSucceeded();
    }
}
