// Stand-in for the unite web engine's native interface (no engine is loaded in this build): the
// engine's answer channel for a permission request; nothing is asked of it here.
package us.zoom.unite.base;

public interface PermissionCallback {
}
