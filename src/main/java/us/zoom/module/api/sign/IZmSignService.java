package us.zoom.module.api.sign;

import androidx.annotation.Nullable;

import us.zoom.bridge.template.IBaseService;

/**
 * The sign module's service: it holds the login app.
 */
public interface IZmSignService extends IBaseService {

    @Nullable
    ZmLoginApp getLoginApp();

    /** Whether the sign-out (and account switch) buttons are hidden for this client. */
    boolean hideLogoutButton();
}
