/*
 * Radio correction source with a selectable format and no further settings.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ICorrectionDataSourceRadioSettings extends ICorrectionDataSourceAdvanced {
}
