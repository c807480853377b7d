/*
 * Maps layout ids and binding-resource ids for Android data binding in this module. The layout
 * tables are empty, so both getDataBinder overloads only check tags and return null. Every layout
 * lookup yields 0, and only resource id 0 has a name. collectDependencies hands the framework the
 * base adapters mapper so that lookups this mapper cannot answer can be found there.
 */
package org.kp.mdk.log;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Because this array is empty, get returns 0 for every layout id. The tag checks below therefore
   * never throw.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }

  public static class BrIds {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }

    private BrIds() {}
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagRequiredIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // An unknown tag maps to 0. With the empty map, that includes every non-null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 is mapped, to "_all". SparseArray.get returns null for any other id, such as 5.
    return BrIds.brNames.get(id);
  }
}
