/*
 * Exposes the maximum frame rate capture parameter by forwarding each call to an
 * ICaptureParameterFrameRateMaximumProxy, translating between public FrameRateMaximum values and
 * proxy FrameRateProxy constants through a static two-way table. Calls that take a rate map it
 * public-to-proxy before forwarding, and calls that return rates map each one back.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision.captureparameter;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.vision.FrameRateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.FrameRateVector;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICaptureParameterFrameRateMaximumProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICaptureParameterProxy;
import welvavex.jssi.interfaces.vision.captureparameter.CaptureParameterType;
import welvavex.jssi.interfaces.vision.captureparameter.ICaptureParameterFrameRateMaximum;
import welvavex.jssi.interfaces.vision.video.FrameRateMaximum;

public class FrameRateMaximumParameter implements ICaptureParameterFrameRateMaximum
{
    /**
     * Five rates are paired; a rate missing here has no translation in either direction.
     */
    protected static final TwoWayMapping<FrameRateMaximum, FrameRateProxy> frameRateMaximumMap = new TwoWayMapping< FrameRateMaximum, FrameRateProxy>()
    {
        @Override
        public void initMappings()
        {
            addMapping(FrameRateMaximum.Fps05, FrameRateProxy.FR_Fps05);
            addMapping(FrameRateMaximum.Fps10, FrameRateProxy.FR_Fps10);
            addMapping(FrameRateMaximum.Fps15, FrameRateProxy.FR_Fps15);
            addMapping(FrameRateMaximum.Fps20, FrameRateProxy.FR_Fps20);
            addMapping(FrameRateMaximum.Fps25, FrameRateProxy.FR_Fps25);
        }
    };


    private ICaptureParameterFrameRateMaximumProxy proxy;

    public FrameRateMaximumParameter(ICaptureParameterFrameRateMaximumProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public boolean isSupported(FrameRateMaximum frameRateMaximum)
    {
        return proxy.isSupported(frameRateMaximumMap.getValueFor(frameRateMaximum));
    }

    @Override
    public Collection<FrameRateMaximum> listSupportedFrameRates()
    {
        // Copies the proxy's vector into a new ArrayList index by index, mapping each entry back
        // to its public value, so order follows the proxy's vector and an empty vector yields an
        // empty list rather than null.
        Collection<FrameRateMaximum> list = new ArrayList<>();
        FrameRateVector vector = proxy.listSupportedFrameRates();
        for (int i = 0; i < vector.size(); i++)
        {
            list.add(frameRateMaximumMap.getKeyFor(vector.get(i)));
        }
        return list;
    }

    @Override
    public FrameRateMaximum getFrameRateMaximum() {
        FrameRateProxy frameRate = proxy.getFrameRateMaximum();
        return frameRateMaximumMap.getKeyFor(frameRate);
    }

    @Override
    public void setFrameRateMaximum(FrameRateMaximum frameRate) {
        proxy.setFrameRateMaximum(frameRateMaximumMap.getValueFor(frameRate));
    }

    @Override
    public CaptureParameterType getType()
    {
        // A fixed constant, independent of the proxy, so callers can identify this parameter
        // without a proxy call.
        return CaptureParameterType.FrameRateMaximum;
    }

    /**
     * Returned as the base ICaptureParameterProxy type, so code handling any capture parameter can
     * reach the wrapped proxy.
     */
    public ICaptureParameterProxy getProxy() {
        return proxy;
    }
}
