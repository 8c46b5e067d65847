package welvavex.jssi.driver.proxydriver.interfaces;

import java.util.HashMap;

public abstract class ListenerRegistry<TListener, TListenerProxy> {
	
	/**
	 * Keyed by the listener's equals/hashCode, so each listener has at most one attached proxy.
	 */
	private HashMap<TListener, TListenerProxy> listenerProxies = new HashMap<TListener, TListenerProxy>();
	
	/**
	 * creates a proxy for this listener and uses it for registration
	 * will detach a previously registered listener
	 */
	public synchronized void addListener(TListener listener) {
		TListenerProxy newProxy = createProxy(listener);
		// Adding the same listener again replaces its proxy. The old proxy is detached before the
		// new one is attached.
		TListenerProxy oldProxy = listenerProxies.put(listener, newProxy);
		if (oldProxy != null) {
			detachProxy(oldProxy);
		}
		attachProxy(newProxy);
	}
	
	public synchronized void removeListener(TListener listener) {
		TListenerProxy proxy = listenerProxies.get(listener);
		// Removing a listener that was never added does nothing.
		if (proxy != null) {
			detachProxy(proxy);
			listenerProxies.remove(listener);
		}
	}
	
	/**
	 * detaches the given listener proxy
	 */
	protected abstract void detachProxy(TListenerProxy proxy);
	
	/**
	 * attaches the given listener proxy
	 */
	protected abstract void attachProxy(TListenerProxy proxy);
	
	/**
	 * creates a proxy for the given listener
	 */
	protected abstract TListenerProxy createProxy(TListener listener);
	

}
