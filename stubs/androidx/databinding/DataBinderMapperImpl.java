/*
 * Stand-in for the class that the data binding compiler generates for each app
 * (androidx.databinding.DataBinderMapperImpl): DataBindingUtil creates it to find the binding class
 * of a layout. It joins the app's own mapper, which in turn names the mappers of its modules.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.kp.tpmg.preventivecare.alpha.DataBinderMapperImpl());
  }
}
