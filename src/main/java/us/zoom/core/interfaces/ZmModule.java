package us.zoom.core.interfaces;

/**
 * A module of the meeting library that a service creates for one mainboard.
 */
public interface ZmModule {
}
