// Stand-in for the native chat engine's instance (team chat or in-meeting chat): the engine is not
// part of this build, so an instance is never signed in.
package us.zoom.zmsg.msgapp;

public interface MessengerInstance {

    default boolean isSignedIn() {
        return false;
    }
}
