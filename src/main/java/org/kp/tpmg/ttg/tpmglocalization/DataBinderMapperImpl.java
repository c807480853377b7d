/*
 * Supplies the data-binding lookups for a module that declares no bindable layouts, and hands
 * binding work on to the two mappers returned by collectDependencies. Layout ids, binding-resource
 * ids and layout tags each go through a static table: emptyIdArray and layoutIds get no entries
 * here, and brIdNames holds only id 0. As built here, both getDataBinder overloads return null or
 * throw, getLayoutId returns 0, and convertBrIdToString knows only "_all".
 */
package org.kp.tpmg.ttg.tpmglocalization;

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
   * Created with capacity 0 and given no entries in this class; SparseIntArray.get reads back 0
   * for a missing key.
   */
  public static final SparseIntArray emptyIdArray;
  static  {
    SparseIntArray tmpArr = new SparseIntArray(0);
    emptyIdArray = tmpArr;
  }

  public DataBinderMapperImpl() {
  }


    @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
          int localizedLayoutId = emptyIdArray.get(layoutId);
          // Only an id above 0 reaches the tag check, and even a tagged view still ends in null
          // below.
          if(localizedLayoutId > 0) {
            Object tag = view.getTag();
                    if(tag == null) {
                    throw new RuntimeException("view must have a tag");
        }
              }
                return null;
      }

    @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
          // Returning here, before views[0] is read, keeps a null or empty array from throwing.
          if(views == null || views.length == 0) {
                    return null;
        }
          int localizedLayoutId = emptyIdArray.get(layoutId);
          if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
                    if(tag == null) {
                    throw new RuntimeException("view must have a tag");
        }
              }
                return null;
      }

    @Override
    public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.tpmg.ttg.configandruntimelib.DataBinderMapperImpl());
          return result;
  }

    @Override
  public String convertBrIdToString(int localizedId) {
          // SparseArray.get yields null for any id other than 0, so callers must allow a null
          // name.
          String localizedName = BrIdHolder.brIdNames.get(localizedId);
          return localizedName;
      }

    public static class BrIdHolder {
        public static final SparseArray<String> brIdNames;
          static  {
            SparseArray<String> tmpArray = new SparseArray<String>(1);
        tmpArray.put(0, "_all");
          brIdNames = tmpArray;
              }

        private BrIdHolder() {
        }
          }

    @Override
  public int getLayoutId(String tag) {
          // A null tag and an unknown tag both come back as 0, since HashMap.get gives null for a
          // missing key and the ternary turns that into 0.
          if (tag == null) {
                return 0;
            }
          Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
          return tmpVal == null ? 0 : tmpVal;
      }

    public static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds;
          static  {
            HashMap<String, Integer> tmpIds = new HashMap<String, Integer>(0);
        layoutIds = tmpIds;
          }

        private LayoutIdHolder() {
        }
      }
}
