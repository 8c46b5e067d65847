package welvavex.jssi.interfaces;

/**
 * Base class for asynchronous tasks that run in a separate thread.
 */
public abstract class AsyncTask<TParam, TResult> extends Thread{

	private AsyncCallback<TResult> asyncCallback;
	private AsyncResult<TResult> asyncResult;
	private TParam parameter;
	
	public AsyncTask(AsyncCallback<TResult> callback, TParam parameter) {
		asyncCallback = callback;		
		asyncResult = new AsyncResult<TResult>();
		this.parameter = parameter;
	}
	
	@Override
	public synchronized void start() {
		super.start();
	}
	
	@Override
	public void run() {
		// Runs on the new thread that start() launches, not on the caller's thread.
		try{		
			TResult result = doWork(parameter);	
			asyncResult.setResult(result);
		} catch (RuntimeException e) {
			asyncResult.setException(e);
		}
		// Called once on the worker thread, after either the result or the exception has been
		// stored.
		asyncCallback.onResult(asyncResult);
	}
	
	// Some work which should be executed asynchronously...
	public abstract TResult doWork(TParam parameter);
}
