package us.zoom.feature.annotate.toolbar.textbox

/**
 * The tool bar's text-box settings, which the tool bar hands to its colour pop-up
 * (AnnoToolbar.configSaver). Nothing in the tree sets or reads any setting yet.
 */
class ToolbarTextBox
