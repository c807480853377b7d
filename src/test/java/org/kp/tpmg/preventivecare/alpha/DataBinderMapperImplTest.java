/*
 * Inflates two layouts through DataBindingUtil and checks that each comes back as the binding
 * class the app's generated mapper assigns to it.
 */
package org.kp.tpmg.preventivecare.alpha;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import app.pregnancy.binding.SubscriptionFormBindingImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.alpha.databinding.FragmentWaitingRoomBinding;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void dataBindingUtilFindsTheBindingOfEachLayout() {
        // Inflation uses the application's context; no activity is started.
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        // A null parent with attach set to false inflates the layout detached; only the binding's
        // type is checked.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.fragment_waiting_room, null, false)
                instanceof FragmentWaitingRoomBinding);
        // pregnancy_subscription's binding stands in the tree as SubscriptionFormBindingImpl.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.pregnancy_subscription, null, false)
                instanceof SubscriptionFormBindingImpl);
    }
}
