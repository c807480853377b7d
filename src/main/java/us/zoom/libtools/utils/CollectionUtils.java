package us.zoom.libtools.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Null-safe collection checks.
 */
public class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(@Nullable Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(@Nullable Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(@Nullable Object[] a) {
        return a == null || a.length == 0;
    }

    /** The items of both, each once, in the order first met. */
    @NonNull
    public static <T> List<T> union(@Nullable Collection<? extends T> a, @Nullable Collection<? extends T> b) {
        LinkedHashSet<T> all = new LinkedHashSet<>();
        if (a != null) all.addAll(a);
        if (b != null) all.addAll(b);
        return new ArrayList<>(all);
    }

    /** [a] and the items of [b], each once, in the order first met. */
    @NonNull
    public static <T> List<T> union(@Nullable T a, @Nullable Collection<? extends T> b) {
        return union(a == null ? null : java.util.Collections.singletonList(a), b);
    }
}
