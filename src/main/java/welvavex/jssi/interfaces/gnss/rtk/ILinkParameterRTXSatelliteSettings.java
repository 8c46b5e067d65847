/*
 * RTX satellite link that has no settings beyond its type.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ILinkParameterRTXSatelliteSettings extends ILinkParameter {
}
