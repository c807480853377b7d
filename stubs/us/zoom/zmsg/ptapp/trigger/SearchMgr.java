// Stand-in for the native chat engine's search manager (not part of this build): it searches the
// contacts the engine keeps on the device; without the engine no search starts.
package us.zoom.zmsg.ptapp.trigger;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

public class SearchMgr {

    /**
     * Asks the engine to search the contacts it keeps for what [filter] names; the answer comes as
     * Indicate_LocalSearchContactResponse. Returns the request id; none without the engine.
     */
    @Nullable
    public String localSearchContact(@Nullable IMProtos.LocalSearchContactFilter filter) {
        return null;
    }
}
