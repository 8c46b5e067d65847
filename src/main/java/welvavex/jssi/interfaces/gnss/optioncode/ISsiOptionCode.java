package welvavex.jssi.interfaces.gnss.optioncode;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
  * The ISsiOptionCode interface provides methods to install option codes on devices.
*/
public interface ISsiOptionCode extends ISsiInterface
{
	/**
	 * Synchronously installs an option code on the receiver.
	 * @param optionCodePassword specifies the password of the option code.
	 */
	void installOptionCode(String optionCodePassword);
	
	/**
	 *  Start the asynchronous operation to install an option code on the receiver.
	 * @param optionCodePassword specifies the password of the option code.
	 * @param function the callback function which is called after success or failure of the operation. 
	 */
	void beginInstallOptionCode(String optionCodePassword, AsyncCallback<Void> function);
}
