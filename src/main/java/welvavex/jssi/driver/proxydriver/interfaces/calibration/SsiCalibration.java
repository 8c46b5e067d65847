/*
 * Converts between the JSSI calibration API and the wrapped calibration proxy. Enum values cross
 * over through three static TwoWayMapping tables. Each proxy container is rebuilt as a JSSI
 * container by toCalibrationContainer, which converts every step with toCalibrationStep, which in
 * turn converts the results of a result step with toCalibrationResult. Nothing is cached, so each
 * public call queries the proxy again. Proxy types that have no conversion branch raise
 * InvalidParameterException with code -1, and enum values missing from a table raise
 * IllegalArgumentException from TwoWayMapping.
 */
package welvavex.jssi.driver.proxydriver.interfaces.calibration;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.calibration.AutolockAutomaticCalibration;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.calibration.AutolockCalibration;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.calibration.TiltCompensatorCalibration;
import welvavex.jssi.driver.proxydriver.wrapped.AutomaticActionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationContainerVector;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationResultTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationStepTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultVector;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepVector;
import welvavex.jssi.driver.proxydriver.wrapped.IMagnetometerAlignmentProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IMagnetometerCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ITiltCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ManualActionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAutolockAutomaticCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAutolockCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICalibrationResultCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltCompensatorCalibrationProxy;
import welvavex.jssi.drivercommon.interfaces.totalstation.calibration.CollimationErrorCalibrationResult;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.calibration.AutomaticAction;
import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ICalibrationContainer;
import welvavex.jssi.interfaces.calibration.ICalibrationResult;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;
import welvavex.jssi.interfaces.calibration.ISsiCalibration;
import welvavex.jssi.interfaces.calibration.ManualAction;

public class SsiCalibration extends SsiInterfaceBase<ISsiCalibrationProxy> implements ISsiCalibration {

	/**
	 * Built once when the class initializes; TwoWayMapping's constructor calls initMappings, so
	 * all seven pairs exist before any instance is created. GreenHighPowerLaserCalibration is
	 * mapped here, so it can be passed to hasCalibration, yet toCalibrationContainer throws for
	 * it.
	 */
	protected static final TwoWayMapping<CalibrationType, CalibrationTypeProxy> calibrationTypeMap = 
			new TwoWayMapping<CalibrationType, CalibrationTypeProxy>() {
		@Override
		public void initMappings() {
			addMapping(CalibrationType.AutolockCalibration, CalibrationTypeProxy.CT_AutolockCalibration);
			addMapping(CalibrationType.AutolockAutomaticCalibration, CalibrationTypeProxy.CT_AutolockAutomaticCalibration);
			addMapping(CalibrationType.CompensatorCalibration, CalibrationTypeProxy.CT_CompensatorCalibration);
			addMapping(CalibrationType.GreenHighPowerLaserCalibration, CalibrationTypeProxy.CT_GreenHighPowerLaserCalibration);
			addMapping(CalibrationType.TiltSensorCalibration, CalibrationTypeProxy.CT_TiltSensorCalibration);
			addMapping(CalibrationType.MagnetometerCalibration, CalibrationTypeProxy.CT_MagnetometerCalibration);
			addMapping(CalibrationType.MagnetometerAlignment, CalibrationTypeProxy.CT_MagnetometerAllignment);
		}
	};
	
	/**
	 * Read by toCalibrationStep to turn a proxy action into a JSSI action; getKeyFor matches by
	 * reference, which works for these enum constants, and an action outside the five pairs raises
	 * IllegalArgumentException.
	 */
	protected static final TwoWayMapping<AutomaticAction, AutomaticActionProxy> automaticActionMap = 
			new TwoWayMapping<AutomaticAction, AutomaticActionProxy>() {
		@Override
		public void initMappings() {
			addMapping(AutomaticAction.AimToTarget, AutomaticActionProxy.AA_AimToTarget);
			addMapping(AutomaticAction.CalibrateTilt, AutomaticActionProxy.AA_CalibrateTilt);
			addMapping(AutomaticAction.ChangeFace, AutomaticActionProxy.AA_ChangeFace);
			addMapping(AutomaticAction.Initiate, AutomaticActionProxy.AA_Initiate);
			addMapping(AutomaticAction.Measure, AutomaticActionProxy.AA_Measure);
		}
	};
	
	/**
	 * Plays the same role as automaticActionMap for manual steps; a manual action outside these
	 * three pairs makes the step conversion fail.
	 */
	protected static final TwoWayMapping<ManualAction, ManualActionProxy> manualActionMap = 
			new TwoWayMapping<ManualAction, ManualActionProxy>() {
		@Override
		public void initMappings() {
			addMapping(ManualAction.AimToTarget, ManualActionProxy.MA_AimToTarget);
			addMapping(ManualAction.Rotate, ManualActionProxy.MA_Rotate);
			addMapping(ManualAction.Rotate3D, ManualActionProxy.MA_Rotate3D);			
		}
	};	
	
	public SsiCalibration(ProxyDriver proxyDriver) {	
		super(proxyDriver);
	}

	@Override
	public CalibrationType getActiveCalibrationType() {		
		// The proxy's active type is mapped back by a linear scan over the seven entries, so a
		// proxy value not in the table raises IllegalArgumentException instead of returning null.
		return calibrationTypeMap.getKeyFor(proxy.getActiveCalibrationType());
	}
	
	@Override
	public boolean hasCalibration(CalibrationType calibrationType) {		
		// A JSSI type absent from calibrationTypeMap raises IllegalArgumentException before the
		// proxy is asked.
		return proxy.hasCalibration(calibrationTypeMap.getValueFor(calibrationType)); 
	}

	@Override
	public List<ICalibrationContainer> listSupportedCalibrations() {		
		List<ICalibrationContainer> list = new ArrayList<ICalibrationContainer>();
		CalibrationContainerVector containerVec = proxy.listSupportedCalibrations();
		
		// The result keeps the proxy's order and an empty vector gives an empty list; a single
		// unsupported type in the vector, such as the green laser calibration, makes the whole
		// call throw.
		for(int i = 0; i < containerVec.size(); ++i) {
			ICalibrationContainerProxy containerProxy = containerVec.get(i);
			
			// fetch the full container for each supported type
			list.add(toCalibrationContainer(proxy.getCalibration(containerProxy.getType())));
		}	
				
		return list;
	}	
	
	@Override
	public ICalibrationContainer getCalibration(
			CalibrationType calibrationType) {
		// Uses the same conversion as listSupportedCalibrations, for a single type chosen by the
		// caller.
		return toCalibrationContainer(proxy.getCalibration(calibrationTypeMap.getValueFor(calibrationType)));
	}  
	
	/**
	 * Steps are converted before the container type is examined, so an unsupported step or result
	 * type throws even inside a supported container. Each branch downcasts the container with the
	 * matching proxy helper and pairs it with the converted steps; for example, a
	 * CT_AutolockCalibration container holding three steps becomes an AutolockCalibration with
	 * those three JSSI steps in the same order.
	 */
	private static CalibrationContainerBase toCalibrationContainer(ICalibrationContainerProxy calibrationContainer){
		CalibrationTypeProxy type = calibrationContainer.getType();	
        ICalibrationStepVector steps = calibrationContainer.getSteps();
        
		List<ICalibrationStep> icalibrationSteps = new ArrayList<ICalibrationStep>();		
		for (int i = 0; i < steps.size(); ++i) {
			icalibrationSteps.add(toCalibrationStep(steps.get(i)));
		}	
		CalibrationContainerBase jssiContainer;
		if( CalibrationTypeProxy.CT_CompensatorCalibration == type) {
			jssiContainer=new TiltCompensatorCalibration(
					icalibrationSteps, ITiltCompensatorCalibrationProxy.getTiltCompensatorCalibration(calibrationContainer));
		} else if( CalibrationTypeProxy.CT_AutolockCalibration == type) {
			jssiContainer=new AutolockCalibration(
					icalibrationSteps,IAutolockCalibrationProxy.getAutolockCalibration(calibrationContainer));
		} else if( CalibrationTypeProxy.CT_AutolockAutomaticCalibration == type) {
			jssiContainer=new AutolockAutomaticCalibration(
					icalibrationSteps,IAutolockAutomaticCalibrationProxy.getAutolockAutomaticCalibration(calibrationContainer));
		} else if( CalibrationTypeProxy.CT_GreenHighPowerLaserCalibration == type) {
			// The green laser type is present in calibrationTypeMap but has no JSSI container, so
			// it is rejected here with code -1.
			String message="GreenHighPowerLaserCalibratio is not supported";
			throw new InvalidParameterException(message,-1);
		} else if( CalibrationTypeProxy.CT_TiltSensorCalibration == type) {
			jssiContainer=new TiltSensorCalibrationContainer(
					icalibrationSteps,ITiltCalibrationProxy.getTiltCalibration(calibrationContainer));
		} else if( CalibrationTypeProxy.CT_MagnetometerCalibration == type) {
			jssiContainer=new MagnetometerCalibrationContainer(
					icalibrationSteps,IMagnetometerCalibrationProxy.getMagnetometerCalibration(calibrationContainer));
		}  else if( CalibrationTypeProxy.CT_MagnetometerAllignment== type) {
			jssiContainer=new MagnetometerAlignmentContainer(
					icalibrationSteps,IMagnetometerAlignmentProxy.getMagnetometerAlignment(calibrationContainer));
		} else {
			// Any proxy type without a branch above ends here, including null, because every check
			// compares with ==.
			throw new InvalidParameterException("CalibrationTypeProxy is not supported",-1);
		} 
		return jssiContainer;
	} 
	
	/**
	 * Automatic and manual steps map the proxy action back through the static tables, and the step
	 * proxy itself is also handed to the JSSI step object. A result step converts every contained
	 * result, so an empty result vector gives a result step with an empty list.
	 */
	private static ICalibrationStep toCalibrationStep(ICalibrationStepProxy calibrationStep) {
		CalibrationStepTypeProxy type = calibrationStep.getType();
		ICalibrationStep jssiStep;
		if (CalibrationStepTypeProxy.CST_Automatic == type) {
			AutomaticAction automaticAction = automaticActionMap.getKeyFor(
					ICalibrationStepProxy.getCalibrationStepAutomatic(calibrationStep).getAutomaticAction());
			jssiStep = new AutomaticCalibrationStep(automaticAction, calibrationStep);
		} else if (CalibrationStepTypeProxy.CST_Manual == type) {
			ManualAction manualAction = manualActionMap.getKeyFor(
					ICalibrationStepProxy.getCalibrationStepManual(calibrationStep).getManualAction());
			jssiStep = new ManualCalibrationStep(manualAction, calibrationStep);
		} else if (CalibrationStepTypeProxy.CST_Result == type) {
			ICalibrationResultVector results = 
					ICalibrationStepProxy.getCalibrationStepResult(calibrationStep).getCalibrationResults();
			List<ICalibrationResult> jssiResults = new ArrayList<ICalibrationResult>();
			for (int i = 0; i < results.size(); ++i) {
				jssiResults.add(toCalibrationResult(results.get(i)));
			}
			jssiStep = new ResultCalibrationStep(jssiResults, calibrationStep);
		} else {
			String message="calibrationStepType is not supported";
			throw new InvalidParameterException(message,-1);
		}
		return jssiStep;
	}
	
	/**
	 * Only collimation-error results are converted, copying the horizontal and vertical angles as
	 * doubles; every other result type throws InvalidParameterException with code -1.
	 */
	private static ICalibrationResult toCalibrationResult(ICalibrationResultProxy calibrationResult) {
		ICalibrationResult calibrationResultJSSI;
		CalibrationResultTypeProxy calibrationResultType = calibrationResult.getCalibrationResultType();
		if( CalibrationResultTypeProxy.CRT_CollimationError == calibrationResultType) {
			// The collimation-error helper is called once for each angle, so the proxy cast and
			// getCollimationError both run twice.
			double horizontalCollimationAngle = ICalibrationResultCollimationErrorProxy.getCalibrationResultCollimationError(calibrationResult).getCollimationError().getHorizontalAngle(); 
			double verticalCollaminationAngle = ICalibrationResultCollimationErrorProxy.getCalibrationResultCollimationError(calibrationResult).getCollimationError().getVerticalAngle();
			calibrationResultJSSI = new CollimationErrorCalibrationResult(horizontalCollimationAngle,verticalCollaminationAngle);
		} else {
			String message="calibrationResultType is not supported";
			throw new InvalidParameterException(message,-1);
		}
 		return calibrationResultJSSI;
	}

}
