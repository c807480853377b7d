/*
 * An empty interface; DepartmentPresenterImpl declares its request methods on the class itself.
 */
package pharmacy.presenter;

public interface DepartmentPresenter {


}
