package us.zoom.zmsg.ptapp;

/**
 * A chat listener that overrides only the events it needs.
 */
public abstract class SimpleZoomMessengerUIListener implements IZoomMessengerUIListener {
}
