/*
 * Exposes a camera's image feature by wrapping ICameraFeatureImageProxy, translating
 * capture-parameter types and values through the mapping and static helpers in CameraAdapter.
 * Synchronous captures call the proxy and pass its result through wrapCapture. The asynchronous
 * variants start an AsyncTask whose doWork calls back into this instance's synchronous
 * captureImage methods, so both paths share the same conversion. Instances are created and cached
 * by CameraAdapter.getFeature.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision.camera;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.vision.capture.ImageCaptureAdapter;
import welvavex.jssi.driver.proxydriver.wrapped.vision.CaptureParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.CaptureParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.vision.CaptureTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICameraFeatureImageProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICaptureParameterVector;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICaptureProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.vision.camera.CameraFeatureType;
import welvavex.jssi.interfaces.vision.camera.ICameraFeatureImage;
import welvavex.jssi.interfaces.vision.captureparameter.CaptureParameterType;
import welvavex.jssi.interfaces.vision.captureparameter.ICaptureParameter;
import welvavex.jssi.interfaces.vision.image.ICapture;

public class CameraFeatureImageAdapter  implements ICameraFeatureImage
{
    private ICameraFeatureImageProxy proxy;

    public CameraFeatureImageAdapter(ICameraFeatureImageProxy featureImageProxy)
    {
    	proxy = featureImageProxy;
    }

    @Override
    public Collection<CaptureParameterType> listSupportedCaptureParameterTypes()
    {
    	// Keeps the proxy's order, mapping each proxy type back to its public constant.
    	CaptureParameterTypeVector vector = proxy.listSupportedCaptureParameterTypes();
    	List<CaptureParameterType> parameterTypes = new ArrayList<CaptureParameterType>();
    	for (int i = 0; i < vector.size(); i++)
    		parameterTypes.add(CameraAdapter.captureParameterTypeMapper.getKeyFor(vector.get(i)));
    	return parameterTypes;
    }

    @Override
    public boolean isSupported(CaptureParameterType captureParameterType)
    {
    	CaptureParameterTypeProxy proxyCaptureParameterType = CameraAdapter.captureParameterTypeMapper.getValueFor(captureParameterType);
        return proxy.isSupported(proxyCaptureParameterType);
    }

    @Override
    public CameraFeatureType getFeatureType()
    {
        // Fixed, because CameraAdapter builds this adapter only for the Image feature.
        return CameraFeatureType.Image;
    }

    @Override
    public ICapture captureImage()
    {
        return wrapCapture(proxy.captureImage());
    }

    @Override
    public ICapture captureImage(Collection<ICaptureParameter> parameters)
    {
    	// Parameters whose type has no proxy object reach the native call as null entries in the
    	// vector.
    	ICaptureParameterVector proxyParameters = CameraAdapter.toCaptureParameterVector(parameters);
        return wrapCapture(proxy.captureImage(proxyParameters));
    }

    @Override
    public ICaptureParameter createCaptureParameter(CaptureParameterType captureParameterType)
    {
    	CaptureParameterTypeProxy proxyCaptureParameterType = CameraAdapter.captureParameterTypeMapper.getValueFor(captureParameterType);
    	// Fetches the proxy's parameter object for that type and wraps it. Only the four types
    	// that fromCaptureParameterProxy handles come back; any other type throws
    	// InvalidParameterException.
    	return CameraAdapter.fromCaptureParameterProxy(proxy.getCaptureParameter(proxyCaptureParameterType));
    }

    @Override
    public void beginCaptureImage(AsyncCallback<ICapture> captureImageAsyncCallback)
    {
        // The null second argument is the task's input. doWork ignores it and runs the
        // parameterless captureImage.
        new AsyncTask<Void, ICapture>(captureImageAsyncCallback, null)
        {
            @Override
            public ICapture doWork(Void input)
            {
            	return captureImageNow(input);
            }

            public ICapture captureImageNow(Void input)
            {
                return CameraFeatureImageAdapter.this.captureImage();
            }
        }.start();
    }

    @Override
    public void beginCaptureImage(final Collection<ICaptureParameter> parameters, AsyncCallback<ICapture> captureImageAsyncCallback)
    {
        // parameters is handed to the task as its input, and doWork forwards whatever input it
        // receives to captureImage(Collection). The vector conversion therefore happens on the
        // task's work path.
        new AsyncTask<Collection<ICaptureParameter>, ICapture>(captureImageAsyncCallback, parameters)
        {
            @Override
            public ICapture doWork(Collection<ICaptureParameter> input)
            {
            	return captureImageWithParameters(input);
            }

            public ICapture captureImageWithParameters(Collection<ICaptureParameter> input)
            {
                return CameraFeatureImageAdapter.this.captureImage(input);
            }
        }.start();
    }
    
    /**
     * Only image captures are wrapped. A capture of any other CaptureTypeProxy reaches the caller
     * as null.
     */
    private final static ICapture wrapCapture(ICaptureProxy proxy)
	{
		ICapture capture = null;
		if (proxy.getCaptureType() == CaptureTypeProxy.CT_Image)
			capture = new ImageCaptureAdapter(proxy);
		return capture;
	}
}
