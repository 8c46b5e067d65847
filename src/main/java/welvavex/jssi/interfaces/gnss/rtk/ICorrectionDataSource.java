/*
 * Root of the correction data source interfaces; each instance is identified by the type getType
 * returns.
 */
package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Source of RTK correction data; created by ISsiRTKSurvey.createCorrectionDataSource.
 */
public interface ICorrectionDataSource {
	public CorrectionDataSourceType getType();
}
