/*
 * Empty marker interface that SentItemsPresenter implements; it declares no methods.
 */
package mail.presenter;

public interface SentItemsContract {
}
