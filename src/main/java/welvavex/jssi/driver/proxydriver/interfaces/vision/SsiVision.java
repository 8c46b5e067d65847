/*
 * Adapts the proxy-level vision interface to ISsiVision by translating enum values in both
 * directions and wrapping returned proxy objects in adapters. The public cameraInfoMapper pairs
 * each CameraInformation constant with its CameraInformationProxy counterpart, and CameraAdapter
 * also uses it to convert a camera's own info back. All lookups go through the proxy held by the
 * base class. Each camera is wrapped in a CameraAdapter once and then served from a cache in this
 * instance, so repeated getCamera calls for the same constant return the same adapter. Frame
 * decoders are created fresh on every call and are not cached.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.interfaces.vision.camera.CameraAdapter;
import welvavex.jssi.driver.proxydriver.interfaces.vision.decoder.FrameDecoderAdapter;
import welvavex.jssi.driver.proxydriver.wrapped.vision.CameraInformationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.CameraInformationVector;
import welvavex.jssi.driver.proxydriver.wrapped.vision.FrameDecoderTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICameraProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.IFrameDecoderProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ISsiVisionProxy;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.vision.ISsiVision;
import welvavex.jssi.interfaces.vision.camera.CameraInformation;
import welvavex.jssi.interfaces.vision.camera.ICamera;
import welvavex.jssi.interfaces.vision.decoder.FrameDecoderType;
import welvavex.jssi.interfaces.vision.decoder.IFrameDecoder;

public class SsiVision extends SsiInterfaceBase<ISsiVisionProxy> implements ISsiVision
{
	
	/**
	 * Six pairs. listAvailableCameras and CameraAdapter.getCameraInfo use getKeyFor to go from
	 * proxy to public, while hasCamera and getCamera use getValueFor to go from public to proxy. A
	 * constant added to either enum has no translation here until a pair is added.
	 */
	public static final TwoWayMapping<CameraInformation, CameraInformationProxy > cameraInfoMapper = new TwoWayMapping<CameraInformation, CameraInformationProxy>()
    {
		@Override
		public void initMappings()
		{
			addMapping(CameraInformation.Default,  CameraInformationProxy.CI_Default);
			addMapping(CameraInformation.Tele,     CameraInformationProxy.CI_Tele);
			addMapping(CameraInformation.Measure,  CameraInformationProxy.CI_Measure);
			addMapping(CameraInformation.Overview, CameraInformationProxy.CI_Overview);
			addMapping(CameraInformation.Panorama, CameraInformationProxy.CI_Panorama);
			addMapping(CameraInformation.Plummet,  CameraInformationProxy.CI_Plummet);
		}
    };

    /**
     * Replaced with a new list on every listAvailableCameras call, and that same list is what the
     * caller receives, so a later call does not update a list a caller already holds.
     */
    private ArrayList<CameraInformation> cameraInfos;

    /**
     * Keyed by the enum constant's name(), for example "Tele". Entries are never removed, so a
     * cached adapter lives as long as this SsiVision.
     */
    private HashMap<String, ICamera> cameraCache = new HashMap<String, ICamera>();

    public SsiVision (ProxyDriver ProxyDriver)
    {
    	super(ProxyDriver);
    }

    @Override
    public Collection<CameraInformation> listAvailableCameras()
    {
    	cameraInfos = new ArrayList<CameraInformation>();
    	// Walks the native vector by index and converts each entry to its public constant, keeping
    	// the proxy's order. An empty vector yields an empty list.
    	CameraInformationVector cameraInfoVector = proxy.listAvailableCameras();
    	for (int i = 0; i < cameraInfoVector.size(); i++){
    		CameraInformationProxy proxyCameraInfo = cameraInfoVector.get(i);
    		cameraInfos.add(cameraInfoMapper.getKeyFor(proxyCameraInfo));
    	}
        return cameraInfos;
    }
    
    @Override
    public boolean hasCamera(CameraInformation cameraInfo)
    {
    	if(!(cameraInfo instanceof CameraInformation))
			throw new SsiException("Unknown CameraInformation subclass", -1);
		// Translated to the proxy enum before the native side is asked.
		CameraInformationProxy proxyCameraInfo = cameraInfoMapper.getValueFor(cameraInfo);
    	
        return proxy.hasCamera(proxyCameraInfo);
    }

    @Override
    public ICamera getCamera(CameraInformation cameraInfo)
    {
        ICamera camera;
        String key = cameraInfo.name(); 

        // On a hit the earlier adapter is reused without any native call.
        if (cameraCache.containsKey(key))
        {
            camera = cameraCache.get(key);
        }
        else
        {
        	if(!(cameraInfo instanceof CameraInformation))
    			throw new SsiException("Unknown CameraInformation subclass", -1);
        	// On a miss the proxy camera is fetched and wrapped once, then stored so the next call
        	// with the same constant skips the native call.
        	CameraInformationProxy proxyCameraInfo = cameraInfoMapper.getValueFor(cameraInfo);
        	ICameraProxy proxyCamera = proxy.getCamera(proxyCameraInfo);
            camera = wrapCamera(proxyCamera);
            cameraCache.put(key, camera);
        }
        return camera;
    }

    private CameraAdapter wrapCamera(ICameraProxy cameraProxy)
    {
        return new CameraAdapter(cameraProxy);
    }

    @Override
    public IFrameDecoder createFrameDecoder(FrameDecoderType frameDecoderType)
    {
    	// Starts at FDT_UNKNOWN, so any type other than H264 or JPEG reaches the proxy as unknown
    	// instead of being rejected here.
    	FrameDecoderTypeProxy proxyFrameDecoderType = FrameDecoderTypeProxy.FDT_UNKNOWN;
        if (frameDecoderType == FrameDecoderType.FDT_H264)
            proxyFrameDecoderType = FrameDecoderTypeProxy.FDT_H264;
        else if (frameDecoderType == FrameDecoderType.FDT_JPEG)
            proxyFrameDecoderType = FrameDecoderTypeProxy.FDT_JPEG;
        
        IFrameDecoderProxy frameDecoderProxy = proxy.CreateFrameDecoder(proxyFrameDecoderType);
        // A null proxy decoder becomes null for the caller. Otherwise the adapter keeps the
        // caller's original type alongside the proxy.
        return (frameDecoderProxy != null) ? new FrameDecoderAdapter(frameDecoderProxy, frameDecoderType) : null;
    }
}
