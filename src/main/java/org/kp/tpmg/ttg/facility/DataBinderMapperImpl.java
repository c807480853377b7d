/*
 * Turns an inflated root view of one of this module's fourteen layouts into its typed binding
 * object, and answers the reverse lookups the data binding framework asks for. A layout resource
 * id is first translated through INTERNAL_LAYOUT_IDS into a small local number. A switch then uses
 * that number to pick the binding class, once the view's tag has matched exactly. Tag strings are
 * mapped back to resource ids by FacilityLayoutTagMap, and numeric binding variable ids to names
 * by FacilityBrIdNames. Static initializers fill all three tables when the class loads, and
 * nothing in this class writes to them afterwards.
 */
package org.kp.tpmg.ttg.facility;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.tpmg.ttg.facility.databinding.AllFacilityRowItemLayoutBinding;
import org.kp.tpmg.ttg.facility.databinding.BaseLayoutBinding;
import org.kp.tpmg.ttg.facility.databinding.DeptDetailsLayoutBinding;
import org.kp.tpmg.ttg.facility.databinding.DeptRowItemLayoutBinding;
import org.kp.tpmg.ttg.facility.databinding.FacilityDeptListFragmentBinding;
import org.kp.tpmg.ttg.facility.databinding.FacilityDetailsLayoutBinding;
import org.kp.tpmg.ttg.facility.databinding.FacilityFavListFragmentBinding;
import org.kp.tpmg.ttg.facility.databinding.FacilityFilterListItemBinding;
import org.kp.tpmg.ttg.facility.databinding.FacilityHdrLayoutBinding;
import org.kp.tpmg.ttg.facility.databinding.FacilityMapFragmentBinding;
import org.kp.tpmg.ttg.facility.databinding.FavFacDeptHdrLayoutBinding;
import org.kp.tpmg.ttg.facility.databinding.FavRowItemLayoutBinding;
import org.kp.tpmg.ttg.facility.databinding.FragmentFacilityFilterBinding;
import org.kp.tpmg.ttg.facility.databinding.LayoutAllFacilityBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 14 without gaps. 0 is left free because
     * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads that 0 as a layout
     * this module does not own.
     */
    private static final int LAYOUT_ALLFACILITYROWITEMLAYOUT = 1;

    private static final int LAYOUT_BASELAYOUT = 2;

    private static final int LAYOUT_DEPTDETAILSLAYOUT = 3;

    private static final int LAYOUT_DEPTROWITEMLAYOUT = 4;

    private static final int LAYOUT_FACILITYDEPTLISTFRAGMENT = 5;

    private static final int LAYOUT_FACILITYDETAILSLAYOUT = 6;

    private static final int LAYOUT_FACILITYFAVLISTFRAGMNET = 7;

    private static final int LAYOUT_FACILITYFILTERLISTITEM = 8;

    private static final int LAYOUT_FACILITYHDRLAYOUT = 9;

    private static final int LAYOUT_FACILITYMAPFRAGMENT = 10;

    private static final int LAYOUT_FAVFACDEPTHDRLAYOUT = 11;

    private static final int LAYOUT_FAVROWITEMLAYOUT = 12;

    private static final int LAYOUT_FRAGMENTFACILITYFILTER = 13;

    private static final int LAYOUT_LAYOUTALLFACILITY = 14;

    /**
     * Keys are R.layout resource ids and values are the local numbers above; the initial capacity
     * of 14 equals the number of entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(14);

    static {
        // Each resource id gets exactly one local number. Adding a layout needs an entry here, a
        // new constant, a switch case in getDataBinder and a tag in FacilityLayoutTagMap, or the
        // lookups will disagree.
        INTERNAL_LAYOUT_IDS.put(R.layout.all_facility_row_item_layout, LAYOUT_ALLFACILITYROWITEMLAYOUT);
        INTERNAL_LAYOUT_IDS.put(R.layout.base_layout, LAYOUT_BASELAYOUT);
        INTERNAL_LAYOUT_IDS.put(R.layout.dept_details_layout, LAYOUT_DEPTDETAILSLAYOUT);
        INTERNAL_LAYOUT_IDS.put(R.layout.dept_row_item_layout, LAYOUT_DEPTROWITEMLAYOUT);
        INTERNAL_LAYOUT_IDS.put(R.layout.facility_dept_list_fragment, LAYOUT_FACILITYDEPTLISTFRAGMENT);
        INTERNAL_LAYOUT_IDS.put(R.layout.facility_details_layout, LAYOUT_FACILITYDETAILSLAYOUT);
        INTERNAL_LAYOUT_IDS.put(R.layout.facility_fav_list_fragmnet, LAYOUT_FACILITYFAVLISTFRAGMNET);
        INTERNAL_LAYOUT_IDS.put(R.layout.facility_filter_list_item, LAYOUT_FACILITYFILTERLISTITEM);
        INTERNAL_LAYOUT_IDS.put(R.layout.facility_hdr_layout, LAYOUT_FACILITYHDRLAYOUT);
        INTERNAL_LAYOUT_IDS.put(R.layout.facility_map_fragment, LAYOUT_FACILITYMAPFRAGMENT);
        INTERNAL_LAYOUT_IDS.put(R.layout.fav_fac_dept_hdr_layout, LAYOUT_FAVFACDEPTHDRLAYOUT);
        INTERNAL_LAYOUT_IDS.put(R.layout.fav_row_item_layout, LAYOUT_FAVROWITEMLAYOUT);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_facility_filter, LAYOUT_FRAGMENTFACILITYFILTER);
        INTERNAL_LAYOUT_IDS.put(R.layout.layout_all_facility, LAYOUT_LAYOUTALLFACILITY);
    }

    /**
     * Builds the binding for a single root view. Returns null when layoutId is not one of this
     * module's layouts. Throws when the layout is one of ours but the view carries no tag, or a
     * tag for a different layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.dept_details_layout maps to 3, while an id absent from the table
        // yields 0 and skips straight to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is what shows which layout file the view came from; without it no case can
            // be checked, so this fails before the switch.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern: compare the tag with the exact string for that
            // layout, construct the matching binding on success, otherwise throw. No case falls
            // through, because each one either returns or throws.
            switch(localizedLayoutId) {
                case  LAYOUT_ALLFACILITYROWITEMLAYOUT: {
                    // equals is called on the string literal, so a tag that is not a String simply
                    // fails the match rather than causing a ClassCastException.
                    if("layout/all_facility_row_item_layout_0".equals(tag)) {
                        return new AllFacilityRowItemLayoutBinding(bindingComponent, view);
                    }
                    // The message names the expected layout and echoes the received tag. For
                    // example, a view tagged "layout/base_layout_0" but passed with the
                    // all_facility_row_item_layout id ends here.
                    throw new IllegalArgumentException("The tag for all_facility_row_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BASELAYOUT: {
                    if("layout/base_layout_0".equals(tag)) {
                        return new BaseLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DEPTDETAILSLAYOUT: {
                    if("layout/dept_details_layout_0".equals(tag)) {
                        return new DeptDetailsLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dept_details_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DEPTROWITEMLAYOUT: {
                    if("layout/dept_row_item_layout_0".equals(tag)) {
                        return new DeptRowItemLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dept_row_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FACILITYDEPTLISTFRAGMENT: {
                    if("layout/facility_dept_list_fragment_0".equals(tag)) {
                        return new FacilityDeptListFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for facility_dept_list_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_FACILITYDETAILSLAYOUT: {
                    if("layout/facility_details_layout_0".equals(tag)) {
                        return new FacilityDetailsLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for facility_details_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FACILITYFAVLISTFRAGMNET: {
                    if("layout/facility_fav_list_fragmnet_0".equals(tag)) {
                        return new FacilityFavListFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for facility_fav_list_fragmnet is invalid. Received: " + tag);
                }
                case  LAYOUT_FACILITYFILTERLISTITEM: {
                    if("layout/facility_filter_list_item_0".equals(tag)) {
                        return new FacilityFilterListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for facility_filter_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FACILITYHDRLAYOUT: {
                    if("layout/facility_hdr_layout_0".equals(tag)) {
                        return new FacilityHdrLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for facility_hdr_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FACILITYMAPFRAGMENT: {
                    if("layout/facility_map_fragment_0".equals(tag)) {
                        return new FacilityMapFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for facility_map_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_FAVFACDEPTHDRLAYOUT: {
                    if("layout/fav_fac_dept_hdr_layout_0".equals(tag)) {
                        return new FavFacDeptHdrLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fav_fac_dept_hdr_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FAVROWITEMLAYOUT: {
                    if("layout/fav_row_item_layout_0".equals(tag)) {
                        return new FavRowItemLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fav_row_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFACILITYFILTER: {
                    if("layout/fragment_facility_filter_0".equals(tag)) {
                        return new FragmentFacilityFilterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_facility_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTALLFACILITY: {
                    if("layout/layout_all_facility_0".equals(tag)) {
                        return new LayoutAllFacilityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_all_facility is invalid. Received: " + tag);
                }
            }
        }
        // Reached when layoutId has no local number, since every switch case above returns or
        // throws.
        return null;
    }

    /**
     * Variant for a layout inflated into several root views. None of this module's layouts is
     * handled here: after the checks it returns null in every case.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array yields null before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected. A known layout whose first view has no tag
            // still fails with the same exception as the single-view method.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Lists the mappers of the other modules this one relies on, so the data binding framework can
     * consult their layouts too. Each call creates a fresh instance of every mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added, and the list keeps the order in which
        // they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.kp.tpmg.ttg.configandruntimelib.DataBinderMapperImpl());
        result.add(new org.kp.tpmg.ttg.mdogenericdialog.DataBinderMapperImpl());
        result.add(new org.kp.tpmg.ttg.tpmglocalization.DataBinderMapperImpl());
        return result;
    }

    /**
     * Translates a numeric binding variable id into its name through FacilityBrIdNames, e.g. 10
     * gives "facility". Ids outside 0 to 22 return null, because SparseArray.get gives null for a
     * missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return FacilityBrIdNames.sBrNames.get(localId);
    }

    /**
     * Inverse of the tag check in getDataBinder: given a root view tag, returns its R.layout id. A
     * null tag returns 0 without touching the map. An unknown tag such as "layout/base_layout_1"
     * also returns 0, because the map lookup gives null.
     */
    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        Integer layoutId = FacilityLayoutTagMap.sLayoutTags.get(tag);
        return layoutId != null ? layoutId.intValue() : 0;
    }

    /**
     * Name table for binding variable ids, keyed 0 to 22 without gaps; the capacity of 23 equals
     * the number of entries.
     */
    public static class FacilityBrIdNames{
        public static final SparseArray<String> sBrNames = new SparseArray<String>(23);

        static {
            // Id 0 is "_all". The remaining names are sorted in plain character order, so
            // "departmentItem" comes before "departments" because uppercase letters sort first.
            sBrNames.put(0, "_all");
            sBrNames.put(1, "addressClickListener");
            sBrNames.put(2, "allFacilitiesAdapter");
            sBrNames.put(3, "department");
            sBrNames.put(4, "departmentCategory");
            sBrNames.put(5, "departmentFacDept");
            sBrNames.put(6, "departmentItem");
            sBrNames.put(7, "departments");
            sBrNames.put(8, "deptClickListener");
            sBrNames.put(9, "deptListAdapter");
            sBrNames.put(10, "facility");
            sBrNames.put(11, "facilityInfoClickListener");
            sBrNames.put(12, "facilityItem");
            sBrNames.put(13, "favFacDeptItem");
            sBrNames.put(14, "favListAdapter");
            sBrNames.put(15, "filterListAdapter");
            sBrNames.put(16, "isSelected");
            sBrNames.put(17, "itemClickListener");
            sBrNames.put(18, "listener");
            sBrNames.put(19, "phoneNumbervariable");
            sBrNames.put(20, "robotoLight");
            sBrNames.put(21, "robotoMedium");
            sBrNames.put(22, "robotoRegular");
        }

        /**
         * The private constructor keeps this holder of a static table from being instantiated
         * outside the class.
         */
        private FacilityBrIdNames() {}
    }

    /**
     * Reverse table read by getLayoutId, from root view tag to R.layout id. Its keys are the same
     * fourteen strings that getDataBinder compares against, and its values are the keys of
     * INTERNAL_LAYOUT_IDS.
     */
    public static class FacilityLayoutTagMap {

        public static final HashMap<String, Integer> sLayoutTags = new HashMap<String, Integer>(14);

        static {
            sLayoutTags.put("layout/all_facility_row_item_layout_0", R.layout.all_facility_row_item_layout);
            sLayoutTags.put("layout/base_layout_0", R.layout.base_layout);
            sLayoutTags.put("layout/dept_details_layout_0", R.layout.dept_details_layout);
            sLayoutTags.put("layout/dept_row_item_layout_0", R.layout.dept_row_item_layout);
            sLayoutTags.put("layout/facility_dept_list_fragment_0", R.layout.facility_dept_list_fragment);
            sLayoutTags.put("layout/facility_details_layout_0", R.layout.facility_details_layout);
            sLayoutTags.put("layout/facility_fav_list_fragmnet_0", R.layout.facility_fav_list_fragmnet);
            sLayoutTags.put("layout/facility_filter_list_item_0", R.layout.facility_filter_list_item);
            sLayoutTags.put("layout/facility_hdr_layout_0", R.layout.facility_hdr_layout);
            sLayoutTags.put("layout/facility_map_fragment_0", R.layout.facility_map_fragment);
            sLayoutTags.put("layout/fav_fac_dept_hdr_layout_0", R.layout.fav_fac_dept_hdr_layout);
            sLayoutTags.put("layout/fav_row_item_layout_0", R.layout.fav_row_item_layout);
            sLayoutTags.put("layout/fragment_facility_filter_0", R.layout.fragment_facility_filter);
            sLayoutTags.put("layout/layout_all_facility_0", R.layout.layout_all_facility);
        }

        private FacilityLayoutTagMap() {}
    }
}
