/*
 * Holds the ISV name and application id given at construction and returns them unchanged;
 * DriverManager uses an instance as its fallback.
 */
package welvavex.jssi.manager;

import welvavex.jssi.interfaces.IIsvDetails;

public class DefaultIsvDetails implements IIsvDetails {

	private String isvName;
	private String applicationId;

	public DefaultIsvDetails(String isvName, String applicationId) {
		this.isvName = isvName;
		this.applicationId = applicationId;
	}

	@Override
	public String getIsvName() {
		return isvName;
	}

	@Override
	public String getApplicationId() {
		return applicationId;
	}
}
