/*
 * Caps the video frame rate at one FrameRateMaximum value. Callers list or check the supported
 * caps before setting one with setFrameRateMaximum.
 */
package welvavex.jssi.interfaces.vision.captureparameter;

import java.util.Collection;

import welvavex.jssi.interfaces.vision.video.FrameRateMaximum;

public interface ICaptureParameterFrameRateMaximum extends ICaptureParameter {
    Collection<FrameRateMaximum> listSupportedFrameRates();
    boolean isSupported(FrameRateMaximum frameRateMaximum);
    FrameRateMaximum getFrameRateMaximum();
    void setFrameRateMaximum(FrameRateMaximum frameRateMaximum);
}
