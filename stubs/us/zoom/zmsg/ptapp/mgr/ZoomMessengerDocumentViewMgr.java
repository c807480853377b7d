// Stand-in for the native chat engine's document-view manager (not part of this build): it reports
// the state of message files to the callbacks added to it; without the engine there is none (the
// messenger stand-in hands out no manager).
package us.zoom.zmsg.ptapp.mgr;

import androidx.annotation.Nullable;

import us.zoom.zmsg.ptapp.callback.ZoomMessengerDocumentViewSinkUI;

public class ZoomMessengerDocumentViewMgr {

    public void addUISink(@Nullable ZoomMessengerDocumentViewSinkUI sink) {
    }

    public void removeUISink(@Nullable ZoomMessengerDocumentViewSinkUI sink) {
    }
}
