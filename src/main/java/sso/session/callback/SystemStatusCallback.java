/*
 * Empty interface with no methods; implementers need define nothing.
 */
package sso.session.callback;

public interface SystemStatusCallback {
}
