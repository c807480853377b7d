package org.kp.tpmg.ttg.networklib.tpmg.controller;

import org.kp.tpmg.ttg.networklib.tpmg.model.TTGKeepAliveRequestObj;

import java.util.ArrayList;
import java.util.List;

/**
 * The network library's session: the cookies the last keep-alive of the sign-in session saved,
 * which the web pages get again.
 */
public final class TpmgNetworkController {

    private static final TpmgNetworkController instance = new TpmgNetworkController();

    private final List<TTGKeepAliveRequestObj> keepAliveSavedSessionCookies = new ArrayList<>();

    private TpmgNetworkController() {
    }

    public static TpmgNetworkController getInstance() {
        return instance;
    }

    public synchronized List<TTGKeepAliveRequestObj> getKeepAliveSavedSessionCookies() {
        return new ArrayList<>(keepAliveSavedSessionCookies);
    }

}
