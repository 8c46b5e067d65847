package welvavex.jssi.interfaces.firmwareupdate;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Firmware update access: initialize takes a data string, and firmwareUpdate runs the update.
 */
public interface ISsiFirmwareUpdate extends ISsiInterface {

	/**
	 * Initializes the firmware update
	 **/
	void initialize(String dataToBeInitialized);

	/**
	 * Runs the firmware update.
	 */
	void firmwareUpdate();

}
