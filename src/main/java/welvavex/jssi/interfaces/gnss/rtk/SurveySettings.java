package welvavex.jssi.interfaces.gnss.rtk;

import java.util.Collection;

/**
 * Holds the settings for the GNSS survey. It contains the settings for a specific link
 * interface, the settings for the correction data source and the {@link IRTKFeature
 * RTK features} that should be activated.
 */
public class SurveySettings
{
	private ILinkParameter				linkParameter;
	private ICorrectionDataSource		correctionDataSource;
	private Collection<IRTKFeature>		rtkFeatures;


	/**
	 * Stores all three references as given. The feature collection is not copied, so later changes
	 * by the caller show through getFeatures.
	 */
	public SurveySettings( ILinkParameter linkParameter, ICorrectionDataSource correctionDataSource,
			Collection<IRTKFeature> rtkFeatures )
	{
		this.linkParameter = linkParameter;
		this.correctionDataSource = correctionDataSource;
		this.rtkFeatures = rtkFeatures;
	}

	/**
	 * Constructor
	 *
	 * @param linkParameter
	 * 		Interface settings
	 * @param correctionDataSource
	 * 		Settings for the specific correction data source
	 */
	public SurveySettings( ILinkParameter linkParameter, ICorrectionDataSource correctionDataSource )
	{
		// Leaves rtkFeatures unset, so getFeatures returns null for settings built this way.
		this.linkParameter = linkParameter;
		this.correctionDataSource = correctionDataSource;
	}

	/**
	 * {@return the interface settings },
	 */
	public ILinkParameter getLinkParameter()
	{
		return linkParameter;
	}

	/**
	 * {@return the settings for the correction data source},
	 */
	public ICorrectionDataSource getCorrectionDataSource()
	{
		return correctionDataSource;
	}

	/**
	 * {@return the collection of RTK features}.
	 *
	 * @see IRTKFeature
	 */
	public Collection<IRTKFeature> getFeatures()
	{
		return rtkFeatures;
	}
}
