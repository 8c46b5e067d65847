/*
 * Root of the link settings interfaces; getType tells which kind of link an instance describes.
 */
package welvavex.jssi.interfaces.gnss.rtk;

/**
 * The link over which correction data reach the receiver; created by
 * ISsiRTKSurvey.createLinkParameter.
 */
public interface ILinkParameter {
	public LinkParameterType getType();
}
