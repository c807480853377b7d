/*
 * Obfuscated name under which the sign-in library's generated Dagger factories call Dagger's
 * Preconditions (a shrunk build renamed it): forwards to dagger.internal.Preconditions.
 */
package dagger.internal;

public final class b {

    private b() {
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
