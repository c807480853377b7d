/* Stand-in for the holder of the meeting client engine's mainboard (see Mainboard): the one
 * mainboard of the process, which never initializes here since no engine library is loaded. */
package com.belrozo.videobox.mainboard;

public class ZmMainBoardMgr {
    private static final Mainboard MAINBOARD = new Mainboard();

    private ZmMainBoardMgr() {
    }

    public static Mainboard getMainboard() {
        return MAINBOARD;
    }
}
