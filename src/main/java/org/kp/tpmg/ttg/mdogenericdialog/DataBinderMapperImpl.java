/*
 * Gives the dialog module's three bottom-sheet layouts the same binding lookup: a layout resource
 * id is mapped to a local number, the root view's tag is checked against one exact string, and the
 * matching binding class is constructed. GenericDialogLayoutTagMap answers the tag-to-layout
 * question. GenericDialogBrIdNames holds only the "_all" name, as no other variable id is put into
 * it. Static initializers fill all three tables before any lookup.
 */
package org.kp.tpmg.ttg.mdogenericdialog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.tpmg.ttg.mdogenericdialog.databinding.GenericBottomSheetDialogForHealthLibraryBinding;
import org.kp.tpmg.ttg.mdogenericdialog.databinding.GenericBottomSheetDialogWithTwoButtonsBinding;
import org.kp.tpmg.ttg.mdogenericdialog.databinding.GenericBottonSheetDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Numbering starts at 1 so that 0, the SparseIntArray default for a missing key, means the
     * layout is not handled by this mapper.
     */
    private static final int LAYOUT_GENERICBOTTOMSHEETDIALOGFORHEALTHLIBRARY = 1;

    private static final int LAYOUT_GENERICBOTTOMSHEETDIALOGWITHTWOBUTTONS = 2;

    private static final int LAYOUT_GENERICBOTONSHEETDIALOG = 3;

    public static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_IDS.put(R.layout.generic_bottom_sheet_dialog_for_health_library, LAYOUT_GENERICBOTTOMSHEETDIALOGFORHEALTHLIBRARY);
        INTERNAL_LAYOUT_IDS.put(R.layout.generic_bottom_sheet_dialog_with_two_buttons, LAYOUT_GENERICBOTTOMSHEETDIALOGWITHTWOBUTTONS);
        INTERNAL_LAYOUT_IDS.put(R.layout.generic_botton_sheet_dialog, LAYOUT_GENERICBOTONSHEETDIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.generic_botton_sheet_dialog gives 3, while a resource id missing from
        // the table gives 0 and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case either returns the binding for an exactly matching tag or throws
            // IllegalArgumentException naming the layout and the tag it received.
            switch(localizedLayoutId) {
                case  LAYOUT_GENERICBOTTOMSHEETDIALOGFORHEALTHLIBRARY: {
                    if("layout/generic_bottom_sheet_dialog_for_health_library_0".equals(tag)) {
                        return new GenericBottomSheetDialogForHealthLibraryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for generic_bottom_sheet_dialog_for_health_library is invalid. Received: " + tag);
                }
                case  LAYOUT_GENERICBOTTOMSHEETDIALOGWITHTWOBUTTONS: {
                    if("layout/generic_bottom_sheet_dialog_with_two_buttons_0".equals(tag)) {
                        return new GenericBottomSheetDialogWithTwoButtonsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for generic_bottom_sheet_dialog_with_two_buttons is invalid. Received: " + tag);
                }
                case  LAYOUT_GENERICBOTONSHEETDIALOG: {
                    if("layout/generic_botton_sheet_dialog_0".equals(tag)) {
                        return new GenericBottonSheetDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for generic_botton_sheet_dialog is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Multi-view variant: for a known layout it checks that the first view has a tag, but it
     * returns null in every case, since none of these layouts binds through it. A null or empty
     * array returns null before any view is read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The capacity of 3 matches the three mappers added, and each call builds new instances of
     * them.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.kp.tpmg.ttg.configandruntimelib.DataBinderMapperImpl());
        result.add(new org.kp.tpmg.ttg.tpmglocalization.DataBinderMapperImpl());
        return result;
    }

    /**
     * Only id 0 resolves, to "_all"; any other id returns null from the SparseArray.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return GenericDialogBrIdNames.sBrNames.get(localId);
    }

    /**
     * Returns the R.layout id for a root view tag, or 0 for a null or unrecognised tag.
     */
    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        Integer layoutId = GenericDialogLayoutTagMap.sLayoutTags.get(tag);
        return layoutId != null ? layoutId.intValue() : 0;
    }

    public static class GenericDialogBrIdNames{
        public static final SparseArray<String> sBrNames = new SparseArray<String>(1);

        static {
            sBrNames.put(0, "_all");
        }

        private GenericDialogBrIdNames() {}
    }

    /**
     * Its three keys are the exact strings the switch in getDataBinder compares, so changing a
     * layout name means updating both places.
     */
    public static class GenericDialogLayoutTagMap {

        public static final HashMap<String, Integer> sLayoutTags = new HashMap<String, Integer>(3);

        static {
            sLayoutTags.put("layout/generic_bottom_sheet_dialog_for_health_library_0", R.layout.generic_bottom_sheet_dialog_for_health_library);
            sLayoutTags.put("layout/generic_bottom_sheet_dialog_with_two_buttons_0", R.layout.generic_bottom_sheet_dialog_with_two_buttons);
            sLayoutTags.put("layout/generic_botton_sheet_dialog_0", R.layout.generic_botton_sheet_dialog);
        }

        private GenericDialogLayoutTagMap() {}
    }
}
