/*
 * Callback interface invoked with each LinkQualityEvent.
 */
package welvavex.jssi.interfaces.totalstation.communicationquality;

public interface ILinkQualityListener {
	void linkQuality(LinkQualityEvent event);
}
