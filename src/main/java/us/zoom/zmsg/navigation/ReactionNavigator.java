package us.zoom.zmsg.navigation;

/**
 * A chat module's navigation to its reaction screens (the full reaction picker behind the reaction
 * sample's more button). No such screen is in the tree, so it has no members yet and the modules
 * hand out none.
 */
public interface ReactionNavigator {
}
