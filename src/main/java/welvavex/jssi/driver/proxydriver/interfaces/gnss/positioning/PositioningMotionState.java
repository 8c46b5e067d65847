/*
 * Motion-state parameter that mirrors each state change onto a native positioning-parameter proxy.
 * A static two-way table translates between the public MotionState values and their proxy
 * counterparts.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IPositioningParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.MotionStateProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.positioning.MotionStateParameter;
import welvavex.jssi.interfaces.gnss.positioning.MotionState;

public class PositioningMotionState extends MotionStateParameter implements ProxyHolder {

	private IPositioningParameterProxy parameterProxy;

	private static final TwoWayMapping<MotionState, MotionStateProxy> motionStates = new TwoWayMapping<MotionState, MotionStateProxy>() {

		@Override
		public void initMappings() {
			addMapping( MotionState.Roving, MotionStateProxy.MS_Roving );
			addMapping( MotionState.Static , MotionStateProxy.MS_Static  );
		}
	};

	@Override
	public void release() {
	}

	@Override
	public Object getProxy() {
		return getParameterProxy();
	}

	public PositioningMotionState(IPositioningParameterProxy parameterProxy){
		this.parameterProxy = parameterProxy;

		// Calls the base setter rather than the override, so Roving becomes the local default
		// without writing anything to the proxy while it is being constructed.
		super.setState(MotionState.Roving);
	}

	@Override
	public void setState(MotionState state){
		// The local state is recorded before the proxy is written, so the base value is already
		// updated even if the proxy call below throws.
		super.setState(state);
		IPositioningParameterProxy.getPositioningParameterMotionState(parameterProxy).setState(motionStates.getValueFor(state));
	}

	public IPositioningParameterProxy getParameterProxy() {
		return parameterProxy;
	}

}
