/*
 * TResult follows the matching synchronous method, as in AsyncCallback<Void> for void methods.
 */
package welvavex.jssi.interfaces;

/**
 * Receives the outcome of an asynchronous (begin...) call.
 */
public interface AsyncCallback<TResult> {

	void onResult(AsyncResult<TResult> result);
}
