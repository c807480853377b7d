package us.zoom.zmsg.navigation;

/**
 * A chat module's navigation for chat links (the screens a joined or decoded link leads to). No
 * such screen is in the tree, so it has no members yet and the modules hand out none.
 */
public interface DeepLinkNavigator {
}
