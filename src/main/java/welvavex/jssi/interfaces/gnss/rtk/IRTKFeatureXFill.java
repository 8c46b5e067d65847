/*
 * xFill feature subtype that adds nothing to IRTKFeature.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface IRTKFeatureXFill extends IRTKFeature {
}
