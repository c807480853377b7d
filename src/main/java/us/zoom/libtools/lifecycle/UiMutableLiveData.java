package us.zoom.libtools.lifecycle;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data for a screen that may be set from any thread: a value set off the main thread is
 * handed to the main thread, as postValue does, instead of failing.
 */
public class UiMutableLiveData<T> extends MutableLiveData<T> {

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            postValue(value);
        }
    }
}
