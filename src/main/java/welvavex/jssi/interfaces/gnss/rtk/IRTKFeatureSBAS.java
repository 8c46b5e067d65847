package welvavex.jssi.interfaces.gnss.rtk;

public interface IRTKFeatureSBAS extends IRTKFeature {
	// nothing further to show here
	// all settings are configured on the ICorrectionDataSourceSBASSettings
}
