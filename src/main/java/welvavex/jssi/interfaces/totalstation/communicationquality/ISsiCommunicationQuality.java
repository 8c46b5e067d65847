/*
 * Link quality service: CheckCommunicationQuality takes a double, and ILinkQualityListener
 * instances register and unregister for LinkQualityEvent callbacks.
 */
package welvavex.jssi.interfaces.totalstation.communicationquality;

import welvavex.jssi.interfaces.ISsiInterface;

public interface ISsiCommunicationQuality extends ISsiInterface {
	void CheckCommunicationQuality(double quality);
	void addLinkQualityListener(ILinkQualityListener listener);
	void removeLinkQualityListener(ILinkQualityListener listener);
}
