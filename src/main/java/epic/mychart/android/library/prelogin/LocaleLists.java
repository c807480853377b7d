package epic.mychart.android.library.prelogin;

import java.util.Arrays;
import java.util.List;

/**
 * Lists of locale codes, as the server list hands them to the application.
 */
final class LocaleLists {

    private LocaleLists() {
    }

    static List<String> of(String... codes) {
        return Arrays.asList(codes);
    }
}
