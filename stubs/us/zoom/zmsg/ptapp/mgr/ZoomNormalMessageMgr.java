// Stand-in for the native chat engine's message manager (not part of this build): told which
// messages a list shows, the engine fetches the state of their files; without the engine there is
// none (the messenger stand-in hands out no manager).
package us.zoom.zmsg.ptapp.mgr;

import androidx.annotation.Nullable;

import java.util.List;

import com.belrozo.videobox.ptapp.ZMsgProtos;

public class ZoomNormalMessageMgr {

    public void handleVisibleMessages(@Nullable List<ZMsgProtos.ZVisibleMsgItem> items) {
    }
}
