/*
 * FeatureDataSet.Search calls Matches on each row's geometry, which may be null.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.Geometry;

/**
 * Where a searched feature's geometry must lie.
 */
public abstract class SpatialFilter
{
	abstract boolean Matches(Geometry geometry);
}
