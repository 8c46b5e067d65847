/*
 * Adapts the public RTK survey interface onto a wrapped survey proxy held by the base class.
 * Static two-way mappings convert each enum between its public and proxy forms. Public listeners
 * are wrapped in proxy listeners that rebuild public event objects from proxy updates. Factory
 * methods wrap proxy-created link parameters, correction sources and RTK features in public
 * objects. startSurvey unwraps those objects back into a proxy settings object and records the
 * accepted settings for getSurveySettings, and each begin method runs its synchronous counterpart
 * on an AsyncTask.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AdvancedBaseDataProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CoordinatesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CorrectionDataSourceTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CorrectionDataSourceTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.DatumRtcmGridResidualsUpdateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.DatumRtcmParametersUpdateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.DoubleVectorGNSS;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IDatumRtcmGridResidualsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IDatumRtcmParametersProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILinkParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTCMOnlineTransformationListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTKFeatureProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IReferenceStationListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRTKSurveyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyStateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IXFillStateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LinkParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LinkParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RTKFeatureTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RTKFeatureTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ReferenceStationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ReferenceStationUpdateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RtcmDatumCalculationTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RtcmHeightIndicationTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveySettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyStateUpdateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.XFillStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.XFillStateUpdateProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.DatumRtcmGridResiduals;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.DatumRtcmParameters;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtk.AdvancedBaseData;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.DatumRtcmGridResidualsUpdateEvent;
import welvavex.jssi.interfaces.gnss.rtk.DatumRtcmParametersUpdateEvent;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSource;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameter;
import welvavex.jssi.interfaces.gnss.rtk.IRTCMOnlineTransformationListener;
import welvavex.jssi.interfaces.gnss.rtk.IRTKFeature;
import welvavex.jssi.interfaces.gnss.rtk.IReferenceStationUpdateListener;
import welvavex.jssi.interfaces.gnss.rtk.ISsiRTKSurvey;
import welvavex.jssi.interfaces.gnss.rtk.ISurveyStateListener;
import welvavex.jssi.interfaces.gnss.rtk.IXFillStateListener;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;
import welvavex.jssi.interfaces.gnss.rtk.RTKFeatureType;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceStation;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceStationUpdateEvent;
import welvavex.jssi.interfaces.gnss.rtk.RtcmDatumCalculationType;
import welvavex.jssi.interfaces.gnss.rtk.RtcmHeightIndicationType;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;
import welvavex.jssi.interfaces.gnss.rtk.SurveyState;
import welvavex.jssi.interfaces.gnss.rtk.SurveyStateChangedEvent;
import welvavex.jssi.interfaces.gnss.rtk.XFillState;
import welvavex.jssi.interfaces.gnss.rtk.XFillStateChangedEvent;

public class SsiRTKSurvey extends SsiInterfaceBase<ISsiRTKSurveyProxy> implements ISsiRTKSurvey 
{
	/**
	 * Converts survey states in both directions. getSurveyState and the state listener wrapper
	 * call getKeyFor on it to turn a proxy state into the public one.
	 */
	private static final TwoWayMapping<SurveyState, SurveyStateProxy> surveyStateMap = new TwoWayMapping<SurveyState, SurveyStateProxy>() {
		@Override
		public void initMappings()
		{
			addMapping(SurveyState.Ending, SurveyStateProxy.SurveyState_Ending);
			addMapping(SurveyState.LinkDown, SurveyStateProxy.SurveyState_LinkDown);
			addMapping(SurveyState.NotRunning, SurveyStateProxy.SurveyState_NotRunning);
			addMapping(SurveyState.Running, SurveyStateProxy.SurveyState_Running);
			addMapping(SurveyState.Starting, SurveyStateProxy.SurveyState_Starting);
		}
	};
	
	/**
	 * Holds nine link types. BluetoothModem and ControllerModem are mapped here but have no case
	 * in createLinkParameter, so creating either returns null.
	 */
	private static final TwoWayMapping<LinkParameterType, LinkParameterTypeProxy> linkParameterTypeMap = new TwoWayMapping<LinkParameterType, LinkParameterTypeProxy>() {
		@Override
		public void initMappings()
		{
			addMapping(LinkParameterType.BluetoothModem, LinkParameterTypeProxy.LinkParameterType_BluetoothModem);
			addMapping(LinkParameterType.ControllerInternet, LinkParameterTypeProxy.LinkParameterType_ControllerInternet);
			addMapping(LinkParameterType.ControllerModem, LinkParameterTypeProxy.LinkParameterType_ControllerModem);
			addMapping(LinkParameterType.ExternalRadio, LinkParameterTypeProxy.LinkParameterType_ExternalRadio);
			addMapping(LinkParameterType.InternalInternet, LinkParameterTypeProxy.LinkParameterType_InternalInternet);
			addMapping(LinkParameterType.InternalModem, LinkParameterTypeProxy.LinkParameterType_InternalModem);
			addMapping(LinkParameterType.InternalRadio, LinkParameterTypeProxy.LinkParameterType_InternalRadio);
			addMapping(LinkParameterType.RTXSatellite, LinkParameterTypeProxy.LinkParameterType_RTXSatellite);
			addMapping(LinkParameterType.SBASSatellite, LinkParameterTypeProxy.LinkParameterType_SBASSatellite);
		}
	};
	
	/**
	 * Only XFill and SBAS are mapped, so listSupportedRtkFeatureTypes leaves out any other feature
	 * type the proxy reports.
	 */
	private static final TwoWayMapping<RTKFeatureType, RTKFeatureTypeProxy> rtkFeatureTypeMap = new TwoWayMapping<RTKFeatureType, RTKFeatureTypeProxy>() {
		@Override
		public void initMappings()
		{
			addMapping(RTKFeatureType.XFill, RTKFeatureTypeProxy.RTKFeatureType_XFill);
			addMapping(RTKFeatureType.SBAS, RTKFeatureTypeProxy.RTKFeatureType_SBAS);
		}
	};
	/**
	 * Used only by the XFill listener wrapper to translate the proxy state carried in each update.
	 */
	private static final TwoWayMapping<XFillState, XFillStateProxy> xFillStateMap = new TwoWayMapping<XFillState, XFillStateProxy>() {
		@Override
		public void initMappings()
		{
			addMapping(XFillState.NotReady, XFillStateProxy.XFillState_NotReady);
			addMapping(XFillState.Ready, XFillStateProxy.XFillState_Ready);
			addMapping(XFillState.Running, XFillStateProxy.XFillState_Running);
		}
	};
	
	/**
	 * GSM is mapped here, so it can appear in listSupportedCorrectionDataSourceTypes.
	 * createCorrectionDataSource has no GSM case and returns null for it.
	 */
	private static final TwoWayMapping<CorrectionDataSourceType, CorrectionDataSourceTypeProxy> correctionDataSourceTypeMap = new TwoWayMapping<CorrectionDataSourceType, CorrectionDataSourceTypeProxy>() {
		@Override
		public void initMappings()
		{
			addMapping(CorrectionDataSourceType.GSM, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_GSM);
			addMapping(CorrectionDataSourceType.GSMInternal, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_GSMInternal);
			addMapping(CorrectionDataSourceType.NTRIP, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_NTRIP);
			addMapping(CorrectionDataSourceType.RadioBase, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_RadioBase);
			addMapping(CorrectionDataSourceType.RadioRover, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_RadioRover);
			addMapping(CorrectionDataSourceType.RTXViaSatellite, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_RTXViaSatellite);
			addMapping(CorrectionDataSourceType.RTXViaIP, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_RTXViaIP);
			addMapping(CorrectionDataSourceType.NTRIPWithVRSPosition, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_NTRIPWithVRSPosition);
			addMapping(CorrectionDataSourceType.SBAS, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_SBAS);
			addMapping(CorrectionDataSourceType.DirectIP, CorrectionDataSourceTypeProxy.CorrectionDataSourceType_DirectIP);
		}
	};
	/**
	 * Used only by toRtcmParametersEvent, to convert the height indicator of an RTCM parameters
	 * message.
	 */
	private static final TwoWayMapping<RtcmHeightIndicationType, RtcmHeightIndicationTypeProxy> heightIndicationMap = new TwoWayMapping<RtcmHeightIndicationType, RtcmHeightIndicationTypeProxy>() {
		@Override
		public void initMappings()
		{
			addMapping(RtcmHeightIndicationType.Geometric, RtcmHeightIndicationTypeProxy.RHIT_Geometric);
			addMapping(RtcmHeightIndicationType.LocalPhysical, RtcmHeightIndicationTypeProxy.RHIT_LocalPhysical);
			addMapping(RtcmHeightIndicationType.WGS84Physical, RtcmHeightIndicationTypeProxy.RHIT_WGS84Physical);
			addMapping(RtcmHeightIndicationType.UnknownGeoid, RtcmHeightIndicationTypeProxy.RHIT_UnknownGeoid);
		}
	};
	/**
	 * Used only by toRtcmParametersEvent, to convert the computation indicator of an RTCM
	 * parameters message.
	 */
	private static final TwoWayMapping<RtcmDatumCalculationType, RtcmDatumCalculationTypeProxy> datumCalculationMap = new TwoWayMapping<RtcmDatumCalculationType, RtcmDatumCalculationTypeProxy>() {
		@Override
		public void initMappings()
		{
			addMapping(RtcmDatumCalculationType.ApproxSevenparam, RtcmDatumCalculationTypeProxy.RDCT_ApproxSevenparam);
			addMapping(RtcmDatumCalculationType.ExactSevenparam, RtcmDatumCalculationTypeProxy.RDCT_ExactSevenparam);
			addMapping(RtcmDatumCalculationType.AbridgedMolo, RtcmDatumCalculationTypeProxy.RDCT_AbridgedMolo);
			addMapping(RtcmDatumCalculationType.BadekasMolo, RtcmDatumCalculationTypeProxy.RDCT_BadekasMolo);
			addMapping(RtcmDatumCalculationType.DatumUnknown, RtcmDatumCalculationTypeProxy.RDCT_DatumUnknown);
		}
	};
	
	/**
	 * Hands the driver to the base class. The listener registries and mappings need nothing else
	 * at construction.
	 */
	public SsiRTKSurvey(ProxyDriver d)
	{
		super(d);
	}
	
	/**
	 * Holds the settings object from the last startSurvey call that returned normally. It is not
	 * cleared by endSurvey, so getSurveySettings keeps returning it after the survey ends.
	 */
	private SurveySettings currentSettings;
	/**
	 * Holds the proxy settings built by the last startSurvey that got past the running-state
	 * check. It is replaced on each such call.
	 */
	private SurveySettingsProxy settingsProxy;
	
	/**
	 * Delegates to the registry below, which pairs the listener with a proxy wrapper through
	 * createProxy and attachProxy.
	 */
	@Override
	public void addSurveyStateListener(ISurveyStateListener listener) {
		surveyStateListeners.addListener(listener);
	}
	@Override
	public void removeSurveyStateListener(ISurveyStateListener listener) {
		surveyStateListeners.removeListener(listener);
	}
	
	@Override
	public void addReferenceStationUpdateListener(IReferenceStationUpdateListener listener) {
		referenceStationListeners.addListener(listener);
	}
	@Override
	public void removeReferenceStationUpdateListener(IReferenceStationUpdateListener listener) {
		referenceStationListeners.removeListener(listener);
	}
	
	
	/**
	 * Each public listener is wrapped in a proxy listener; attachProxy and detachProxy register that
	 * wrapper with the wrapped survey proxy.
	 */
	private ListenerRegistry<ISurveyStateListener, ISurveyStateListenerProxy> surveyStateListeners = new ListenerRegistry<ISurveyStateListener, ISurveyStateListenerProxy>(){

		// The wrapper captures the public listener. Every survey state update from the proxy is
		// turned into a SurveyStateChangedEvent whose source is the wrapper, not this
		// SsiRTKSurvey.
		@Override
		protected ISurveyStateListenerProxy createProxy(final ISurveyStateListener listener) {
			return new ISurveyStateListenerProxy(){

				@Override
				public void onSurveyStateChanged(SurveyStateUpdateProxy surveyStateUpdate) {
					// A null listener still gets a wrapper, but the update is then dropped without
					// conversion.
					if (listener != null) {
						// Locking on the registry object means that calls into public state
						// listeners never overlap, even when the proxy delivers updates on several
						// threads.
						synchronized(surveyStateListeners){
							// A listener's exception is logged and swallowed, so it never
							// propagates back into the proxy's callback.
							try{
								listener.onSurveyStateChanged(new SurveyStateChangedEvent(this, surveyStateMap.getKeyFor(surveyStateUpdate.getSurveyState())));
							}catch (Exception ex){
								Log.e("ISurveyStateListenerProxy","ISurveyStateListener threw exception:" + (ex.getMessage() == null ? "" : ex.getMessage()));
							}
						}
					}
				}
				
			};
		}
		
		@Override
		protected void attachProxy(ISurveyStateListenerProxy proxy) {
			 ((ISsiRTKSurveyProxy)SsiRTKSurvey.this.proxy).addSurveyStateListener(proxy);
		}
		
		@Override
		protected void detachProxy(ISurveyStateListenerProxy proxy) {
			 ((ISsiRTKSurveyProxy)SsiRTKSurvey.this.proxy).removeSurveyStateListener(proxy);
		}
	};
	
	/**
	 * Reference station updates need the most conversion: the proxy station, its coordinates and
	 * its optional advanced base data are each copied into new public objects.
	 */
	private ListenerRegistry<IReferenceStationUpdateListener, IReferenceStationListenerProxy> referenceStationListeners = new ListenerRegistry<IReferenceStationUpdateListener, IReferenceStationListenerProxy>(){

		@Override
		protected IReferenceStationListenerProxy createProxy(final IReferenceStationUpdateListener listener) {
			return new IReferenceStationListenerProxy(){

				@Override
				public void onRefereceStationUpdate(ReferenceStationUpdateProxy referenceStationUpdate) {
					if (listener != null) {
						// The conversion runs before the lock is taken, so only the listener call
						// itself is serialized with other reference station callbacks.
						ReferenceStationProxy st = referenceStationUpdate.getReferenceStation();
						// Stays null unless the proxy station reports advanced base data. The
						// public ReferenceStation then receives null for that part.
						AdvancedBaseData baseData = null;
						if (st.hasAdvancedBaseData()){
							AdvancedBaseDataProxy advanced = st.getAdvancedBaseData();
							baseData = new AdvancedBaseData(advanced.getCode(), advanced.getAntennaId());
						}
						CoordinatesProxy p = st.getCoordinates();
						// Copies the coordinates in latitude, longitude, height order.
						Coordinates pos = new Coordinates(p.getLatitude(), p.getLongitude(), p.getHeight());
						
						// Builds the station with position, name, ID, antenna height and then the
						// optional base data, matching the constructor's parameter order.
						ReferenceStation station = new ReferenceStation(pos, st.getName(), st.getID(), st.getAntennaHeight(), baseData);
						synchronized(referenceStationListeners){
							try{
								listener.onReferenceStationUpdate(new ReferenceStationUpdateEvent(this, station));
							}catch (Exception ex){
								Log.e("IReferenceStationListenerProxy","IReferenceStationUpdateListener threw exception:" + (ex.getMessage() == null ? "" : ex.getMessage()));
							}
						}
					}
				}
				
			};
		}
		
		@Override
		protected void attachProxy(IReferenceStationListenerProxy proxy) {
			 ((ISsiRTKSurveyProxy)SsiRTKSurvey.this.proxy).addReferenceStationListener(proxy);
		}
		
		@Override
		protected void detachProxy(IReferenceStationListenerProxy proxy) {
			 ((ISsiRTKSurveyProxy)SsiRTKSurvey.this.proxy).removeReferenceStationListener(proxy);
		}
	};

	@Override
	public void addXFillStateListener(IXFillStateListener listener) {
		xFillStateListeners.addListener(listener);
	}
	@Override
	public void removeXFillStateListener(IXFillStateListener listener) {
		xFillStateListeners.removeListener(listener);
	}
	
	@Override
	public void addRTCMOnlineTransformationListener(IRTCMOnlineTransformationListener listener) {
		rtcmTransformationListeners.addListener(listener);
	}
	
	@Override
	public void removeRTCMOnlineTransformationListener(IRTCMOnlineTransformationListener listener) {
		rtcmTransformationListeners.removeListener(listener);
	}
	
	
	/**
	 * Follows the same pattern as the survey state registry. Each XFill state update becomes an
	 * XFillStateChangedEvent whose source is the wrapper, with the state converted through
	 * xFillStateMap.
	 */
	private ListenerRegistry<IXFillStateListener, IXFillStateListenerProxy> xFillStateListeners = new ListenerRegistry<IXFillStateListener, IXFillStateListenerProxy>(){

		@Override
		protected IXFillStateListenerProxy createProxy(final IXFillStateListener listener) {
			return new IXFillStateListenerProxy(){
				@Override
				public void onXFillStateChanged(XFillStateUpdateProxy xFillStateUpdate) {
					if (listener != null) {
						synchronized(xFillStateListeners){
							try{
							listener.onXFillStateChanged(new XFillStateChangedEvent(this, xFillStateMap.getKeyFor(xFillStateUpdate.getState())));
							}catch (Exception ex){
							Log.e("IXFillStateListenerProxy","IXFillStateListener threw exception:" + (ex.getMessage() == null ? "" : ex.getMessage()));
							}
						}
					}
				}
			};
		}
		
		@Override
		protected void attachProxy(IXFillStateListenerProxy proxy) {
			((ISsiRTKSurveyProxy)SsiRTKSurvey.this.proxy).addXFillStateListener(proxy);
		}
		
		@Override
		protected void detachProxy(IXFillStateListenerProxy proxy) {
			((ISsiRTKSurveyProxy)SsiRTKSurvey.this.proxy).removeXFillStateListener(proxy);
		}
	};
	
	
	/**
	 * One wrapper serves both RTCM callbacks, parameters and grid residuals. Both lock the same
	 * registry, so a listener never receives the two kinds of update at the same time.
	 */
	private ListenerRegistry<IRTCMOnlineTransformationListener, IRTCMOnlineTransformationListenerProxy> rtcmTransformationListeners = new ListenerRegistry<IRTCMOnlineTransformationListener, IRTCMOnlineTransformationListenerProxy>(){
		
		@Override
		protected IRTCMOnlineTransformationListenerProxy createProxy(final IRTCMOnlineTransformationListener listener){
			return new IRTCMOnlineTransformationListenerProxy(){
				@Override
				public void onDatumRtcmParametersUpdate(DatumRtcmParametersUpdateProxy parameters) {
					if (listener != null) {					
						synchronized(rtcmTransformationListeners){
							try{
								// Here the conversion runs inside the try, so an exception thrown
								// while reading the proxy message is logged the same way as one
								// thrown by the listener.
								listener.onDatumRtcmParametersUpdate(toRtcmParametersEvent(parameters));
							}catch (Exception ex){
								Log.e("IRTCMOnlineTransformationListenerProxy","onDatumRtcmParametersUpdate threw exception:" + (ex.getMessage() == null ? "" : ex.getMessage()));
							}
						}
					}
				}

				@Override
				public void onDatumRtcmGridResidualsUpdate(DatumRtcmGridResidualsUpdateProxy residuals) {
					if (listener != null) {					
						synchronized(rtcmTransformationListeners){
							try{
								// Grid conversion copies three offset vectors into arrays inside
								// the try, so a failure there is logged and not propagated.
								listener.onDatumRtcmGridResidualsUpdate(toGridResidualsEvent(residuals));
							}catch (Exception ex){
								Log.e("IRTCMOnlineTransformationListenerProxy","onDatumRtcmGridResidualsUpdate threw exception:" + (ex.getMessage() == null ? "" : ex.getMessage()));
							}
						}
					}
				}
			};
		}
		
		@Override
		protected void attachProxy(IRTCMOnlineTransformationListenerProxy proxy) {
			((ISsiRTKSurveyProxy)SsiRTKSurvey.this.proxy).addRTCMOnlineTransformationListener(proxy);
		}

		@Override
		protected void detachProxy(IRTCMOnlineTransformationListenerProxy proxy) {
			((ISsiRTKSurveyProxy)SsiRTKSurvey.this.proxy).removeRTCMOnlineTransformationListener(proxy);
		}
	};
	
	/**
	 * Copies each field of the proxy's RTCM parameters message into DatumRtcmParameters, in
	 * constructor order. Only the computation and height indicators are converted, through
	 * datumCalculationMap and heightIndicationMap. All other values are passed through as the
	 * proxy returns them.
	 */
	private static DatumRtcmParametersUpdateEvent toRtcmParametersEvent(
			DatumRtcmParametersUpdateProxy rtcmParametersEvent) {
		IDatumRtcmParametersProxy proxy = rtcmParametersEvent.getDatumRTCMParameters();
		DatumRtcmParameters param = new DatumRtcmParameters(proxy.getMessageNumber(), proxy.getSourceNameCounter(), proxy.getSourceName(), proxy.getSourceKey(),
																proxy.getTargetNameCounter(), proxy.getTargetName(), proxy.getTargetKey(),
																proxy.getSystemIDNumber(), proxy.getInvolvedTransformationMessages(),
																proxy.getPlateNumber(), datumCalculationMap.getKeyFor(proxy.getComputationIndicator()), heightIndicationMap.getKeyFor(proxy.getHeightIndicator()), proxy.getValidAreaLatOrigin(), proxy.getValidAreaLongOrigin(),
																proxy.getValidAreaLatExtents(), proxy.getValidAreaLongExtents(), proxy.getDX(), proxy.getDY(),
																proxy.getDZ(), proxy.getRX(), proxy.getRY(),
																proxy.getRZ(), proxy.getSF(), proxy.getMoloBadekasX(),
																proxy.getMoloBadekasY(), proxy.getMoloBadekasZ(),
																proxy.getSourceSemiMajorAxis(), proxy.getSourceSemiMinorAxis(),
																proxy.getTargetSemiMajorAxis(), proxy.getTargetSemiMinorAxis(),
																proxy.getHorz7PQualityIndicator(), proxy.getVert7PQualityIndicator());
		return new DatumRtcmParametersUpdateEvent(param);
	}
	
	/**
	 * Copies a proxy vector into a Java array of the same length and order. For example, a vector
	 * holding 0.5, 1.0 and 1.5 gives an array of length 3 with the same values. An empty vector
	 * gives an empty array.
	 */
	private static double[] toDoubleArray(DoubleVectorGNSS gnss){
		// size() is cast to int for the array length, so the copy relies on the vector holding no
		// more elements than an int can count.
		double[] result = new double[(int)gnss.size()];
		for(int i = 0; i < gnss.size(); i++){
			result[i]= gnss.get(i);
		}
		return result;
	}
	
	private static DatumRtcmGridResidualsUpdateEvent toGridResidualsEvent(DatumRtcmGridResidualsUpdateProxy grid) {
		IDatumRtcmGridResidualsProxy proxy = grid.getDatumRTCMGridResiduals();
		DatumRtcmGridResiduals residuals = new DatumRtcmGridResiduals(proxy.getMessageNumber(), proxy.getSystemIDNumber(),
				proxy.getHorizontalShiftIndicator(), proxy.getVerticalShiftIndicator(), proxy.getGridAreaLatOrigin(), proxy.getGridAreaLongOrigin(),
				proxy.getGridAreaLatSpacing(), proxy.getGridAreaLongSpacing(), proxy.getMeanLatOffset(), proxy.getMeanLongOffset(),
				proxy.getMeanAltOffset(), 
				toDoubleArray(proxy.getLatOffsets()), toDoubleArray(proxy.getLongOffsets()), toDoubleArray(proxy.getAltOffsets()),
				proxy.getHorizontalInterpolationMethod(), proxy.getVerticalInterpolationMethod(), 
				proxy.getHorizontalGridQualityIndicator(), proxy.getVerticalGridQualityIndicator(), proxy.getModifiedJulianDate());
		return new DatumRtcmGridResidualsUpdateEvent(residuals);
	}
	
	/**
	 * Runs startSurvey on an AsyncTask with the given settings. The callback receives a null Void
	 * result, because doWork returns null once startSurvey returns.
	 */
	@Override
	public void beginStartSurvey(SurveySettings value, AsyncCallback<Void> callback) {
		new AsyncTask<SurveySettings, Void>(callback, value){

			@Override
			public Void doWork(SurveySettings value) 
			{
				startSurvey(value);
				return null;
			}
		}.start();
	}
	/**
	 * Runs cancelStartSurvey on an AsyncTask. The callback gets null as its Void result.
	 */
	@Override
	public void beginCancelStartSurvey(AsyncCallback<Void> callback) 
	{
		new AsyncTask<Void, Void>(callback, null){

			@Override
			public Void doWork(Void value) 
			{
				cancelStartSurvey();
				return null;
			}
			
		}.start();
	}
	/**
	 * Runs endSurvey on an AsyncTask. Because endSurvey is synchronized, this work waits while a
	 * startSurvey is still in progress on this object.
	 */
	@Override
	public void beginEndSurvey(AsyncCallback<Void> callback) 
	{
		new AsyncTask<Void, Void>(callback, null){

			@Override
			public Void doWork(Void value) 
			{
				endSurvey();
				return null;
			}
			
		}.start();
	}
	/**
	 * Asks the proxy on every call and keeps no cached state, so the result may differ from the
	 * last event a listener received.
	 */
	@Override
	public SurveyState getSurveyState() {
		return surveyStateMap.getKeyFor(proxy.getSurveyState());
	}
	
	/**
	 * Returns null until a startSurvey call has completed. After that it returns the same settings
	 * object the caller passed in. Before returning, it calls release on the link parameter and
	 * the correction source when they are ProxyHolders, and it does so on every call.
	 */
	@Override
	public SurveySettings getSurveySettings() {
		SurveySettings result = null;
		if(currentSettings != null){
			if(currentSettings.getCorrectionDataSource() instanceof ProxyHolder){
				((ProxyHolder)currentSettings.getCorrectionDataSource()).release();
			}
			if(currentSettings.getLinkParameter() instanceof ProxyHolder){
				((ProxyHolder)currentSettings.getLinkParameter()).release();
			}
			result = currentSettings;
		}
		return result;
	}
	
	/**
	 * Builds a new list on each call, keeping only proxy values that have a public mapping. For
	 * example, if the proxy reports InternalRadio plus a type missing from the map, the list holds
	 * only InternalRadio.
	 */
	@Override
	public Collection<LinkParameterType> listSupportedLinkParameterTypes() {
		LinkParameterTypeVector sdkValues = proxy.listSupportedLinkParameterTypes();
		ArrayList<LinkParameterType> values = new ArrayList<LinkParameterType>();
		
		for (int i = 0; i < sdkValues.size(); i++){
			if (linkParameterTypeMap.containsValue(sdkValues.get(i))){
				values.add(linkParameterTypeMap.getKeyFor(sdkValues.get(i)));
			}
		}
		return values;
	}
	/**
	 * Queries the proxy on every call by building the full supported list, then checks membership.
	 */
	@Override
	public boolean isSupported(LinkParameterType value) {
		return listSupportedLinkParameterTypes().contains(value);
	}
	/**
	 * Converts the public link type to its proxy value before querying. Correction source types
	 * without a mapping are left out of the result.
	 */
	@Override
	public Collection<CorrectionDataSourceType> listSupportedCorrectionDataSourceTypes(LinkParameterType linkType) {
		CorrectionDataSourceTypeVector vec = proxy.listSupportedCorrectionDataSourceTypes(linkParameterTypeMap.getValueFor(linkType));
		ArrayList<CorrectionDataSourceType> l = new ArrayList<CorrectionDataSourceType>();
		
		for (int i = 0; i < vec.size(); i++){
			if (correctionDataSourceTypeMap.containsValue(vec.get(i))){
				l.add(correctionDataSourceTypeMap.getKeyFor(vec.get(i)));
			}
		}
		return l;
	}
	/**
	 * Recomputes the supported list from the proxy for the given link type on each call.
	 */
	@Override
	public boolean isSupported(LinkParameterType linkType, CorrectionDataSourceType value) {
		return listSupportedCorrectionDataSourceTypes(linkType).contains(value);
	}
	/**
	 * Feature types without a mapping are left out. With the current mapping the result can only
	 * contain XFill and SBAS.
	 */
	@Override
	public Collection<RTKFeatureType> listSupportedRtkFeatureTypes(CorrectionDataSourceType dataSourceType) {
		RTKFeatureTypeVector sdkFeatures = proxy.listSupportedRTKFeatureTypes(correctionDataSourceTypeMap.getValueFor(dataSourceType));
		ArrayList<RTKFeatureType> features = new ArrayList<RTKFeatureType>();
		
		for (int i = 0; i < sdkFeatures.size(); i++){
			if (rtkFeatureTypeMap.containsValue(sdkFeatures.get(i))){
				features.add(rtkFeatureTypeMap.getKeyFor(sdkFeatures.get(i)));
			}
		}
		
		return features;
	}
	
	@Override
	public boolean isSupported(CorrectionDataSourceType from, RTKFeatureType value) {
		return listSupportedRtkFeatureTypes(from).contains(value);
	}
	
	/**
	 * Asks the proxy for a link parameter of the mapped type and wraps it in the class matching
	 * the link type. BluetoothModem and ControllerModem fall to the default case and yield null. A
	 * null linkType throws NullPointerException at the switch.
	 */
	@Override
	public ILinkParameter createLinkParameter(LinkParameterType linkType) {
		ILinkParameter parameter = null;
		switch(linkType){
			case ControllerInternet:
				parameter = new CommunicatorSettings(proxy.createLinkParameter(linkParameterTypeMap.getValueFor(linkType)));
				break;
			case ExternalRadio:
				parameter = new SerialPortSettings(proxy.createLinkParameter(linkParameterTypeMap.getValueFor(linkType)));
				break;
			case InternalInternet:
				parameter = new InternetSettings(proxy.createLinkParameter(linkParameterTypeMap.getValueFor(linkType)));
				break;
			case InternalModem:
				parameter = new ModemSettings(proxy.createLinkParameter(linkParameterTypeMap.getValueFor(linkType)));
				break;
			case InternalRadio:
				parameter = new RadioChannelSettings(proxy.createLinkParameter(linkParameterTypeMap.getValueFor(linkType)));
				break;
			case RTXSatellite:
				parameter = new LinkParameterOptions(proxy.createLinkParameter(linkParameterTypeMap.getValueFor(linkType)));
				break;
			case SBASSatellite:
				parameter = new LinkParameterSettings(proxy.createLinkParameter(linkParameterTypeMap.getValueFor(linkType)));
				break;
			default:
				break;
		
		}
		return parameter;
	}
	
	/**
	 * Asks the proxy for a correction source of the mapped type and wraps it in the class matching
	 * the source type. GSM reaches the default case and yields null. A null value throws
	 * NullPointerException at the switch.
	 */
	@Override
	public ICorrectionDataSource createCorrectionDataSource(CorrectionDataSourceType value) {
		ICorrectionDataSource result = null;
		
		switch(value){
			case DirectIP:
				result = new DirectIPCorrectionSource(proxy.createCorrectionDataSource(correctionDataSourceTypeMap.getValueFor(value)));
				break;
			case GSMInternal:
				result = new GSMModemCorrectionSource(proxy.createCorrectionDataSource(correctionDataSourceTypeMap.getValueFor(value)));
				break;
			case NTRIP:
				result = new NTRIPCorrectionSource(proxy.createCorrectionDataSource(correctionDataSourceTypeMap.getValueFor(value)));
				break;
			case NTRIPWithVRSPosition:
				result = new NtripCorrectionDataSourceDriver(proxy.createCorrectionDataSource(correctionDataSourceTypeMap.getValueFor(value)));
				break;
			case RTXViaSatellite:
				result = new RtxViaSatelliteDriver(proxy.createCorrectionDataSource(correctionDataSourceTypeMap.getValueFor(value)));
				break;
			case RTXViaIP:
				result = new RtxViaIpDriver(proxy.createCorrectionDataSource(correctionDataSourceTypeMap.getValueFor(value)));
				break;
			case RadioBase:
				result = new RadioBaseDriver(proxy.createCorrectionDataSource(correctionDataSourceTypeMap.getValueFor(value)));
				break;
			case RadioRover:
				result = new RadioRoverCorrectionSource(proxy.createCorrectionDataSource(correctionDataSourceTypeMap.getValueFor(value)));
				break;
			case SBAS:
				result = new SbasCorrectionSource(proxy.createCorrectionDataSource(correctionDataSourceTypeMap.getValueFor(value)));
				break;
			default:
				break;
		
		}
		return result;
	}
	
	/**
	 * Only SBAS and XFill have cases, and they use different wrapper classes. A null value throws
	 * NullPointerException at the switch.
	 */
	@Override
	public IRTKFeature createRTKFeature(RTKFeatureType value){
		IRTKFeature result = null;
		switch(value){
			case SBAS:
				result = new RtkFeatureSettings(proxy.createRTKFeature(rtkFeatureTypeMap.getValueFor(value)));
				break;
			case XFill:
				result = new RTKFeatureWrapper(proxy.createRTKFeature(rtkFeatureTypeMap.getValueFor(value)));
				break;
			default:
				break;
		
		}
		return result;
	}
	
	/**
	 * Synchronized together with endSurvey, so a start and an end on this object never run at the
	 * same time.
	 */
	@Override
	public synchronized void startSurvey(SurveySettings value) {
		
		// Any proxy state other than NotRunning is rejected with code -1. Starting, Running,
		// Ending and LinkDown all fail, and so does a second start before the first has finished.
		if(proxy.getSurveyState() != SurveyStateProxy.SurveyState_NotRunning) throw new SsiException("A RTK survey is already running.", -1);
		
		ILinkParameterProxy linkParam = null;
		ICorrectionDataSourceProxy source = null;
		ILinkParameter l = value.getLinkParameter();
		ICorrectionDataSource s = value.getCorrectionDataSource();
		
		// A link parameter that is not a ProxyHolder leaves linkParam null, so the proxy settings
		// are built without one. The correction source is handled the same way.
		if(l instanceof ProxyHolder)
			linkParam = (ILinkParameterProxy)((ProxyHolder)l).getProxy();
		
		if(s instanceof ProxyHolder)
			source = (ICorrectionDataSourceProxy)((ProxyHolder)s).getProxy();
		
		settingsProxy = new SurveySettingsProxy(linkParam, source);
		// Features that are not ProxyHolders are skipped silently. Only proxy-backed features
		// reach the proxy settings.
		for(IRTKFeature i : value.getFeatures()){
			if(i instanceof ProxyHolder){
			settingsProxy.addRTKFeatures((IRTKFeatureProxy)((ProxyHolder)i).getProxy());
			}
		}

		// currentSettings is assigned only after this call returns. If the proxy throws,
		// getSurveySettings keeps returning the previous settings.
		proxy.startSurvey(settingsProxy);
		
		this.currentSettings = value;
	}
	
	/**
	 * Not synchronized, so it can reach the proxy while a synchronized startSurvey is still
	 * blocked inside proxy.startSurvey.
	 */
	@Override
	public void cancelStartSurvey() {
		proxy.cancelStartSurvey();
	}
	
	/**
	 * Ending does not clear currentSettings or settingsProxy.
	 */
	@Override
	public synchronized void endSurvey() {
		proxy.endSurvey();
	}
	/**
	 * Converts the public link type to its proxy value and passes it to the proxy, which does the
	 * disconnect.
	 */
	@Override
	public void disconnectCorrectionSource(LinkParameterType parameter) {
		LinkParameterTypeProxy proxyType = linkParameterTypeMap.getValueFor(parameter);
		proxy.disconnectCorrectionSource(proxyType);
	}
	
	/**
	 * Runs disconnectCorrectionSource on an AsyncTask with the given link type. The callback gets
	 * a null Void result.
	 */
	@Override
	public void begindisconnectCorrectionSource(LinkParameterType parameter, AsyncCallback<Void> callback) {
		new AsyncTask<LinkParameterType, Void>(callback, parameter){

			@Override
			public Void doWork(LinkParameterType value) {
				disconnectCorrectionSource(value);
				return null;
			}
		}.start();
	}
}
