/* Stand-in for the meeting client engine's mainboard (the native engine that the library's
 * engine calls go through). No engine library is loaded here, so the mainboard never reports
 * itself initialized, and callers skip their native calls. */
package com.belrozo.videobox.mainboard;

public class Mainboard {

    public boolean isInitialized() {
        return false;
    }
}
