/*
 * A data-binding mapper that binds no layouts of its own. collectDependencies hands lookups on to
 * the base-adapters mapper from the library, getLayoutId gives 0 and convertBrIdToString gives
 * null for any input, and both getDataBinder methods return null.
 */
package app.generated.res;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, with an initial capacity of 0. SparseIntArray.get returns 0 for a missing key, so every
   * lookup here yields 0.
   */
  public static final SparseIntArray layoutTags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single dependency added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layout is bound here, so no tag names one.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable is bound here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutTags.get(layoutId);
    // localizedLayoutId is always 0 because layoutTags is empty, so this check never throws and
    // the method returns null.
    if (localizedLayoutId > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns before view[0] is read.
    if (view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTags.get(layoutId);
    if (localizedLayoutId > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
