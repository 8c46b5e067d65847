/*
 * GSM settings subtype with no methods beyond ICorrectionDataSourceGSMBaseSettings.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ICorrectionDataSourceGSMInternalSettings extends ICorrectionDataSourceGSMBaseSettings {
}
