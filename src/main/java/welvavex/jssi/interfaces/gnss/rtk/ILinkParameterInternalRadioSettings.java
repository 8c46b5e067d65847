/*
 * Internal radio link with no settings beyond ILinkParameterRadioSettings.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ILinkParameterInternalRadioSettings extends ILinkParameterRadioSettings {
}
