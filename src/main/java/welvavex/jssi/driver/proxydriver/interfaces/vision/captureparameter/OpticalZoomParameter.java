/*
 * Exposes optical zoom control by passing every call straight through to an
 * ICaptureParameterOpticalZoomProxy with no translation or checks, so the valid zoom-step range,
 * and any error on a bad step, come from the proxy; getNumberOfSteps reports how many steps it
 * offers.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision.captureparameter;

import welvavex.jssi.driver.proxydriver.wrapped.vision.ICaptureParameterOpticalZoomProxy;
import welvavex.jssi.interfaces.vision.captureparameter.CaptureParameterType;
import welvavex.jssi.interfaces.vision.captureparameter.ICaptureParameterOpticalZoom;

public class OpticalZoomParameter implements ICaptureParameterOpticalZoom
{
    private ICaptureParameterOpticalZoomProxy proxy;

    public OpticalZoomParameter(ICaptureParameterOpticalZoomProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public double getMagnification(int zoomStep) {
        return proxy.getMagnification(zoomStep);
    }

    @Override
    public int getNumberOfSteps() {
        return proxy.getNumberOfSteps();
    }

    @Override
    public int getZoomStep() {
        return proxy.getZoomStep();
    }

    @Override
    public void setZoomStep(int zoomStep) {
        proxy.setZoomStep(zoomStep);
    }

    @Override
    public CaptureParameterType getType() {
        // Fixed type tag, answered without consulting the proxy.
        return CaptureParameterType.OpticalZoom;
    }

    public ICaptureParameterOpticalZoomProxy getProxy() {
        return proxy;
    }
}
