// Stand-in for the native chat engine's messenger (not part of this build): there is never one
// signed in, so callers that ask for it get none.
package us.zoom.zmsg.ptapp.trigger;

public class ZoomMessenger {
}
