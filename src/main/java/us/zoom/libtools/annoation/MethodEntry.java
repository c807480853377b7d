package us.zoom.libtools.annoation;

/**
 * Where a monitored method stands in the flow it belongs to.
 */
public enum MethodEntry {
    PROCESS
}
