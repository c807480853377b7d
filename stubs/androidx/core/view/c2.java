// Stand-in for an obfuscated androidx.core class that the onboarding screens pass around as the
// insets of their container (it is handed on, never read, so it has no members).
package androidx.core.view;

public final class c2 {
}
