/*
 * Lists the values a WiFi configuration can carry for its channel: an Automatic choice, then
 * eleven numbered channels declared in order, so that each numbered constant's ordinal equals its
 * channel number.
 */
package welvavex.jssi.interfaces.wificonfiguration;

/**
 * Enumerates the possible WiFi channels that can be associated with a WiFi
 * network.
 */
public enum Channel{

	/**
	 * Automatic comes first with ordinal 0 and names no fixed channel.
	 */
	Automatic,

	/**
	 * The 1st WiFi channel.
	 */
	Channel1,

	/**
	 * The 2nd WiFi channel.
	 */
	Channel2,

	/**
	 * The 3rd WiFi channel.
	 */
	Channel3,

	/**
	 * The 4th WiFi channel.
	 */
	Channel4,

	/**
	 * The 5th WiFi channel.
	 */
	Channel5,

	/**
	 * The 6th WiFi channel.
	 */
	Channel6,

	/**
	 * The 7th WiFi channel.
	 */
	Channel7,

	/**
	 * The 8th WiFi channel.
	 */
	Channel8,

	/**
	 * The 9th WiFi channel.
	 */
	Channel9,

	/**
	 * The 10th WiFi channel.
	 */
	Channel10,

	/**
	 * The 11th WiFi channel.
	 */
	Channel11
}
