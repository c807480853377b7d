package epic.mychart.android.library.api.interfaces.listeners;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import epic.mychart.android.library.api.interfaces.IWPDeepLink;

/**
 * The host's side of a MyChart login: where the login runs, and where its result comes back.
 */
public interface IWPOnLoginListener {

    @Nullable
    FragmentActivity getFragmentActivity();

    @Nullable
    Fragment getFragment();

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data, @Nullable IWPDeepLink deepLink);

    void startActivityForResult(@Nullable Intent intent, int requestCode);
}
