/*
 * Exposes digital zoom for video by forwarding each call unchanged to an
 * ICaptureParameterVideoDigitalZoomProxy; zoom steps are neither range-checked nor translated
 * here, so getMagnification and setZoomStep pass on whatever int the caller gives and leave
 * validation to the proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision.captureparameter;

import welvavex.jssi.driver.proxydriver.wrapped.vision.ICaptureParameterVideoDigitalZoomProxy;
import welvavex.jssi.interfaces.vision.captureparameter.CaptureParameterType;
import welvavex.jssi.interfaces.vision.captureparameter.ICaptureParameterVideoDigitalZoom;

public class VideoDigitalZoomParameter implements ICaptureParameterVideoDigitalZoom
{
    private ICaptureParameterVideoDigitalZoomProxy proxy;

    public VideoDigitalZoomParameter(ICaptureParameterVideoDigitalZoomProxy proxy)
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
        return CaptureParameterType.VideoDigitalZoom;
    }

    /**
     * Returns the specific proxy type rather than the base ICaptureParameterProxy that some
     * sibling parameters return.
     */
    public ICaptureParameterVideoDigitalZoomProxy getProxy() {
        return proxy;
    }
}
