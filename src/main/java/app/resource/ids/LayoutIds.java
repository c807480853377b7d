/*
 * Gives the package's code its layout ids, one public constant per layout, each holding the
 * same-named field of the app's generated R.layout class, so that a missing layout fails the
 * build.
 */
package app.resource.ids;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the layouts that this package uses.
 */
public final class LayoutIds {
    public static final int custom_marker_layout = R.layout.custom_marker_layout;
    public static final int expanded_graph_layout = R.layout.expanded_graph_layout;
    public static final int layout_test_result_fragment = R.layout.layout_test_result_fragment;
    public static final int multiple_component_list_layout = R.layout.multiple_component_list_layout;
    public static final int test_panel_recycler_item = R.layout.test_panel_recycler_item;
    public static final int test_result_header_row_item = R.layout.test_result_header_row_item;
    public static final int test_result_row_item = R.layout.test_result_row_item;
    /**
     * Holds the same value as TestResultLayoutIds.test_result_spinner_row_item, as both read one
     * R.layout field.
     */
    public static final int test_result_spinner_row_item = R.layout.test_result_spinner_row_item;
}
