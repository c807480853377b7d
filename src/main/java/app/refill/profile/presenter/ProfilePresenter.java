/*
 * Connects a ProfileListener to a ProfileRemoteDataSource. invokeProfileAPI starts the remote
 * call, and the success and failure callbacks from the data source are passed to the listener
 * unchanged. The presenter gives itself to the data source as the callback, so each presenter
 * serves exactly one listener.
 */
package app.refill.profile.presenter;

import android.content.Context;

import app.refill.profile.data.ProfileDataSource;
import app.refill.profile.data.ProfileRemoteDataSource;
import app.refill.profile.listener.ProfileListener;

import org.kp.tpmg.ttg.views.payment.model.ProfileAPIRootResponse;

public class ProfilePresenter implements ProfileLoader, ProfileDataSource.Callback {

    public Context context;
    public ProfileListener listener;
    public ProfileDataSource dataSource;

    public ProfilePresenter(Context context, ProfileListener listener) {
        this.context = context;
        this.listener = listener;
        // The data source is built here with this presenter as its callback, so results always
        // come back through the two methods below.
        dataSource = new ProfileRemoteDataSource(this.context, this);
    }

    @Override
    public void invokeProfileAPI() {
        dataSource.makeProfileAPICall();
    }

    @Override
    public void onProfileAPISuccess(ProfileAPIRootResponse response) {
        listener.onProfileAPISuccess(response);
    }

    @Override
    public void onProfileAPIFailure() {
        listener.onProfileAPIFailure();
    }
}
