package us.zoom.core.model;

/**
 * The mainboards (processes' engines) a module can be created for.
 */
public enum ZmMainboardType {
    zChatApp
}
