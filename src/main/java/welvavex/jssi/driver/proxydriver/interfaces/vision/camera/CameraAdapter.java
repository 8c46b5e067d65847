/*
 * Wraps a single ICameraProxy as an ICamera, translating camera, feature and capture-parameter
 * enums between the public API and the proxy layer. Two mappings live here: featureTypeMapper,
 * used only inside this class, and captureParameterTypeMapper, which is protected so
 * CameraFeatureImageAdapter can convert parameter types. The static helpers convert capture
 * parameters in both directions. CameraFeatureImageAdapter calls them when capturing with
 * parameters and when creating a parameter. Feature adapters are built on first request and cached
 * per feature type, so each CameraAdapter hands out at most one adapter per feature.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision.camera;

import java.util.Collection;
import java.util.HashMap;

import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.interfaces.vision.SsiVision;
import welvavex.jssi.driver.proxydriver.interfaces.vision.captureparameter.FrameRateMaximumParameter;
import welvavex.jssi.driver.proxydriver.interfaces.vision.captureparameter.OpticalZoomParameter;
import welvavex.jssi.driver.proxydriver.interfaces.vision.captureparameter.VideoDigitalZoomParameter;
import welvavex.jssi.driver.proxydriver.interfaces.vision.captureparameter.VideoStreamModeParameter;
import welvavex.jssi.driver.proxydriver.wrapped.vision.CameraFeatureTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.CaptureParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICameraFeatureProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICameraProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICaptureParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICaptureParameterVector;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.vision.camera.CameraFeatureType;
import welvavex.jssi.interfaces.vision.camera.CameraInformation;
import welvavex.jssi.interfaces.vision.camera.ICamera;
import welvavex.jssi.interfaces.vision.camera.ICameraFeature;
import welvavex.jssi.interfaces.vision.captureparameter.CaptureParameterType;
import welvavex.jssi.interfaces.vision.captureparameter.ICaptureParameter;
import welvavex.jssi.interfaces.vision.property.CameraPropertyType;
import welvavex.jssi.interfaces.vision.property.ICameraProperty;

public class CameraAdapter implements ICamera
{
	
	/**
	 * Four feature pairs. hasFeature and getFeature translate through getValueFor before calling
	 * the proxy.
	 */
	private static final TwoWayMapping<CameraFeatureType, CameraFeatureTypeProxy > featureTypeMapper = new TwoWayMapping<CameraFeatureType, CameraFeatureTypeProxy>()
    {
		@Override
		public void initMappings()
		{
			addMapping(CameraFeatureType.Image, CameraFeatureTypeProxy.CFT_Image);
			addMapping(CameraFeatureType.Focus, CameraFeatureTypeProxy.CFT_Focus);
			addMapping(CameraFeatureType.Panorama, CameraFeatureTypeProxy.CFT_Panorama);
			addMapping(CameraFeatureType.Video, CameraFeatureTypeProxy.CFT_Video);
		}
    };
	
	/**
	 * Eleven parameter-type pairs. The public CaptureParameterType enum has further constants,
	 * such as VideoStream, WhiteBalance and TransferType in the switch below, that have no pair
	 * here.
	 */
	protected static final TwoWayMapping<CaptureParameterType, CaptureParameterTypeProxy > captureParameterTypeMapper = new TwoWayMapping<CaptureParameterType, CaptureParameterTypeProxy>()
    {
		@Override
		public void initMappings()
		{
			addMapping(CaptureParameterType.Brightness , CaptureParameterTypeProxy.CPT_Brightness);
			addMapping(CaptureParameterType.Focus , CaptureParameterTypeProxy.CPT_Focus);
			addMapping(CaptureParameterType.Frame , CaptureParameterTypeProxy.CPT_Frame);
			addMapping(CaptureParameterType.FrameRateMaximum , CaptureParameterTypeProxy.CPT_FrameRateMaximum);
			addMapping(CaptureParameterType.ImageFormat , CaptureParameterTypeProxy.CPT_ImageFormat);
			addMapping(CaptureParameterType.ImageResolution , CaptureParameterTypeProxy.CPT_ImageResolution);
			addMapping(CaptureParameterType.OpticalZoom , CaptureParameterTypeProxy.CPT_OpticalZoom);
			addMapping(CaptureParameterType.Sharpness , CaptureParameterTypeProxy.CPT_Sharpness);
			addMapping(CaptureParameterType.VideoDigitalZoom , CaptureParameterTypeProxy.CPT_VideoDigitalZoom);
			addMapping(CaptureParameterType.VideoResolution , CaptureParameterTypeProxy.CPT_VideoResolution);
			addMapping(CaptureParameterType.VideoStreamMode , CaptureParameterTypeProxy.CPT_VideoStreamMode);
		}
    };
    /**
     * Only adapters that were actually built are stored. A null result is not cached, so a later
     * call with the same type asks the proxy again.
     */
    private HashMap<CameraFeatureType, ICameraFeature> featureCache = new HashMap<CameraFeatureType, ICameraFeature>();
    /**
     * Set once by the constructor. Every query and feature lookup delegates to it.
     */
    private ICameraProxy proxy;

    public CameraAdapter(ICameraProxy cameraProxy)
    {
    	proxy = cameraProxy;
    }
    
    /**
     * Only four parameter types carry a proxy object, exposed through getProxy on their adapter
     * classes. Each cast relies on getType agreeing with the concrete class: a parameter reporting
     * OpticalZoom must be an OpticalZoomParameter, or a ClassCastException follows. The listed
     * types without a proxy yield null, and any other enum constant throws
     * InvalidParameterException.
     */
    private static final ICaptureParameterProxy toCaptureParameterProxy(ICaptureParameter captureParameter)
	{
		ICaptureParameterProxy proxy = null;
		switch (captureParameter.getType())
		{
			case Brightness:
			case Frame:
			case Focus:
			case ImageFormat:
			case ImageResolution:
			case Sharpness:
			case VideoResolution:
			case VideoStream:
			case WhiteBalance:
			case TransferType:
				// no proxy for these parameter types
				break;
			case VideoDigitalZoom:
				proxy = ((VideoDigitalZoomParameter)captureParameter).getProxy();
				break; 
			case OpticalZoom:
				proxy = ((OpticalZoomParameter)captureParameter).getProxy();
				break; 
			case FrameRateMaximum:
				proxy = ((FrameRateMaximumParameter)captureParameter).getProxy();
				break; 
			case VideoStreamMode:
				proxy = ((VideoStreamModeParameter)captureParameter).getProxy();
				break;
			default:
				throw new InvalidParameterException("IVideoCaptureParameter is not supported", -1);	
		}
		return proxy;
	}

	/**
	 * Converts in iteration order and calls add once per parameter, even when the converted value
	 * is null for a type without a proxy. An empty collection gives an empty vector.
	 */
	public final static ICaptureParameterVector toCaptureParameterVector(Collection<ICaptureParameter> parameters)
	{
		ICaptureParameterVector vector = new ICaptureParameterVector();
		for (ICaptureParameter captureParameter : parameters)
			vector.add(toCaptureParameterProxy(captureParameter));
		return vector;
	}

    @Override
    public CameraInformation getCameraInfo()
    {
    	// Reads the proxy's camera info and translates it back through the shared mapping in
    	// SsiVision.
    	return SsiVision.cameraInfoMapper.getKeyFor(proxy.getCameraInfo());
    }

    @Override
    public boolean hasProperty(CameraPropertyType cameraPropertyType)
    {
        // TODO : Implement CameraAdapter.hasProperty()
        return false;
    }

    @Override
    public ICameraProperty getProperty(CameraPropertyType cameraPropertyType)
    {
        // TODO : Implement CameraAdapter.getProperty()
        return null;
    }

    @Override
    public boolean hasFeature(CameraFeatureType cameraFeatureType)
    {
    	CameraFeatureTypeProxy proxyCameraFeatureType = featureTypeMapper.getValueFor(cameraFeatureType);
    	return proxy.hasFeature(proxyCameraFeatureType);
    }
    
    /**
     * Inverse of toCaptureParameterProxy for the four convertible types: the proxy type selects a
     * downcast helper on ICaptureParameterProxy, and the matching adapter class wraps the result.
     * Any other proxy type, CPT_Brightness for example, throws InvalidParameterException. Because
     * of this, createCaptureParameter only succeeds for zoom, frame-rate and stream-mode
     * parameters.
     */
    public final static ICaptureParameter fromCaptureParameterProxy(ICaptureParameterProxy proxy)
	{
		CaptureParameterTypeProxy proxyType = proxy.getType();
		ICaptureParameter parameter;
		if (CaptureParameterTypeProxy.CPT_VideoDigitalZoom == proxyType)
		{
			parameter = new VideoDigitalZoomParameter(ICaptureParameterProxy.GetCaptureParameterVideoDigitalZoom(proxy));
		}
		else if (CaptureParameterTypeProxy.CPT_OpticalZoom == proxyType)
		{
			parameter = new OpticalZoomParameter(ICaptureParameterProxy.GetCaptureParameterOpticalZoom(proxy));
		}
		else if (CaptureParameterTypeProxy.CPT_FrameRateMaximum == proxyType)
		{
			parameter = new FrameRateMaximumParameter(ICaptureParameterProxy.GetCaptureParameterFrameRateMaximum(proxy));
		}
		else if (CaptureParameterTypeProxy.CPT_VideoStreamMode == proxyType)
		{
			parameter = new VideoStreamModeParameter(ICaptureParameterProxy.GetCaptureParameterVideoStreamMode(proxy));
		}
		else
		{
			throw new InvalidParameterException("captureParameterProxy is not supported", -1);
		}
		return parameter;
	}
    
    @Override
    public ICameraFeature getFeature(CameraFeatureType cameraFeatureType)
    {
        ICameraFeature cameraFeature = null;
        // A cache hit returns the adapter built earlier without asking the proxy.
        if (featureCache.containsKey(cameraFeatureType))
        {
            cameraFeature = featureCache.get(cameraFeatureType);
        }
        else
        {
        	CameraFeatureTypeProxy proxyCameraFeatureType = featureTypeMapper.getValueFor(cameraFeatureType);
            ICameraFeatureProxy cameraFeatureProxy = proxy.getFeature(proxyCameraFeatureType);
            // A null proxy feature is returned straight away and leaves the cache untouched.
            if (cameraFeatureProxy == null)
            {
                return null;
            }
                        
            // Image and Video get typed adapters through the proxy's downcast helpers. Panorama
            // and Focus leave cameraFeature null, so the method returns null for them even when
            // the proxy supplied a feature.
            switch (cameraFeatureType)
            {
                case Image:
                	cameraFeature = new CameraFeatureImageAdapter(ICameraFeatureProxy.GetCameraFeatureImage(cameraFeatureProxy));
                    break;
                case Video:
                    cameraFeature =  new CameraFeatureVideoAdapter(ICameraFeatureProxy.GetCameraFeatureVideo(cameraFeatureProxy));
                    break;
                case Panorama:
                    // TODO : Implement CameraAdapter.getFeature() Panorama
                    break;
                case Focus:
                    // TODO : Implement CameraAdapter.getFeature() Focus
                    break;
            }
            if (cameraFeature != null) {
                featureCache.put(cameraFeatureType, cameraFeature);
            }
        }

        return cameraFeature;
    }
}
