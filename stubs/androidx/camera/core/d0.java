// Stand-in for an obfuscated androidx.camera class that the portal's server list calls to turn the
// allowed-locale codes it splits from a string into a list (WebServer.getAllowedLocalesFromResources).
package androidx.camera.core;

import java.util.Arrays;
import java.util.List;

public final class d0 {

    @SafeVarargs
    public static <T> List<T> a(T... items) {
        return Arrays.asList(items);
    }
}
