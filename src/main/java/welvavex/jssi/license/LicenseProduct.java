/*
 * Holds one licensed product's id, type, validity dates and application data string. From these it
 * derives whether the product is active and which SensorDriver features it grants.
 */
package welvavex.jssi.license;

import java.util.ArrayList;
import java.util.Date;

@SuppressWarnings("serial")
public class LicenseProduct {

	public static int TYPE_FULL = 0;
	public static int TYPE_TIMED = 1;
	public static int TYPE_OTHER = 2;
	public static int TYPE_NONE = 3;

	private String guid;
	private int type;
	private Date activationDate;
	private Date expirationDate;
	private String applicationData;

	public LicenseProduct(String guid,int type, Date activation, Date expiration, String applicationData){

		this.guid = guid;
		this.type = type;
		this.activationDate = activation;
		this.expirationDate = expiration;
		this.applicationData = applicationData;
	}

	public String getGuid()
	{
		return this.guid;
	}
	public FeatureList getSensorDriverFeatures()
	{
		return parseFeatures("SensorDriver");
	}
	/**
	 * Full and other types count as active at any time, a timed type only strictly between its
	 * activation and expiration, and the none type never.
	 */
	public boolean isActive()
	{
		Date now = new Date();
		return this.type==TYPE_FULL || this.type==TYPE_OTHER 
				|| (this.type==TYPE_TIMED && this.expirationDate.after(now) && this.activationDate.before(now)); 
	}
	private FeatureList parseFeatures(String featured)
	{
		String sensorFeatures = getDataValue(featured);
		if(null!=sensorFeatures && !sensorFeatures.isEmpty())
		{
			FeatureList sdf = this.new FeatureList();
			// Splits on commas and trims each entry, so "a, b" yields the two features a and b.
			String[] features = sensorFeatures.split(",");
			for(String feature : features)
				sdf.add(feature.trim());
			return sdf;
		}
		else
			return this.new FeatureList();
	}
	/**
	 * Finds "|name:" and returns the text up to the next '|' or the end; for "|SensorDriver:a,
	 * b|X:y" that is "a, b", and a missing key gives an empty string.
	 */
	private String getDataValue(String featured)
	{
		String token = "|" + featured + ":";
		int featuredIndex = this.applicationData.indexOf(token);
		if(-1==featuredIndex)
			return "";
		else
		{
			int endIndex = this.applicationData.indexOf('|', featuredIndex+1);
			if(-1==endIndex)
				endIndex = this.applicationData.length();
			return this.applicationData.substring(featuredIndex+token.length(),endIndex);
		}
	}

	/**
	 * List of feature names whose contains ignores case; its argument is cast to String.
	 */
	public class FeatureList extends ArrayList<String>
	{
		@Override
		public boolean contains(Object obj)
		{
			String str = (String)obj;
			for(String s : this)
				if(str.equalsIgnoreCase(s))
					return true;
			return false;
		}
	}
}
