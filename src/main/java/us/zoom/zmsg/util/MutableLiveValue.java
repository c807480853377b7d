package us.zoom.zmsg.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * MediatorLiveData (it can follow other sources) that, unless made sticky, gives an observer only
 * the values set after it subscribed: the value already held when it subscribes is not replayed to
 * it.
 */
public class MutableLiveValue<T> extends MediatorLiveData<T> {

    private final boolean enableSticky;

    /** Counts the values set; the value given to the constructor is the first. */
    private int version;

    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    public MutableLiveValue(T value, boolean enableSticky) {
        super(value);
        this.enableSticky = enableSticky;
        this.version = 1;
    }

    public MutableLiveValue(boolean enableSticky) {
        super();
        this.enableSticky = enableSticky;
    }

    public MutableLiveValue() {
        this(false);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        if (enableSticky) {
            super.observe(owner, observer);
            return;
        }
        final int since = version;
        Observer<T> wrapper = value -> {
            if (version > since) {
                observer.onChanged(value);
            }
        };
        wrappers.put(observer, wrapper);
        super.observe(owner, wrapper);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper != null) {
            super.removeObserver(wrapper);
            return;
        }
        // LiveData itself removes the wrapper when the owner is destroyed.
        Iterator<Map.Entry<Observer<? super T>, Observer<T>>> it = wrappers.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == observer) {
                it.remove();
            }
        }
        super.removeObserver(observer);
    }
}
