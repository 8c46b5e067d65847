package welvavex.jssi.interfaces.gnss.rtk;

import welvavex.jssi.interfaces.SsiException;

public class NTRIPSetupException extends SsiException {
	private static final long serialVersionUID = 1L;

	/**
	 * @param hasSetupFailed Indicates the error state
	 * @param isAuthorizationFaulty Indicates if there was an authorization fault on the server side
	 * @param isMountpointWrong Indicates whether the mountpoint is wrong on the server side
	 * @param message Detailed Message
	 * @param errorCode error Number
	 */
	public NTRIPSetupException(boolean hasSetupFailed, boolean isAuthorizationFaulty, boolean isMountpointWrong, String message, int errorCode) {
		// The message and error code go to SsiException. The three flags are stored as given, and
		// any combination is accepted.
		super(message, errorCode);
		this.hasSetupFailed = hasSetupFailed;
		this.isAuthorizationFaulty = isAuthorizationFaulty;
		this.isMountpointWrong = isMountpointWrong;
	}
	
	/**
	 * @return true if the start of the NTRIP connection failed, false otherwise
	 */
	public boolean getHasSetupFailed() {
		return this.hasSetupFailed;
	}
	
	/**
	 * @return true if there was an authorization fault on the server, false otherwise
	 */
	public boolean getIsAuthorizationFaulty() {
		return this.isAuthorizationFaulty;
	}
	
	/**
	 * @return true if a wrong mountpoint was set, false otherwise
	 */
	public boolean getIsMountpointWrong() {
		return this.isMountpointWrong;
	}
	
	/**
	 * These flags are set only by the constructor; there are no setters.
	 */
	private boolean hasSetupFailed;
	private boolean isAuthorizationFaulty;
	private boolean isMountpointWrong;
}
