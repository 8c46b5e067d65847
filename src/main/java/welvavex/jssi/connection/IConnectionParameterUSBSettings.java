/*
 * Extends external settings with a USB vendor id and product id, each readable and settable.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterUSBSettings extends IConnectionParameterExternalSettings {

	int getVendorId();
	void setVendorId(int vendorId);
	int getProductId();
	void setProductId(int productId);

}
