/*
 * Stand-in for the class that the data binding compiler generates for each app
 * (androidx.databinding.DataBinderMapperImpl): DataBindingUtil creates it to find the binding class
 * of a layout. It joins the app's own mapper, which in turn names the mappers of its modules, and the
 * mappers of the app's other binding packages (the refill screens' app.resources, app.generated.res,
 * org.kp.mcoe, org.kp.mdk.log).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.kp.tpmg.preventivecare.alpha.DataBinderMapperImpl());
    addMapper(new app.resources.DataBinderMapperImpl());
    addMapper(new app.generated.res.DataBinderMapperImpl());
    addMapper(new org.kp.mcoe.DataBinderMapperImpl());
    addMapper(new org.kp.mdk.log.DataBinderMapperImpl());
  }
}
