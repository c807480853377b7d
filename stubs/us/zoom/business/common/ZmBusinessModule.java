// Stand-in for the client engine's business module (not part of this build): its URL provider
// answers from the engine's table of the service's web pages; here only the terms of service page
// (type 10, the address the app knows, UrlHelper) is known, every other type has no address.
package us.zoom.business.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.util.UrlHelper;

public class ZmBusinessModule {

    private static final ZmBusinessModule INSTANCE = new ZmBusinessModule();

    private final UrlProvider mUrlProvider = new UrlProvider();

    @NonNull
    public static ZmBusinessModule getInstance() {
        return INSTANCE;
    }

    @NonNull
    public UrlProvider getUrlProvider() {
        return mUrlProvider;
    }

    public static class UrlProvider {
        @Nullable
        public String getURLByType(int type) {
            return type == 10 ? UrlHelper.getTermsUrl() : null;
        }
    }
}
