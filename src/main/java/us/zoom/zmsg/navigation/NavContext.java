package us.zoom.zmsg.navigation;

/**
 * The navigation side of one chat module (team chat or in-meeting chat): the screens that share
 * the chat code ask it where to go, and each module hands out its own.
 */
public interface NavContext {
}
