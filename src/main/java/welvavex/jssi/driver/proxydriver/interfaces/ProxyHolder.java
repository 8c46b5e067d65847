/*
 * Gives access to a held proxy and a way to release it.
 */
package welvavex.jssi.driver.proxydriver.interfaces;

public interface ProxyHolder<ProxyType> {
	ProxyType getProxy();
	void release();
}
