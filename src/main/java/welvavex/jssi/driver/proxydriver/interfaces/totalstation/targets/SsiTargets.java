/*
 * Adapts the instrument's target proxy to the public ISsiTargets interface, translating in both
 * directions between public enums and target objects and their proxy counterparts. Five static
 * TwoWayMapping tables pair each public enum constant with one proxy constant: getValueFor
 * converts public to proxy, and getKeyFor converts proxy to public. Reads go through toTarget,
 * which dispatches on the type the proxy reports and builds a matching target object from the
 * values the proxy gives. Writes go through toTargetProxy, which fetches the instrument's proxy
 * for the target's type and copies the settable fields onto it before setTarget hands it back. The
 * begin* methods wrap the blocking calls in AsyncTask, and target-changed listeners are wrapped by
 * a ListenerRegistry whose proxies convert each event with toTarget before calling the user's
 * listener.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTargetsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IntVectorTS;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.Prism360DegreeTargetLockModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.Prism360DegreeTargetLockModeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TargetChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TargetStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TargetTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TargetTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.Welvavex360CheckIdModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.Welvavex360CheckIdModeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.WelvavexMultiTrackCheckIdModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.WelvavexMultiTrackCheckIdModeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.WorkingModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.WorkingModeVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.totalstation.targets.IDirectReflexAdvancedTarget;
import welvavex.jssi.interfaces.totalstation.targets.IDirectReflexHighPowerLaserTarget;
import welvavex.jssi.interfaces.totalstation.targets.IDirectReflexTarget;
import welvavex.jssi.interfaces.totalstation.targets.IPrism360DegreeTarget;
import welvavex.jssi.interfaces.totalstation.targets.IPrismAdvancedTarget;
import welvavex.jssi.interfaces.totalstation.targets.IPrismIdTarget;
import welvavex.jssi.interfaces.totalstation.targets.IPrismWithSizeTarget;
import welvavex.jssi.interfaces.totalstation.targets.ISsiTargets;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;
import welvavex.jssi.interfaces.totalstation.targets.ITargetChangedListener;
import welvavex.jssi.interfaces.totalstation.targets.IWelvavex360MiniTarget;
import welvavex.jssi.interfaces.totalstation.targets.IWelvavex360Target;
import welvavex.jssi.interfaces.totalstation.targets.IWelvavexActiveTrack360Target;
import welvavex.jssi.interfaces.totalstation.targets.IWelvavexMultiTrackMachineControlTarget;
import welvavex.jssi.interfaces.totalstation.targets.IWelvavexMultiTrackTarget;
import welvavex.jssi.interfaces.totalstation.targets.Prism360DegreeTargetLockMode;
import welvavex.jssi.interfaces.totalstation.targets.TargetChangedEvent;
import welvavex.jssi.interfaces.totalstation.targets.TargetState;
import welvavex.jssi.interfaces.totalstation.targets.TargetType;
import welvavex.jssi.interfaces.totalstation.targets.Welvavex360CheckIdMode;
import welvavex.jssi.interfaces.totalstation.targets.WelvavexMultiTrackCheckIdMode;
import welvavex.jssi.interfaces.totalstation.targets.WorkingMode;

/**
 * The proxy field used throughout comes from SsiInterfaceBase; every public method converts its
 * arguments, forwards to that proxy and converts the answer back.
 */
public class SsiTargets extends SsiInterfaceBase<ISsiTargetsProxy> implements ISsiTargets {

    /**
     * Shared by every target type that has a working mode, in both directions. toTargetProxy uses
     * getValueFor, e.g. Autolock to WM_Autolock, while toTarget and toWorkingModeList use
     * getKeyFor, e.g. WM_Searchlock back to Searchlock.
     */
    private static final TwoWayMapping<WorkingMode, WorkingModeProxy> workingModeConverter = new TwoWayMapping<WorkingMode, WorkingModeProxy>() {
        @Override
        public void initMappings() {
            addMapping(WorkingMode.Manual, WorkingModeProxy.WM_Manual);
            addMapping(WorkingMode.Searchlock, WorkingModeProxy.WM_Searchlock);
            addMapping(WorkingMode.Autolock, WorkingModeProxy.WM_Autolock);
        }
    };

    /**
     * Used only with getKeyFor in this class: target state is read from the proxy in toTarget but
     * never written by toTargetProxy, so it is reported to callers and is not a setting they can
     * change.
     */
    private static final TwoWayMapping<TargetState, TargetStateProxy> targetStateConverter = new TwoWayMapping<TargetState, TargetStateProxy>() {
        @Override
        public void initMappings() {
            addMapping(TargetState.Locked, TargetStateProxy.TS_Locked);
            addMapping(TargetState.Unlocked, TargetStateProxy.TS_Unlocked);
        }
    };

    /**
     * Check-id modes for Welvavex360 targets only. WelvavexMultiTrack has its own table with
     * different values, and the two must not be mixed.
     */
    private static final TwoWayMapping<Welvavex360CheckIdMode, Welvavex360CheckIdModeProxy> welvavex360CheckIdModeConverter = new TwoWayMapping<Welvavex360CheckIdMode, Welvavex360CheckIdModeProxy>() {
        @Override
        public void initMappings() {
            addMapping(Welvavex360CheckIdMode.Search, Welvavex360CheckIdModeProxy.TCID_Search);
            addMapping(Welvavex360CheckIdMode.SearchAndMeasure, Welvavex360CheckIdModeProxy.TCID_SearchAndMeasure);
            addMapping(Welvavex360CheckIdMode.Always, Welvavex360CheckIdModeProxy.TCID_Always);
        }
    };

    /**
     * Check-id modes for WelvavexMultiTrack targets. The proxy enum is distinct from the Welvavex360
     * one, so the two tables stay separate.
     */
    private static final TwoWayMapping<WelvavexMultiTrackCheckIdMode, WelvavexMultiTrackCheckIdModeProxy> welvavexMultiTrackCheckIdModeConverter = new TwoWayMapping<WelvavexMultiTrackCheckIdMode, WelvavexMultiTrackCheckIdModeProxy>() {
        @Override
        public void initMappings() {
            addMapping(WelvavexMultiTrackCheckIdMode.Active, WelvavexMultiTrackCheckIdModeProxy.TMTCIM_Active);
            addMapping(WelvavexMultiTrackCheckIdMode.SemiActive, WelvavexMultiTrackCheckIdModeProxy.TMTCIM_SemiActive);
        }
    };

    /**
     * Used only by the Prism360Degree branches: getValueFor when toTargetProxy writes the lock
     * mode, and getKeyFor when toTarget reads the lock mode and its supported list back.
     */
    private static final TwoWayMapping<Prism360DegreeTargetLockMode, Prism360DegreeTargetLockModeProxy> prism360DegreeTargetLockModeConverter = new TwoWayMapping<Prism360DegreeTargetLockMode, Prism360DegreeTargetLockModeProxy>() {
        @Override
        public void initMappings() {
            addMapping(Prism360DegreeTargetLockMode.Active, Prism360DegreeTargetLockModeProxy.PTLM_Active);
            addMapping(Prism360DegreeTargetLockMode.ShortRangeOptimization, Prism360DegreeTargetLockModeProxy.PTLM_ShortRangeOptimization);
        }
    };

    /**
     * Public, unlike the other tables, so it can be reached from outside this class. It pairs all
     * twenty-one types that both converters dispatch on, and isTargetSupported,
     * listSupportedTargetTypes and getTarget all go through it.
     */
    public static final TwoWayMapping<TargetType, TargetTypeProxy> targetTypeConverter = new TwoWayMapping<TargetType, TargetTypeProxy>() {
        @Override
        public void initMappings() {
            addMapping(TargetType.DirectReflex, TargetTypeProxy.TT_DirectReflex);
            addMapping(TargetType.Prism, TargetTypeProxy.TT_Prism);
            addMapping(TargetType.PrismAdvanced, TargetTypeProxy.TT_PrismAdvanced);
            addMapping(TargetType.Welvavex360Passive, TargetTypeProxy.TT_Welvavex360Passive);
            addMapping(TargetType.WelvavexMultiTrackPassive, TargetTypeProxy.TT_WelvavexMultiTrackPassive);
            addMapping(TargetType.PrismFinelock, TargetTypeProxy.TT_PrismFinelock);
            addMapping(TargetType.PrismId, TargetTypeProxy.TT_PrismId);
            addMapping(TargetType.DirectReflexAdvanced, TargetTypeProxy.TT_DirectReflexAdvanced);
            addMapping(TargetType.DirectReflexHighPowerLaser, TargetTypeProxy.TT_DirectReflexHighPowerLaser);
            addMapping(TargetType.PrismFinelockLongRange, TargetTypeProxy.TT_PrismFinelockLongRange);
            addMapping(TargetType.PrismLongRange, TargetTypeProxy.TT_PrismLongRange);
            addMapping(TargetType.Welvavex360Mini, TargetTypeProxy.TT_Welvavex360Mini);
            addMapping(TargetType.Welvavex360, TargetTypeProxy.TT_Welvavex360);
            addMapping(TargetType.WelvavexMultiTrackMachineControl, TargetTypeProxy.TT_WelvavexMultiTrackMachineControl);
            addMapping(TargetType.WelvavexMultiTrack, TargetTypeProxy.TT_WelvavexMultiTrack);
            addMapping(TargetType.PrismWithSize, TargetTypeProxy.TT_PrismWithSize);
            addMapping(TargetType.Cateye360Degree, TargetTypeProxy.TT_Cateye360Degree);
            addMapping(TargetType.CateyeSticker, TargetTypeProxy.TT_CateyeSticker);
            addMapping(TargetType.Prism360Degree, TargetTypeProxy.TT_Prism360Degree);
            addMapping(TargetType.ReflectiveFoilSticker, TargetTypeProxy.TT_ReflectiveFoilSticker);
            addMapping(TargetType.WelvavexActiveTrack360, TargetTypeProxy.TT_WelvavexActiveTrack360);
        }
    };

    /**
     * The listener registry field is set by its initializer, which Java runs only after this super
     * call returns, so the base constructor cannot see it.
     */
    public SsiTargets(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

    @Override
    public void addTargetChangedListener(ITargetChangedListener listener) {
        // The registry's hooks, defined at the end of this class, create the wrapping proxy for a
        // listener and attach it on the instrument side.
        targetChangedListeners.addListener(listener);
    }

    @Override
    public void removeTargetChangedListener(ITargetChangedListener listener) {
        // Mirrors addTargetChangedListener; the registry's detachProxy hook removes the wrapping
        // proxy from the instrument.
        targetChangedListeners.removeListener(listener);
    }

    @Override
    public boolean isTargetSupported(TargetType targetType) {
        // The public type becomes its proxy constant, e.g. PrismId to TT_PrismId, and the
        // instrument's boolean answer is returned unchanged.
        return proxy.isTargetSupported(targetTypeConverter.getValueFor(targetType));
    }

    @Override
    public Collection<TargetType> listSupportedTargetTypes() {
        // The instrument reports supported types as a proxy vector. Each entry is turned back into
        // a public TargetType in the vector's order, so [TT_Prism, TT_DirectReflex] becomes
        // [Prism, DirectReflex]. An empty vector gives an empty list, and a new list is built on
        // each call.
        TargetTypeVector targetTypes = proxy.listSupportedTargetTypes();
        List<TargetType> list = new ArrayList<TargetType>();
        for (int i = 0; i < targetTypes.size(); i++) {
            TargetTypeProxy targetTypeProxy = targetTypes.get(i);
            list.add(targetTypeConverter.getKeyFor(targetTypeProxy));
        }
        return list;
    }

    @Override
    public ITarget getTarget(TargetType targetType) {
        // Trace for PrismId: the type maps to TT_PrismId, and the instrument returns its proxy for
        // that type. toTarget then reads state, working mode, supported modes, id and supported
        // ids from it into a new PrismIdTarget built from the values at call time.
        TargetTypeProxy targetTypeProxy = targetTypeConverter.getValueFor(targetType);
        return toTarget(proxy.getTarget(targetTypeProxy));
    }

    @Override
    public ITarget getCurrentTarget() {
        // Unlike getTarget, the caller does not choose the type here. toTarget dispatches on
        // whatever type the current target proxy reports and throws InvalidParameterException if
        // that type has no branch.
        return toTarget(proxy.getCurrentTarget());
    }

    @Override
    public void beginGetCurrentTarget(AsyncCallback<ITarget> callback) {
        // The null second argument goes with the Void argument type, since fetching the current
        // target needs no input. doWork's return type matches the callback's ITarget.
        new AsyncTask<Void, ITarget>(callback, null) {
            @Override
            public ITarget doWork(Void argument) {
                return fetchCurrentTarget(argument);
            }

            // Ignores its Void argument and runs the blocking getCurrentTarget on whichever thread
            // runs doWork.
            public ITarget fetchCurrentTarget(Void nothing) {
                return SsiTargets.this.getCurrentTarget();
            }
        }.start();
    }

    @Override
    public void setTarget(ITarget target) {
        // toTargetProxy runs first: it fetches the instrument's proxy for the target's type and
        // writes the target's settings onto it. Only then is that proxy passed to setTarget.
        // Fields that the branch for this type does not write keep the values the fetched proxy
        // already had.
        proxy.setTarget(toTargetProxy(target));
    }

    @Override
    public void beginSetTarget(ITarget target, AsyncCallback<Void> callback) {
        // Here the target itself is the AsyncTask argument. doWork receives it and
        // setTargetInBackground runs the blocking setTarget with it, and the Void result is always
        // null.
        new AsyncTask<ITarget, Void>(callback, target) {
            @Override
            public Void doWork(ITarget argument) {
                return setTargetInBackground(argument);
            }

            public Void setTargetInBackground(ITarget target) {
                SsiTargets.this.setTarget(target);
                return null;
            }
        }.start();
    }

    // Fetches the instrument's proxy for the target's type and copies the target's settings onto it.
    private ITargetProxy toTargetProxy(ITarget target) {
        // Assigned in each branch of the chain below; the final else throws instead, so the return
        // never sees an unassigned variable.
        ITargetProxy targetProxy;
        // Each branch checks the target's reported type, casts the target to the interface that
        // carries that type's settings and copies them across. A target whose class lacks that
        // interface throws ClassCastException at the cast, and a null target throws
        // NullPointerException here before any proxy is fetched.
        if (TargetType.DirectReflex == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_DirectReflex);
            boolean laserPointerActive = ((IDirectReflexTarget)target).getLaserPointerActive();
            // Only the laser pointer flag is copied for plain direct reflex targets, through the
            // type-specific view that getDirectReflexTarget gives of the fetched proxy.
            ITargetProxy.getDirectReflexTarget(targetProxy).setLaserPointerActive(laserPointerActive);
        } else if (TargetType.DirectReflexAdvanced == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_DirectReflexAdvanced);
            boolean laserPointerActive = ((IDirectReflexAdvancedTarget)target).getLaserPointerActive();
            ITargetProxy.getDirectReflexAdvancedTarget(targetProxy).setLaserPointerActive(laserPointerActive);
            // Weak-signal use and then the search range minimum and maximum are copied after the
            // laser flag. The range values are passed as given, and nothing here compares them
            // with the limits that toTarget reads through getDRSearchRangeMinLimit and
            // getDRSearchRangeMaxLimit.
            boolean usingWeakSignal = ((IDirectReflexAdvancedTarget)target).isUsingWeakSignal();
            ITargetProxy.getDirectReflexAdvancedTarget(targetProxy).useWeakSignal(usingWeakSignal);
            double minimumDirectReflexRange = ((IDirectReflexAdvancedTarget)target).getDRSearchRangeMin();
            ITargetProxy.getDirectReflexAdvancedTarget(targetProxy).setDRSearchRangeMin(minimumDirectReflexRange);
            double maximumDirectReflexRange = ((IDirectReflexAdvancedTarget)target).getDRSearchRangeMax();
            ITargetProxy.getDirectReflexAdvancedTarget(targetProxy).setDRSearchRangeMax(maximumDirectReflexRange);
        } else if (TargetType.DirectReflexHighPowerLaser == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_DirectReflexHighPowerLaser);
            boolean laserPointerActive = ((IDirectReflexHighPowerLaserTarget)target).getLaserPointerActive();
            // Only the laser pointer flag is written for this type; the laser offset that toTarget
            // reads has no setter call here.
            ITargetProxy.getDirectReflexHighPowerLaserTarget(targetProxy).setLaserPointerActive(laserPointerActive);
        } else if (TargetType.Prism == target.getTargetType()) {
            // Plain prism has no settings to copy, so the fetched proxy is passed through
            // getPrismTarget and returned as is. The finelock and long-range branches below do the
            // same.
            targetProxy = ITargetProxy.getPrismTarget(this.proxy.getTarget(TargetTypeProxy.TT_Prism));
        } else if (TargetType.PrismAdvanced == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_PrismAdvanced);
            WorkingMode workingMode = ((IPrismAdvancedTarget)target).getWorkingMode();
            // The public working mode becomes its proxy constant before it is written, e.g.
            // Searchlock to WM_Searchlock.
            ITargetProxy.getPrismAdvancedTarget(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
        } else if (TargetType.PrismId == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_PrismId);
            WorkingMode workingMode = ((IPrismIdTarget)target).getWorkingMode();
            ITargetProxy.getPrismIdTarget(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
            // The id is copied as given. toTarget reads the accepted ids through
            // listSupportedTargetIds, but this method does not check the id against them.
            int iD = ((IPrismIdTarget)target).getTargetId();
            ITargetProxy.getPrismIdTarget(targetProxy).setTargetId(iD);
        } else if (TargetType.PrismFinelock == target.getTargetType()) {
            targetProxy = ITargetProxy.getPrismFinelockTarget(this.proxy.getTarget(TargetTypeProxy.TT_PrismFinelock));
        } else if (TargetType.PrismLongRange == target.getTargetType()) {
            targetProxy = ITargetProxy.getPrismLongRangeTarget(this.proxy.getTarget(TargetTypeProxy.TT_PrismLongRange));
        } else if (TargetType.PrismFinelockLongRange == target.getTargetType()) {
            targetProxy = ITargetProxy.getPrismFinelockLongRangeTarget(this.proxy.getTarget(TargetTypeProxy.TT_PrismFinelockLongRange));
        } else if (TargetType.Welvavex360Mini == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_Welvavex360Mini);
            // Welvavex360Mini copies working mode and then id, like PrismId but through its own
            // interface and proxy view.
            WorkingMode workingMode = ((IWelvavex360MiniTarget)target).getWorkingMode();
            ITargetProxy.getWelvavex360MiniTarget(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
            int iD = ((IWelvavex360MiniTarget)target).getTargetId();
            ITargetProxy.getWelvavex360MiniTarget(targetProxy).setTargetId(iD);
        } else if (TargetType.Welvavex360Passive == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_Welvavex360Passive);
            // The working mode is read through IPrismAdvancedTarget, so a Welvavex360Passive target
            // must implement that interface as well.
            WorkingMode workingMode = ((IPrismAdvancedTarget)target).getWorkingMode();
            ITargetProxy.getWelvavex360PassiveTarget(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
        } else if (TargetType.Welvavex360 == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_Welvavex360);
            // Welvavex360 writes three settings in order: working mode, target id and check-id
            // mode. The check-id mode goes through welvavex360CheckIdModeConverter, e.g.
            // SearchAndMeasure to TCID_SearchAndMeasure.
            WorkingMode workingMode = ((IWelvavex360Target)target).getWorkingMode();
            ITargetProxy.getWelvavex360Target(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
            int iD = ((IWelvavex360Target)target).getTargetId();
            ITargetProxy.getWelvavex360Target(targetProxy).setTargetId(iD);
            Welvavex360CheckIdMode checkIdMode = ((IWelvavex360Target)target).getCheckIdMode();
            ITargetProxy.getWelvavex360Target(targetProxy).setCheckIdMode(welvavex360CheckIdModeConverter.getValueFor(checkIdMode));
        } else if (TargetType.WelvavexMultiTrackPassive == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_WelvavexMultiTrackPassive);
            // As with Welvavex360Passive, this type's working mode is read through
            // IPrismAdvancedTarget.
            WorkingMode workingMode = ((IPrismAdvancedTarget)target).getWorkingMode();
            ITargetProxy.getWelvavexMultiTrackPassiveTarget(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
        } else if (TargetType.WelvavexMultiTrack == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_WelvavexMultiTrack);
            // Writes the same three settings as Welvavex360, but the check-id mode goes through
            // the MultiTrack table, e.g. SemiActive to TMTCIM_SemiActive.
            WorkingMode workingMode = ((IWelvavexMultiTrackTarget)target).getWorkingMode();
            ITargetProxy.getWelvavexMultiTrackTarget(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
            int iD = ((IWelvavexMultiTrackTarget)target).getTargetId();
            ITargetProxy.getWelvavexMultiTrackTarget(targetProxy).setTargetId(iD);
            WelvavexMultiTrackCheckIdMode checkIdMode = ((IWelvavexMultiTrackTarget)target).getCheckIdMode();
            ITargetProxy.getWelvavexMultiTrackTarget(targetProxy).setCheckIdMode(welvavexMultiTrackCheckIdModeConverter.getValueFor(checkIdMode));
        } else if (TargetType.WelvavexMultiTrackMachineControl == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_WelvavexMultiTrackMachineControl);
            // Machine control writes only working mode and id; this type has no check-id mode
            // here.
            WorkingMode workingMode = ((IWelvavexMultiTrackMachineControlTarget)target).getWorkingMode();
            ITargetProxy.getWelvavexMultiTrackMachineControlTarget(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
            int iD = ((IWelvavexMultiTrackMachineControlTarget)target).getTargetId();
            ITargetProxy.getWelvavexMultiTrackMachineControlTarget(targetProxy).setTargetId(iD);
        } else if (TargetType.PrismWithSize == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_PrismWithSize);
            // Both values are read before either is written. A target that implements
            // IPrismAdvancedTarget but not IPrismWithSizeTarget fails its second cast before the
            // proxy gets a new working mode, so the target must implement both interfaces.
            WorkingMode workingMode = ((IPrismAdvancedTarget)target).getWorkingMode();
            double targetSize = ((IPrismWithSizeTarget)target).getTargetSize();
            ITargetProxy.getPrismWithSizeTarget(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
            ITargetProxy.getPrismWithSizeTarget(targetProxy).setTargetSize(targetSize);
        } else if (TargetType.Cateye360Degree == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_Cateye360Degree);
            // Same read-both-then-write order as PrismWithSize; the cateye sticker and reflective
            // foil sticker branches follow it too.
            WorkingMode workingMode = ((IPrismAdvancedTarget)target).getWorkingMode();
            double targetSize = ((IPrismWithSizeTarget)target).getTargetSize();
            ITargetProxy.getCateye360DegreeTarget(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
            ITargetProxy.getCateye360DegreeTarget(targetProxy).setTargetSize(targetSize);
        } else if (TargetType.CateyeSticker == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_CateyeSticker);
            WorkingMode workingMode = ((IPrismAdvancedTarget)target).getWorkingMode();
            double targetSize = ((IPrismWithSizeTarget)target).getTargetSize();
            ITargetProxy.getCateyeStickerTarget(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
            ITargetProxy.getCateyeStickerTarget(targetProxy).setTargetSize(targetSize);
        } else if (TargetType.Prism360Degree == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_Prism360Degree);
            WorkingMode workingMode = ((IPrismAdvancedTarget)target).getWorkingMode();
            double targetSize = ((IPrismWithSizeTarget)target).getTargetSize();
            ITargetProxy.getPrism360DegreeTarget(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
            ITargetProxy.getPrism360DegreeTarget(targetProxy).setTargetSize(targetSize);
            // The lock mode is read only after working mode and size have been written. If the
            // cast to IPrism360DegreeTarget fails, those two values are already set on the fetched
            // proxy.
            Prism360DegreeTargetLockMode targetLockMode = ((IPrism360DegreeTarget)target).getTargetLockMode();
            ITargetProxy.getPrism360DegreeTarget(targetProxy).setTargetLockMode(prism360DegreeTargetLockModeConverter.getValueFor(targetLockMode));
        } else if (TargetType.ReflectiveFoilSticker == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_ReflectiveFoilSticker);
            WorkingMode workingMode = ((IPrismAdvancedTarget)target).getWorkingMode();
            double targetSize = ((IPrismWithSizeTarget)target).getTargetSize();
            ITargetProxy.getReflectiveFoilStickerTarget(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
            ITargetProxy.getReflectiveFoilStickerTarget(targetProxy).setTargetSize(targetSize);
        } else if (TargetType.WelvavexActiveTrack360 == target.getTargetType()) {
            targetProxy = this.proxy.getTarget(TargetTypeProxy.TT_WelvavexActiveTrack360);
            // ActiveTrack360 copies working mode and target id, like machine control.
            WorkingMode workingMode = ((IWelvavexActiveTrack360Target)target).getWorkingMode();
            ITargetProxy.getWelvavexActiveTrack360Target(targetProxy).setWorkingMode(workingModeConverter.getValueFor(workingMode));
            int iD = ((IWelvavexActiveTrack360Target)target).getTargetId();
            ITargetProxy.getWelvavexActiveTrack360Target(targetProxy).setTargetId(iD);
        } else {
            // Reached for a null type or for any type outside the twenty-one branches above, with
            // error code -1.
            throw new InvalidParameterException("ITurnToParameter not supported", -1);
        }
        return targetProxy;
    }

    /**
     * Builds a public target object from a proxy and picks the class from the type that the proxy
     * itself reports. Each branch reads every value that class's constructor takes, converting
     * enums with getKeyFor and vectors with the to*List helpers. It is static because it uses only
     * the static tables and its argument.
     */
    private static ITarget toTarget(ITargetProxy targetProxy) {
        ITarget target;
        // A null targetProxy throws NullPointerException here, before any branch is chosen.
        TargetTypeProxy targetTypeProxy = targetProxy.getTargetType();
        if (TargetTypeProxy.TT_DirectReflex == targetTypeProxy) {
            boolean laserPointerActive = ITargetProxy.getDirectReflexTarget(targetProxy).getLaserPointerActive();
            target = new DirectReflexTarget(laserPointerActive);
        } else if (TargetTypeProxy.TT_Prism == targetTypeProxy) {
            // Plain prism, finelock and both long-range variants have no values to read, so their
            // objects are built empty.
            target = new PrismTarget();
        } else if (TargetTypeProxy.TT_PrismAdvanced == targetTypeProxy) {
            // Pattern shared by the prism-advanced family: state, current working mode and
            // supported working modes, each converted to public values. For example, a proxy in
            // TS_Locked with WM_Autolock and supported [WM_Manual, WM_Autolock] gives Locked,
            // Autolock and [Manual, Autolock].
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getPrismAdvancedTarget(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getPrismAdvancedTarget(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getPrismAdvancedTarget(targetProxy).listSupportedWorkingModes());
            target = new PrismAdvancedTarget(targetState, workingMode, listSupportedWorkingModes);
        } else if (TargetTypeProxy.TT_PrismId == targetTypeProxy) {
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getPrismIdTarget(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getPrismIdTarget(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getPrismIdTarget(targetProxy).listSupportedWorkingModes());
            // PrismId adds the current id and the supported ids, which toTargetIdList boxes into
            // Integers.
            int iD = ITargetProxy.getPrismIdTarget(targetProxy).getTargetId();
            List<Integer> listSupportedTargetIDs = toTargetIdList(ITargetProxy.getPrismIdTarget(targetProxy).listSupportedTargetIds());
            target = new PrismIdTarget(targetState, workingMode, listSupportedWorkingModes, iD, listSupportedTargetIDs);
        } else if (TargetTypeProxy.TT_Welvavex360Passive == targetTypeProxy) {
            // The passive Welvavex360 and MultiTrack types read the same three values as
            // PrismAdvanced, each through its own view.
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getWelvavex360PassiveTarget(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getWelvavex360PassiveTarget(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getWelvavex360PassiveTarget(targetProxy).listSupportedWorkingModes());
            target = new Welvavex360PassiveTarget(targetState, workingMode, listSupportedWorkingModes);
        } else if (TargetTypeProxy.TT_WelvavexMultiTrackPassive == targetTypeProxy) {
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getWelvavexMultiTrackPassiveTarget(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getWelvavexMultiTrackPassiveTarget(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getWelvavexMultiTrackPassiveTarget(targetProxy).listSupportedWorkingModes());
            target = new WelvavexMultiTrackPassiveTarget(targetState, workingMode, listSupportedWorkingModes);
        } else if (TargetTypeProxy.TT_PrismFinelock == targetTypeProxy) {
            target = new PrismFinelockTarget();
        } else if (TargetTypeProxy.TT_DirectReflexAdvanced == targetTypeProxy) {
            boolean laserPointerActive = ITargetProxy.getDirectReflexAdvancedTarget(targetProxy).getLaserPointerActive();
            boolean usingWeakSignal = ITargetProxy.getDirectReflexAdvancedTarget(targetProxy).isUsingWeakSignal();
            // The two outermost limits are only read here; toTargetProxy writes back just the
            // current minimum and maximum.
            double minimumDirectReflexRangeOutermostLimit = ITargetProxy.getDirectReflexAdvancedTarget(targetProxy).getDRSearchRangeMinLimit();
            double maximumDirectReflexRangeOutermostLimit = ITargetProxy.getDirectReflexAdvancedTarget(targetProxy).getDRSearchRangeMaxLimit();
            double minimumDirectReflexRange = ITargetProxy.getDirectReflexAdvancedTarget(targetProxy).getDRSearchRangeMin();
            double maximumDirectReflexRange = ITargetProxy.getDirectReflexAdvancedTarget(targetProxy).getDRSearchRangeMax();

            // The constructor takes the two flags first, then the two limits, then the current
            // range. All four range values are doubles, so swapping any two would still compile.
            target = new DirectReflexAdvancedTarget(laserPointerActive, usingWeakSignal, minimumDirectReflexRangeOutermostLimit, maximumDirectReflexRangeOutermostLimit, minimumDirectReflexRange, maximumDirectReflexRange);
        } else if (TargetTypeProxy.TT_DirectReflexHighPowerLaser == targetTypeProxy) {
            boolean laserPointerActive = ITargetProxy.getDirectReflexHighPowerLaserTarget(targetProxy).getLaserPointerActive();
            double laserOffset = ITargetProxy.getDirectReflexHighPowerLaserTarget(targetProxy).getLaserOffset();
            target = new DirectReflexHighPowerLaserTarget(laserPointerActive, laserOffset);
        } else if (TargetTypeProxy.TT_PrismFinelockLongRange == targetTypeProxy) {
            target = new PrismFinelockLongRangeTarget();
        } else if (TargetTypeProxy.TT_PrismLongRange == targetTypeProxy) {
            target = new PrismLongRangeTarget();
        } else if (TargetTypeProxy.TT_Welvavex360Mini == targetTypeProxy) {
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getWelvavex360MiniTarget(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getWelvavex360MiniTarget(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getWelvavex360MiniTarget(targetProxy).listSupportedWorkingModes());
            int iD = ITargetProxy.getWelvavex360MiniTarget(targetProxy).getTargetId();
            List<Integer> listSupportedTargetIDs = toTargetIdList(ITargetProxy.getWelvavex360MiniTarget(targetProxy).listSupportedTargetIds());
            target = new Welvavex360MiniTarget(targetState, workingMode, listSupportedWorkingModes, iD, listSupportedTargetIDs);
        } else if (TargetTypeProxy.TT_Welvavex360 == targetTypeProxy) {
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getWelvavex360Target(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getWelvavex360Target(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getWelvavex360Target(targetProxy).listSupportedWorkingModes());
            int iD = ITargetProxy.getWelvavex360Target(targetProxy).getTargetId();
            List<Integer> listSupportedTargetIDs = toTargetIdList(ITargetProxy.getWelvavex360Target(targetProxy).listSupportedTargetIds());
            // Welvavex360 reads the five PrismId values, then the current check-id mode and the
            // supported check-id modes, both converted with the Welvavex360 table.
            Welvavex360CheckIdMode checkIdMode = welvavex360CheckIdModeConverter.getKeyFor(ITargetProxy.getWelvavex360Target(targetProxy).getCheckIdMode());
            List<Welvavex360CheckIdMode> listSupportedCheckIdModes = toWelvavex360CheckIdModeList(ITargetProxy.getWelvavex360Target(targetProxy).listSupportedCheckIdModes());
            target = new Welvavex360Target(targetState, workingMode, listSupportedWorkingModes, iD, listSupportedTargetIDs, checkIdMode, listSupportedCheckIdModes);
        } else if (TargetTypeProxy.TT_WelvavexMultiTrackMachineControl == targetTypeProxy) {
            // Machine control reads the same five values as PrismId and has no check-id modes.
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getWelvavexMultiTrackMachineControlTarget(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getWelvavexMultiTrackMachineControlTarget(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getWelvavexMultiTrackMachineControlTarget(targetProxy).listSupportedWorkingModes());
            int iD = ITargetProxy.getWelvavexMultiTrackMachineControlTarget(targetProxy).getTargetId();
            List<Integer> listSupportedTargetIDs = toTargetIdList(ITargetProxy.getWelvavexMultiTrackMachineControlTarget(targetProxy).listSupportedTargetIds());
            target = new WelvavexMultiTrackMachineControlTarget(targetState, workingMode, listSupportedWorkingModes, iD, listSupportedTargetIDs);
        } else if (TargetTypeProxy.TT_WelvavexMultiTrack == targetTypeProxy) {
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getWelvavexMultiTrackTarget(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getWelvavexMultiTrackTarget(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getWelvavexMultiTrackTarget(targetProxy).listSupportedWorkingModes());
            int iD = ITargetProxy.getWelvavexMultiTrackTarget(targetProxy).getTargetId();
            List<Integer> listSupportedTargetIDs = toTargetIdList(ITargetProxy.getWelvavexMultiTrackTarget(targetProxy).listSupportedTargetIds());
            // Uses the MultiTrack check-id table and its list helper, whose parameter types tie
            // them to the MultiTrack proxy enums rather than the Welvavex360 ones.
            WelvavexMultiTrackCheckIdMode checkIdMode = welvavexMultiTrackCheckIdModeConverter.getKeyFor(ITargetProxy.getWelvavexMultiTrackTarget(targetProxy).getCheckIdMode());
            List<WelvavexMultiTrackCheckIdMode> listSupportedCheckIdModes = toWelvavexMultiTrackCheckIdModeList(ITargetProxy.getWelvavexMultiTrackTarget(targetProxy).listSupportedCheckIdModes());
            target = new WelvavexMultiTrackTarget(targetState, workingMode, listSupportedWorkingModes, iD, listSupportedTargetIDs, checkIdMode, listSupportedCheckIdModes);
        } else if (TargetTypeProxy.TT_PrismWithSize == targetTypeProxy) {
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getPrismWithSizeTarget(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getPrismWithSizeTarget(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getPrismWithSizeTarget(targetProxy).listSupportedWorkingModes());
            // Sized types add the target size as a double after the three prism-advanced values;
            // the two cateye types and reflective foil sticker have the same shape.
            double targetSize = ITargetProxy.getPrismWithSizeTarget(targetProxy).getTargetSize();
            target = new PrismWithSizeTarget(targetState, workingMode, listSupportedWorkingModes, targetSize);
        } else if (TargetTypeProxy.TT_Cateye360Degree == targetTypeProxy) {
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getCateye360DegreeTarget(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getCateye360DegreeTarget(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getCateye360DegreeTarget(targetProxy).listSupportedWorkingModes());
            double targetSize = ITargetProxy.getCateye360DegreeTarget(targetProxy).getTargetSize();
            target = new Cateye360DegreeTarget(targetState, workingMode, listSupportedWorkingModes, targetSize);
        } else if (TargetTypeProxy.TT_CateyeSticker == targetTypeProxy) {
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getCateyeStickerTarget(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getCateyeStickerTarget(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getCateyeStickerTarget(targetProxy).listSupportedWorkingModes());
            double targetSize = ITargetProxy.getCateyeStickerTarget(targetProxy).getTargetSize();
            target = new CateyeStickerTarget(targetState, workingMode, listSupportedWorkingModes, targetSize);
        } else if (TargetTypeProxy.TT_Prism360Degree == targetTypeProxy) {
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getPrism360DegreeTarget(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getPrism360DegreeTarget(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getPrism360DegreeTarget(targetProxy).listSupportedWorkingModes());
            double targetSize = ITargetProxy.getPrism360DegreeTarget(targetProxy).getTargetSize();
            // Prism360Degree adds the current lock mode and the supported lock modes to the
            // sized-type values, both converted through the lock mode table.
            Prism360DegreeTargetLockMode targetLockMode = prism360DegreeTargetLockModeConverter.getKeyFor(ITargetProxy.getPrism360DegreeTarget(targetProxy).getTargetLockMode());
            List<Prism360DegreeTargetLockMode> listSupportedTargetLockModes = toPrism360DegreeTargetLockModeList(ITargetProxy.getPrism360DegreeTarget(targetProxy).listSupportedTargetLockModes());
            target = new Prism360DegreeTarget(targetState, workingMode, listSupportedWorkingModes, targetSize, targetLockMode, listSupportedTargetLockModes);
        } else if (TargetTypeProxy.TT_ReflectiveFoilSticker == targetTypeProxy) {
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getReflectiveFoilStickerTarget(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getReflectiveFoilStickerTarget(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getReflectiveFoilStickerTarget(targetProxy).listSupportedWorkingModes());
            double targetSize = ITargetProxy.getReflectiveFoilStickerTarget(targetProxy).getTargetSize();
            target = new ReflectiveFoilStickerTarget(targetState, workingMode, listSupportedWorkingModes, targetSize);
        } else if (TargetTypeProxy.TT_WelvavexActiveTrack360 == targetTypeProxy) {
            // ActiveTrack360 reads the same five values as PrismId, through its own view.
            TargetState targetState = targetStateConverter.getKeyFor(ITargetProxy.getWelvavexActiveTrack360Target(targetProxy).getState());
            WorkingMode workingMode = workingModeConverter.getKeyFor(ITargetProxy.getWelvavexActiveTrack360Target(targetProxy).getWorkingMode());
            List<WorkingMode> listSupportedWorkingModes = toWorkingModeList(ITargetProxy.getWelvavexActiveTrack360Target(targetProxy).listSupportedWorkingModes());
            int iD = ITargetProxy.getWelvavexActiveTrack360Target(targetProxy).getTargetId();
            List<Integer> listSupportedTargetIDs = toTargetIdList(ITargetProxy.getWelvavexActiveTrack360Target(targetProxy).listSupportedTargetIds());
            target = new WelvavexActiveTrack360Target(targetState, workingMode, listSupportedWorkingModes, iD, listSupportedTargetIDs);
        } else {
            // A proxy that reports a type with no branch above ends here. A new TargetTypeProxy
            // value therefore needs a branch here, another in toTargetProxy and an entry in
            // targetTypeConverter.
            throw new InvalidParameterException("targetProxy is not supported", -1);
        }
        return target;
    }

    /**
     * One registry exists per SsiTargets instance. Its hooks reach the instrument through
     * SsiTargets.this.proxy, and the registry object is also the lock used when events are
     * delivered.
     */
    private ListenerRegistry<ITargetChangedListener, ITargetChangedListenerProxy> targetChangedListeners =
            new ListenerRegistry<ITargetChangedListener, ITargetChangedListenerProxy>() {

        @Override
        protected void detachProxy(ITargetChangedListenerProxy proxy) {
            // Takes a wrapping proxy and removes it from the instrument's listener list; the
            // user's listener object is never handed to the instrument.
            SsiTargets.this.proxy.removeTargetChangedListener(proxy);
        }

        @Override
        protected void attachProxy(ITargetChangedListenerProxy proxy) {
            // Registers the wrapping proxy with the instrument, so that events the instrument
            // raises reach targetChanged below.
            SsiTargets.this.proxy.addTargetChangedListener(proxy);
        }

        @Override
        protected ITargetChangedListenerProxy createProxy(final ITargetChangedListener listener) {
            return new ITargetChangedListenerProxy() {

                @Override
                public void targetChanged(TargetChangedEventProxy event) {
                    // Conversion runs on the calling thread and outside the lock. An
                    // InvalidParameterException that toTarget throws for an unknown type is not
                    // inside the try below, so it goes back to whoever called targetChanged.
                    ITargetProxy targetProxy = event.getTarget();
                    ITarget target = toTarget(targetProxy);
                    TargetChangedEvent targetChangedEvent =
                        new TargetChangedEvent(this, target);
                    // Locking on the registry makes deliveries to all listeners of this adapter
                    // run one at a time, even when events arrive on different threads.
                    synchronized(targetChangedListeners) {
                        try {
                            listener.targetChanged(targetChangedEvent);
                        }
                        catch(Exception e) {
                            // Any Exception from the user's listener is logged under the tag
                            // ITargetChangedListenerProxy and swallowed, so it does not reach the
                            // instrument's callback. A null message is logged as an empty string
                            // after the prefix.
                            Log.e(ITargetChangedListenerProxy.class.getSimpleName(),
                                "ITargetChangedListener threw exception:" + (e.getMessage() == null ? "" : e.getMessage()));
                        }
                    }
                }
            };
        }
    };

    /**
     * Converts proxy working modes to public ones in order; an empty vector gives an empty list.
     * For example, [WM_Manual, WM_Autolock] becomes [Manual, Autolock]. Used by every toTarget
     * branch that reports supported working modes.
     */
    private static List<WorkingMode> toWorkingModeList(WorkingModeVector vector) {
        List<WorkingMode> list = new ArrayList<WorkingMode>();
        for (int i = 0; i < vector.size(); i++) {
            list.add(workingModeConverter.getKeyFor(vector.get(i)));
        }
        return list;
    }

    /**
     * Boxes each int of the vector into an Integer in the same order. No conversion table is
     * involved because ids are plain numbers.
     */
    private static List<Integer> toTargetIdList(IntVectorTS vector) {
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < vector.size(); i++) {
            list.add(vector.get(i));
        }
        return list;
    }

    /**
     * Public so that other classes can convert Welvavex360 check-id vectors with the same table.
     * Order is kept, and an empty vector gives an empty list.
     */
    public static List<Welvavex360CheckIdMode> toWelvavex360CheckIdModeList(Welvavex360CheckIdModeVector vector) {
        List<Welvavex360CheckIdMode> list = new ArrayList<Welvavex360CheckIdMode>();
        for (int i = 0; i < vector.size(); i++) {
            list.add(welvavex360CheckIdModeConverter.getKeyFor(vector.get(i)));
        }
        return list;
    }

    /**
     * As above, but for WelvavexMultiTrack check-id modes, whose table is kept separate from the
     * Welvavex360 one.
     */
    public static List<WelvavexMultiTrackCheckIdMode> toWelvavexMultiTrackCheckIdModeList(WelvavexMultiTrackCheckIdModeVector vector) {
        List<WelvavexMultiTrackCheckIdMode> list = new ArrayList<WelvavexMultiTrackCheckIdMode>();
        for (int i = 0; i < vector.size(); i++) {
            list.add(welvavexMultiTrackCheckIdModeConverter.getKeyFor(vector.get(i)));
        }
        return list;
    }

    /**
     * Same shape as the check-id list helpers but uses the lock mode table, so [PTLM_Active,
     * PTLM_ShortRangeOptimization] becomes [Active, ShortRangeOptimization]. It is public, so it
     * can be reached from outside this class.
     */
    public static List<Prism360DegreeTargetLockMode> toPrism360DegreeTargetLockModeList(Prism360DegreeTargetLockModeVector vector) {
        List<Prism360DegreeTargetLockMode> list = new ArrayList<Prism360DegreeTargetLockMode>();
        for (int i = 0; i < vector.size(); i++) {
            list.add(prism360DegreeTargetLockModeConverter.getKeyFor(vector.get(i)));
        }
        return list;
    }
}
