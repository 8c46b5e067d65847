/*
 * Gives a proxy-backed session-info interface asynchronous forms of deleting a log session and
 * reading the session list. Each begin method wraps the matching synchronous call on this object
 * in an AsyncTask built with the caller's callback, then starts that task. The outcome reaches the
 * caller through the callback, not through a return value.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.sessioninfo;

import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiSessionInfoProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.gnss.datalog.ILogSessionName;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoContainer;
import welvavex.jssi.interfaces.gnss.sessioninfo.ISsiSessionInfo;

public abstract class SsiSessionInfoBase extends SsiInterfaceBase<ISsiSessionInfoProxy> implements ISsiSessionInfo {

	protected SsiSessionInfoBase(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

	@Override
	public void beginDeleteSession(final ILogSessionName logName, AsyncCallback<Void> callback) {
		// The log name is the task input and reaches doWork as input; the result type is Void, so
		// doWork returns null after the delete call.
		new AsyncTask<ILogSessionName, Void>(callback, logName) {
			@Override
			public Void doWork(ILogSessionName input) {
				SsiSessionInfoBase.this.deleteSession(input);
				return null;
			}
		}.start();
	}
	
	//******************* ISsiSessionInfo  ************************************

	@Override
	public void beginReadSessionList(AsyncCallback<Collection<LogInfoContainer>> callback) {
		// No input is needed, so the task is given null and doWork ignores it.
		new AsyncTask<Void, Collection<LogInfoContainer>>(callback, null) {
			@Override
			public Collection<LogInfoContainer> doWork(Void input) {
				return SsiSessionInfoBase.this.readSessionList();
			}
		}.start();
	}
}
