/*
 * Holds either the result or the exception of an asynchronous operation. getResult rethrows a
 * stored exception in place of the result, so an exception wins even if a result was also set.
 * Before either setter runs, getResult returns null.
 */
package welvavex.jssi.interfaces;

/**
 * Returns the results of an asynchronous operation.
 */
public class AsyncResult<TResult> {
	
	private RuntimeException exception;
	private TResult result;
	
	public void setException(RuntimeException exception) {
		this.exception = exception;
	}
	
	public void setResult(TResult result) {
		this.result = result;
	}
	
	public TResult getResult() {
		if (exception != null) {
			throw exception;
		}
		return result;
	}
}
