/*
 * Digital video zoom as an int step; getMagnification gives the magnification factor for any step.
 */
package welvavex.jssi.interfaces.vision.captureparameter;

public interface ICaptureParameterVideoDigitalZoom extends ICaptureParameter {
    int getNumberOfSteps();
    int getZoomStep();
    void setZoomStep(int zoomStep);
    double getMagnification(int zoomStep);
}
