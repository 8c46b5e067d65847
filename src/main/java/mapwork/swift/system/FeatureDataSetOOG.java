package mapwork.swift.system;

/**
 * A feature data set; the app only declares a field of this type.
 */
public class FeatureDataSetOOG extends FeatureDataSet
{
}
