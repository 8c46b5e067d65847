/*
 * Takes a still image and returns it as an ICapture. The call comes with or without a collection
 * of capture parameters, and each form has a direct version and an AsyncCallback version.
 */
package welvavex.jssi.interfaces.vision.camera;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.vision.captureparameter.ICaptureParameter;
import welvavex.jssi.interfaces.vision.image.ICapture;

public interface ICameraFeatureImage extends ICameraFeature {
	ICapture captureImage();
	ICapture captureImage(Collection<ICaptureParameter> parameters);
	void beginCaptureImage(AsyncCallback<ICapture> callback);
	void beginCaptureImage(Collection<ICaptureParameter> parameters, AsyncCallback<ICapture> callback);
}
