/*
 * Holds an int quality set once by the constructor; no range is enforced, and the class does not
 * extend EventObject.
 */
package welvavex.jssi.interfaces.totalstation.communicationquality;

/**
 * Carries the quality of the link to the instrument.
 */
public class LinkQualityEvent {
	private int quality;

	public LinkQualityEvent(int quality) {
		this.quality = quality;
	}

	public int getQuality() {
		return quality;
	}
}
