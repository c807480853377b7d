/*
 * Stand-in for the interface that the data binding compiler generates for each app
 * (androidx.databinding.DataBindingComponent). The app declares no binding adapters that need an
 * instance, so it has no methods.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
