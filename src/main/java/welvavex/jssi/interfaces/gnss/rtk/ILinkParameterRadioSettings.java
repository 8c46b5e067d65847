/*
 * Radio link base type that adds no settings to ILinkParameter.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ILinkParameterRadioSettings extends ILinkParameter {
}
