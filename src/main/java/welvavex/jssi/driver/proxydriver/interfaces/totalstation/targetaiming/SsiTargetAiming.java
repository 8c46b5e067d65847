/*
 * Adapts the public target-aiming interface to the wrapped proxy layer. It translates parameter
 * types between the two enum families with TwoWayMapping tables and converts parameter objects in
 * both directions. Reads go through a proxy call and then fromProxy, which turns a proxy parameter
 * into a local TargetAimingParameterLostTargetFollowTime. Writes go through toProxy, which first
 * fetches the device's current proxy parameter of the same type and then overwrites its value
 * before sending it back. LostTargetFollowTime is the only type either mapper knows, so the
 * conversions throw InvalidParameterException for anything else.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targetaiming;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTargetAimingProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetAimingParameterLostTargetFollowTimeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetAimingParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TargetAimingParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TargetAimingParameterTypeVector;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.totalstation.targetaiming.ISsiTargetAiming;
import welvavex.jssi.interfaces.totalstation.targetaiming.ITargetAimingParameter;
import welvavex.jssi.interfaces.totalstation.targetaiming.TargetAimingParameterType;

public class SsiTargetAiming extends SsiInterfaceBase<ISsiTargetAimingProxy> implements ISsiTargetAiming {
    /**
     * Maps the public LostTargetFollowTime type to its proxy constant; getValueFor converts
     * outgoing types and getKeyFor converts types reported by the proxy.
     */
    private static final TwoWayMapping<TargetAimingParameterType, TargetAimingParameterTypeProxy> parameterTypeMapper = new TwoWayMapping<TargetAimingParameterType, TargetAimingParameterTypeProxy>() {
        @Override
        public void initMappings() {
            addMapping(TargetAimingParameterType.LostTargetFollowTime, TargetAimingParameterTypeProxy.TAPT_LostTargetFollowTime);
        }
    };

    /**
     * Holds the same single pair as parameterTypeMapper and is used only when translating the list
     * returned by listSupportedParameterTypes.
     */
    private static final TwoWayMapping<TargetAimingParameterType, TargetAimingParameterTypeProxy> proxyTypeMapper = new TwoWayMapping<TargetAimingParameterType, TargetAimingParameterTypeProxy>() {
        @Override
        public void initMappings() {
            addMapping(TargetAimingParameterType.LostTargetFollowTime, TargetAimingParameterTypeProxy.TAPT_LostTargetFollowTime);
        }
    };

    public SsiTargetAiming(ProxyDriver proxy) {
        super(proxy);
    }

    /**
     * @return Returns a list of supported parameter types.
     */
    @Override
    public Collection<TargetAimingParameterType> listSupportedParameterTypes() {
        List<TargetAimingParameterType> result = new ArrayList<>();

        // Converts each proxy entry by index into the public enum, keeping the proxy's order; an
        // empty vector yields an empty list.
        TargetAimingParameterTypeVector proxyResult = proxy.listSupportedParameterTypes();
        for (int i = 0; i < proxyResult.size(); i++) {
            result.add(proxyTypeMapper.getKeyFor(proxyResult.get(i)));
        }
        return result;
    }

    /**
     * @param parameterType Parameter type to query.
     * @return Returns true if TargetAimingParameterType parameterType is
     * supported. Returns false otherwise.
     */
    @Override
    public boolean isSupported(TargetAimingParameterType parameterType) {
        return proxy.isSupported(parameterTypeMapper.getValueFor(parameterType));
    }

    /**
     * Returns the target aiming parameter of the specified
     * TargetAimingParameterType.
     *
     * @param parameterType Parameter type to query.
     * @return Returns the parameter for the specified TargetAimingParameterType.
     */
    @Override
    public ITargetAimingParameter getTargetAimingParameter(TargetAimingParameterType parameterType) {
        // The proxy returns a generic parameter, so fromProxy inspects its type and builds the
        // matching public object.
        ITargetAimingParameterProxy targetAimingParameterProxy = proxy.getTargetAimingParameter(parameterTypeMapper.getValueFor(parameterType));
        return fromProxy(targetAimingParameterProxy);
    }

    /**
     * Sets a parameter value of the type specified in
     * ITargetAimingParameter::Type.
     *
     * @param parameter Parameter that shall be changed.
     */
    @Override
    public void setTargetAimingParameter(ITargetAimingParameter parameter) {
        // toProxy itself queries the device for the current parameter before this set call, so
        // each set makes two proxy calls.
        proxy.setTargetAimingParameter(toProxy(parameter));
    }

    private static ITargetAimingParameter fromProxy(ITargetAimingParameterProxy targetAimingParameterProxy) {
        // Only one supported case at the moment.
        if (TargetAimingParameterType.LostTargetFollowTime == parameterTypeMapper.getKeyFor(targetAimingParameterProxy.Type()))
        {
            ITargetAimingParameterLostTargetFollowTimeProxy lostTargetFollowTime = ITargetAimingParameterProxy.getTargetAimingParameterLostTargetFollowTime(targetAimingParameterProxy);
            double time = lostTargetFollowTime.getLostTargetFollowTime();
            return new TargetAimingParameterLostTargetFollowTime(time);
        }
        // Reached when the proxy reports a type that has no branch above.
        throw new InvalidParameterException("ITargetAimingParameterProxy not supported for mapping", -1);
    }

    private ITargetAimingParameterProxy toProxy(ITargetAimingParameter iParameter) {
        // Starts from the device's existing parameter of that type, because the proxy object to
        // send is obtained from the proxy rather than constructed here.
        ITargetAimingParameterProxy parameterProxy = proxy.getTargetAimingParameter(parameterTypeMapper.getValueFor(iParameter.Type()));

        if (TargetAimingParameterType.LostTargetFollowTime == iParameter.Type()) {
            ITargetAimingParameterLostTargetFollowTimeProxy lostTargetFollowTimeProxy = ITargetAimingParameterProxy.getTargetAimingParameterLostTargetFollowTime(parameterProxy);
            // This cast requires the caller to pass this package's
            // TargetAimingParameterLostTargetFollowTime whenever Type() reports
            // LostTargetFollowTime.
            TargetAimingParameterLostTargetFollowTime lostTargetFollowTime = (TargetAimingParameterLostTargetFollowTime) iParameter;
            lostTargetFollowTimeProxy.setLostTargetFollowTime(lostTargetFollowTime.getLostTargetFollowTime());
            return parameterProxy;
        } else {
            throw new InvalidParameterException("JoystickTurn is not supported for mapping", -1);
        }
    }
}
