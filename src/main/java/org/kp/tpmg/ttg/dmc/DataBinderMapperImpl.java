/*
 * Maps this module's ten layout resource ids and view tags to binding classes. getDataBinder turns
 * a resource id into a small local constant through layoutIds, then the root view's tag string
 * picks which binding class to build. The landscape layout has a portrait and a land variant.
 * getLayoutId runs the other way, from tag to resource id. collectDependencies gives the framework
 * the mappers of five other modules for their layouts. Both lookup tables are filled in static
 * blocks when the class loads and are only read after that.
 */
package org.kp.tpmg.ttg.dmc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.tpmg.ttg.dmc.databinding.ActivityQrcodeBinding;
import org.kp.tpmg.ttg.dmc.databinding.DcmmainBacksideFragmentBinding;
import org.kp.tpmg.ttg.dmc.databinding.DmcFragmentLandscapeBinding;
import org.kp.tpmg.ttg.dmc.databinding.DmcFragmentLandscapeLandBinding;
import org.kp.tpmg.ttg.dmc.databinding.DmcViewpager2MemCardLayoutBinding;
import org.kp.tpmg.ttg.dmc.databinding.DmcmainFragmentBinding;
import org.kp.tpmg.ttg.dmc.databinding.FeatureNotSupportedBinding;
import org.kp.tpmg.ttg.dmc.databinding.FragmentShareCardBinding;
import org.kp.tpmg.ttg.dmc.databinding.IncludeEmptyTextviewBinding;
import org.kp.tpmg.ttg.dmc.databinding.NoMemberCard2LayoutBinding;
import org.kp.tpmg.ttg.dmc.databinding.TootTipBootomSheetBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {

        // Layouts from other modules are missing from layoutIds and read as 0. They skip the
        // switch and get null here, which leaves them to a dependency's mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout whose root has no tag cannot be matched to a variant, so the
            // call fails at once instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with an exact folder-and-name string. A tag for the right
            // layout but a different folder or suffix is rejected with IllegalArgumentException.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYQRCODE: {
                    if ("layout/activity_qrcode_0".equals(tag)) {
                        return new ActivityQrcodeBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
                }
                case  LAYOUT_DCMMAINBACKSIDEFRAGMENT: {
                    if ("layout/dcmmain_backside_fragment_0".equals(tag)) {
                        return null; // DcmmainBacksideFragmentBinding is a view binding (its inflate/bind), no data binding
                    }
                    throw new IllegalArgumentException("The tag for dcmmain_backside_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_DMCFRAGMENTLANDSCAPE: {
                    // The land variant is checked first. Both tags map to the same resource id, so
                    // only the tag decides which of the two binding classes is built.
                    if ("layout-land/dmc_fragment_landscape_0".equals(tag)) {
                        return new DmcFragmentLandscapeLandBinding(mapperComponent, view);
                    }
                    if ("layout/dmc_fragment_landscape_0".equals(tag)) {
                        return new DmcFragmentLandscapeBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dmc_fragment_landscape is invalid. Received: " + tag);
                }
                case  LAYOUT_DMCVIEWPAGER2MEMCARDLAYOUT: {
                    if ("layout/dmc_viewpager2_mem_card_layout_0".equals(tag)) {
                        return new DmcViewpager2MemCardLayoutBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dmc_viewpager2_mem_card_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DMCMAINFRAGMENT: {
                    if ("layout/dmcmain_fragment_0".equals(tag)) {
                        return null; // DmcmainFragmentBinding is a view binding (its inflate/bind), no data binding
                    }
                    throw new IllegalArgumentException("The tag for dmcmain_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_FEATURENOTSUPPORTED: {
                    if ("layout/feature_not_supported_0".equals(tag)) {
                        return new FeatureNotSupportedBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_not_supported is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSHARECARD: {
                    if ("layout/fragment_share_card_0".equals(tag)) {
                        return new FragmentShareCardBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_share_card is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDEEMPTYTEXTVIEW: {
                    if ("layout/include_empty_textview_0".equals(tag)) {
                        return new IncludeEmptyTextviewBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_empty_textview is invalid. Received: " + tag);
                }
                case  LAYOUT_NOMEMBERCARD2LAYOUT: {
                    if ("layout/no_member_card2_layout_0".equals(tag)) {
                        return new NoMemberCard2LayoutBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for no_member_card2_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOTTIPBOOTOMSHEET: {
                    if ("layout/toot_tip_bootom_sheet_0".equals(tag)) {
                        return new TootTipBootomSheetBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toot_tip_bootom_sheet is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any layout that is not in layoutIds.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup. Otherwise only the first view's tag
        // is checked, and the method returns null for every layout.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only binding id 0 has a name, "_all"; other ids give null from SparseArray.get.
        return BrIds.names.get(localId);
    }

    public static class BrIds {
        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, "_all");
        }

        private BrIds() {}
    }

    public static class LayoutIds {
        /**
         * Eleven tags for ten layouts: the landscape layout appears under both its layout and
         * layout-land tags, so getLayoutId returns the same resource id for either.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(11);

        static {
            layoutIdsByName.put("layout/activity_qrcode_0", R.layout.activity_qrcode);
            layoutIdsByName.put("layout/dcmmain_backside_fragment_0", R.layout.dcmmain_backside_fragment);
            layoutIdsByName.put("layout-land/dmc_fragment_landscape_0", R.layout.dmc_fragment_landscape);
            layoutIdsByName.put("layout/dmc_fragment_landscape_0", R.layout.dmc_fragment_landscape);
            layoutIdsByName.put("layout/dmc_viewpager2_mem_card_layout_0", R.layout.dmc_viewpager2_mem_card_layout);
            layoutIdsByName.put("layout/dmcmain_fragment_0", R.layout.dmcmain_fragment);
            layoutIdsByName.put("layout/feature_not_supported_0", R.layout.feature_not_supported);
            layoutIdsByName.put("layout/fragment_share_card_0", R.layout.fragment_share_card);
            layoutIdsByName.put("layout/include_empty_textview_0", R.layout.include_empty_textview);
            layoutIdsByName.put("layout/no_member_card2_layout_0", R.layout.no_member_card2_layout);
            layoutIdsByName.put("layout/toot_tip_bootom_sheet_0", R.layout.toot_tip_bootom_sheet);
        }

        private LayoutIds() {}
    }

    /**
     * The local constants start at 1, so the 0 that SparseIntArray.get returns for a missing key
     * never matches a registered layout.
     */
    private static final int LAYOUT_ACTIVITYQRCODE = 1;

    private static final int LAYOUT_DCMMAINBACKSIDEFRAGMENT = 2;

    private static final int LAYOUT_DMCFRAGMENTLANDSCAPE = 3;

    private static final int LAYOUT_DMCVIEWPAGER2MEMCARDLAYOUT = 4;

    private static final int LAYOUT_DMCMAINFRAGMENT = 5;

    private static final int LAYOUT_FEATURENOTSUPPORTED = 6;

    private static final int LAYOUT_FRAGMENTSHARECARD = 7;

    private static final int LAYOUT_INCLUDEEMPTYTEXTVIEW = 8;

    private static final int LAYOUT_NOMEMBERCARD2LAYOUT = 9;

    private static final int LAYOUT_TOOTTIPBOOTOMSHEET = 10;

    /**
     * Maps resource ids to the case numbers used by both getDataBinder overloads.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(10);

    static {
        // Each entry links a resource id to its switch case. Adding a layout takes a constant, an
        // entry here, a case in getDataBinder and its tag strings in LayoutIds.
        layoutIds.put(R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
        layoutIds.put(R.layout.dcmmain_backside_fragment, LAYOUT_DCMMAINBACKSIDEFRAGMENT);
        layoutIds.put(R.layout.dmc_fragment_landscape, LAYOUT_DMCFRAGMENTLANDSCAPE);
        layoutIds.put(R.layout.dmc_viewpager2_mem_card_layout, LAYOUT_DMCVIEWPAGER2MEMCARDLAYOUT);
        layoutIds.put(R.layout.dmcmain_fragment, LAYOUT_DMCMAINFRAGMENT);
        layoutIds.put(R.layout.feature_not_supported, LAYOUT_FEATURENOTSUPPORTED);
        layoutIds.put(R.layout.fragment_share_card, LAYOUT_FRAGMENTSHARECARD);
        layoutIds.put(R.layout.include_empty_textview, LAYOUT_INCLUDEEMPTYTEXTVIEW);
        layoutIds.put(R.layout.no_member_card2_layout, LAYOUT_NOMEMBERCARD2LAYOUT);
        layoutIds.put(R.layout.toot_tip_bootom_sheet, LAYOUT_TOOTTIPBOOTOMSHEET);
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds the base adapters mapper and four library module mappers, five entries, which
        // matches the capacity.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.kp.tpmg.ttg.configandruntimelib.DataBinderMapperImpl());
        result.add(new org.kp.tpmg.ttg.mdogenericdialog.DataBinderMapperImpl());
        result.add(new org.kp.tpmg.ttg.networklib.DataBinderMapperImpl());
        result.add(new org.kp.tpmg.ttg.tpmglocalization.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag){
        // A null tag, or one not in layoutIdsByName, returns 0, the same not-found value that
        // layoutIds uses.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
