/*
 * Shares one Boolean between observers through a single MutableLiveData holder.
 */
package org.kp.tpmg.ttg.views.payment.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SharedViewModel extends ViewModel {

    public final MutableLiveData<Boolean> selected = new MutableLiveData<Boolean>();

    public void invokeProfileAPI(Boolean flag) {
        // setValue must be called on the main thread. Observers, including ones attached later,
        // then receive the latest value.
        selected.setValue(flag);
    }

    public LiveData<Boolean> isProfileAPIRequired() {
        return selected;
    }
}
