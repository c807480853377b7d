/*
 * Declares a callback interface with no methods, so implementing it adds no obligations.
 */
package app.net.task;

public interface ResponseCallback {
}
