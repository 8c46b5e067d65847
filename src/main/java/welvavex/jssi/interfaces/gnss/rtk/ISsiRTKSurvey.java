package welvavex.jssi.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Collection of RTK survey related functions of the receiver.
 *
 */
public interface ISsiRTKSurvey extends ISsiInterface {
    /**
     * Event to get notified whenever the survey state changes.
     * @param listener listener to invoke on state change events
     */
    void addSurveyStateListener(ISurveyStateListener listener);

    /**
     * Remove Event to get notified whenever the survey state changes.
     * @param listener listener to remove from state change events
     */
    void removeSurveyStateListener(ISurveyStateListener listener);

    /**
     * Event to get notified whenever the status of the XFill changes.
     * @param listener listener to invoke on XFill state events
     */
    void addXFillStateListener(IXFillStateListener listener);

    /**
     * Remove Event to get notified whenever the status of the XFill changes.
     * @param listener listener to remove from XFill state events
     */
    void removeXFillStateListener(IXFillStateListener listener);

    /**
     * Event to get notified whenever the Reference Station is updated / switched to another one.
     * @param listener listener to invoke on reference station update events
     */
    void addReferenceStationUpdateListener(IReferenceStationUpdateListener listener);

    /**
     * Remove Event to get notified whenever the Reference Station is updated / switched to another one.
     * @param listener listener to remove from reference station update events
     */
    void removeReferenceStationUpdateListener(IReferenceStationUpdateListener listener);


    /**
     * Event to get notified whenever datum RTCM online transformation is updated with new parameters or grid residuals
     * @param listener listener to invoke events for online transformation parameters
     */
    void addRTCMOnlineTransformationListener(IRTCMOnlineTransformationListener listener);

    /**
     * Remove: Event to get notified whenever datum RTCM online transformation is updated with new parameters or grid residuals
     * @param listener listener to remove from online transformation events
     */
    void removeRTCMOnlineTransformationListener(IRTCMOnlineTransformationListener listener);

    /**
     * Start an asynchronous start request to the connected receiver
     * @param settings Aggregated set of settings for starting a survey session.
     * @param callback callback with results for the start survey request. The callback object contains the exception state.
     */
    void beginStartSurvey(SurveySettings settings, AsyncCallback<Void> callback);

    /**
     * Starts a survey with the given settings.
     * @param settings settings for the new survey
     */
    void startSurvey(SurveySettings settings);

    /**
     * For networked application scenarios, this method might return before the receiver has effectively confirmed the beginning of a new survey in progress.
     * If the caller has to wait for the active confirmation the corresponding wait function of the calling appplications language can be used to do that.
     * @param callback callback with results for the cancel request. The callback object contains the exception state.
     */
    void beginCancelStartSurvey(AsyncCallback<Void> callback);

    /**
     * Cancels the current start operation.
     */
    void cancelStartSurvey();

    /**
     * Request to ended a started RTK session asynchronously.
     * @param callback callback with results for the end survey request. The callback object contains the exception state.
     */
    void beginEndSurvey(AsyncCallback<Void> callback);
    
    /**
     * Ends an RTK survey
     */
    void endSurvey();
    /**
     * Gets the latest settings for a survey. Persisted settings that have not changed might be preset.
     * @return Aggregated set of settings for a survey.
     */
    SurveySettings getSurveySettings();

    /**
     * Gets the current state of the survey for this interface.
     * 
     * @return Current state of the survey.
     */
    SurveyState getSurveyState();

    /**
     * Asynchronous method to globally disconnect from the correction data source.
     * @param callback callback with results for correction source disconnection request
     */
    void begindisconnectCorrectionSource(LinkParameterType value,
    		                                AsyncCallback<Void> callback);
    
    /**
     * Globally disconnects from the correction data source. All network connections
     * used for the correction retrieval are ended on the receiver.
     * @param value type of link parameter to disconnect
     */
    void disconnectCorrectionSource(LinkParameterType value);

    /**
     * To check for available (supported) combinations of Link Parameters and Correction data sources
     * @param conSource correction data source
     * @param linkParm link parameter type
     * @return true if combination is supported, false otherwise
     */
    boolean isSupported(LinkParameterType linkParm, CorrectionDataSourceType conSource);

    /**
     * To obtain a list of supported link parameter types
     * @return list of supported link parameter types
     */
    public Collection<LinkParameterType> listSupportedLinkParameterTypes();

    /**
     * To obtain a list of supported correction data source types
     * based on a given link parameter type
     * @param value link parameter type
     * @return list of supported correction data source types
     */
	public Collection<CorrectionDataSourceType> listSupportedCorrectionDataSourceTypes(LinkParameterType value);
	
	/**
	 * To obtain a list of supported rtk feature types
	 * based on a given correction data source type
	 * @param value correction data source type
	 * @return list of supported RTK feature types
	 */
	public Collection<RTKFeatureType> listSupportedRtkFeatureTypes(CorrectionDataSourceType value);

    /**
     * To check for available (supported) combinations of Correction data source and features
     * @param conSource correction data source
     * @param rtkFeature RTK feature to be checked
     * @return true if combination is supported, false otherwise
     */
    public boolean isSupported(CorrectionDataSourceType conSource, RTKFeatureType rtkFeature);

    /**
     * To check if a given Link Parameter is supported
     * by the device or its associated JSSI driver
     * @param linkParm link parameter type
     * @return true if Link Parameter is supported, false otherwise
     */
    public boolean isSupported(LinkParameterType linkParm);

    /**
     * To allow creation of a Link Parameter of a given
     * type. After creating and configuring, it can be assigned to the RTK object
     * @param linkParm type of link parameter to be created
     * @return created link parameter
     */
    ILinkParameter createLinkParameter(LinkParameterType linkParm);

    /**
     * To allow creation of a Correction Data Source of a given
     * type. After creating and configuring, it can be assigned to the RTK object
     * @param conSource type of correction data source to be created
     * @return created correction data source
     */
    ICorrectionDataSource createCorrectionDataSource(CorrectionDataSourceType conSource);

    /**
     * To allow creation of an RTK Feature of a given type. After
     * creating and configuring, it can be assigned to the RTK object
     * @param rtkFeat type of RTK feature to be created
     * @return created RTK feature
     */
    IRTKFeature createRTKFeature(RTKFeatureType rtkFeat);

}
