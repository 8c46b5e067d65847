/*
 * Five boolean get/set pairs, each switching the use of one named SBAS service in the correction
 * data source.
 */
package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Configuring use of different SBAS services.
 *
 */
public interface ICorrectionDataSourceSBASSettings extends ICorrectionDataSource {
	boolean getWAAS();
	void setWAAS(boolean value);

	boolean getEGNOS();
	void setEGNOS(boolean value);

	boolean getMSAS();
	void setMSAS(boolean value);

	boolean getGAGAN();
	void setGAGAN(boolean value);

	boolean getSDCM();
	void setSDCM(boolean value);
}
