/*
 * Root RTK feature type, identified by its RTKFeatureType.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface IRTKFeature {
	public RTKFeatureType getType();
}
