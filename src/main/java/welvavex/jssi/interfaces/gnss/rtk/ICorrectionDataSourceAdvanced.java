/*
 * Lets a caller read the formats a source supports and choose one; the value for setDataFormat is
 * meant to come from listSupportedCorrectionDataFormats.
 */
package welvavex.jssi.interfaces.gnss.rtk;

import java.util.Collection;

/**
 * Correction data source whose data format can be chosen.
 */
public interface ICorrectionDataSourceAdvanced extends ICorrectionDataSource {
	public Collection<CorrectionDataFormat> listSupportedCorrectionDataFormats();
	public CorrectionDataFormat getDataFormat();
	public void setDataFormat(CorrectionDataFormat value);
}
