package welvavex.jssi.driver.proxydriver.interfaces.vision.camera;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.interfaces.vision.capture.ImageCaptureAdapter;
import welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty.BaseImageProperty;
import welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty.CameraRelativeToTelescopeImageProperty;
import welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty.CameraSpecsImageProperty;
import welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty.IntrinsicCroppingProperty2;
import welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty.IntrinsicDistortionProperty;
import welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty.IntrinsicProperty;
import welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty.TelescopeRelativeToInstrumentImageProperty;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateChangedEventProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.CaptureParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICameraFeatureVideoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.IImagePropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.IVideoStreamingUpdateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ImagePropertyContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ImagePropertyTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ImagePropertyTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.vision.VideoStreamingUpdateEventProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.StreamingStateChangedEvent;
import welvavex.jssi.interfaces.vision.camera.CameraFeatureType;
import welvavex.jssi.interfaces.vision.camera.ICameraFeatureVideo;
import welvavex.jssi.interfaces.vision.captureparameter.CaptureParameterType;
import welvavex.jssi.interfaces.vision.captureparameter.ICaptureParameter;
import welvavex.jssi.interfaces.vision.property.IImageProperty;
import welvavex.jssi.interfaces.vision.property.ImagePropertyContainer;
import welvavex.jssi.interfaces.vision.property.ImagePropertyType;
import welvavex.jssi.interfaces.vision.video.IVideoStreamingUpdateListener;
import welvavex.jssi.interfaces.vision.video.VideoStreamingUpdateEvent;

public class CameraFeatureVideoAdapter implements ICameraFeatureVideo
{
    private ICameraFeatureVideoProxy cameraFeatureProxy;

    /**
     * Each public listener is wrapped in a proxy that is registered with the camera feature proxy.
     * The field is read when a listener is added, not when this initializer runs, so setting it
     * later in the constructor is enough.
     */
    private ListenerRegistry<IVideoStreamingUpdateListener, IVideoStreamingUpdateListenerProxy> videoStreamingUpdateListeners = new ListenerRegistry<IVideoStreamingUpdateListener, IVideoStreamingUpdateListenerProxy>()
    {
        @Override
        protected void detachProxy(IVideoStreamingUpdateListenerProxy proxy)
        {
            removeProxy(proxy);
        }

        @Override
        protected void attachProxy(IVideoStreamingUpdateListenerProxy proxy)
        {
            addProxy(proxy);
        }

        @Override
        protected IVideoStreamingUpdateListenerProxy createProxy(final IVideoStreamingUpdateListener listener)
        {

            return new IVideoStreamingUpdateListenerProxy()
            {

                @Override
                public void videoStreamigUpdate(VideoStreamingUpdateEventProxy evtProxy)
                {
                    // The capture is wrapped before taking the lock, so building the event never
                    // waits on another listener's delivery.
                    ImageCaptureAdapter meh = new ImageCaptureAdapter(evtProxy.getImageCapture());
                    VideoStreamingUpdateEvent evt = new VideoStreamingUpdateEvent(meh);
                    // Deliveries to all listeners in this registry are serialized on the registry
                    // object, so a slow listener delays the others.
                    synchronized (videoStreamingUpdateListeners)
                    {
                        // A listener's exception is caught and logged here so that it never
                        // reaches the proxy side that raised the event. A null message is logged
                        // as an empty string.
                        try
                        {
                            listener.videoStreamigUpdate(evt);
                        }
                        catch (Exception ex)
                        {
                            Log.e("IVideoStreamingUpdateListenerProxy", "IVideoStreamingUpdateListener threw exception:" + (ex.getMessage() == null ? "" : ex.getMessage()));
                        }
                    }

                }
            };
        }

        protected void addProxy(IVideoStreamingUpdateListenerProxy proxy)
        {
            cameraFeatureProxy.addVideoStreamingUpdateListener(proxy);
        }

        protected void removeProxy(IVideoStreamingUpdateListenerProxy proxy)
        {
            cameraFeatureProxy.removeVideoStreamingUpdateListener(proxy);
        }
    };

    private ListenerRegistry<IStreamingStateChangedListener, IStreamingStateChangedListenerProxy> streamingStateListeners = new ListenerRegistry<IStreamingStateChangedListener, IStreamingStateChangedListenerProxy>()
    {
        @Override
        protected void detachProxy(IStreamingStateChangedListenerProxy proxy)
        {
            removeProxy(proxy);
        }

        @Override
        protected void attachProxy(IStreamingStateChangedListenerProxy proxy)
        {
            addProxy(proxy);
        }

        @Override
        protected IStreamingStateChangedListenerProxy createProxy(final IStreamingStateChangedListener listener)
        {

            return new IStreamingStateChangedListenerProxy()
            {

                @Override
                public void streamingStateChanged(StreamingStateChangedEventProxy stateProxy)
                {
                    // The proxy state is translated with streamingStateLookup rather than
                    // streamingStateMap. Both hold the same four pairs.
                    StreamingState state = streamingStateLookup.getKeyFor(stateProxy.getStreamingState());
                    StreamingStateChangedEvent evt = new StreamingStateChangedEvent(state);

                    // Delivery is serialized on this registry, matching the video update registry
                    // above.
                    synchronized (streamingStateListeners)
                    {
                        // Exceptions from the listener are logged and dropped so that they never
                        // reach the proxy side.
                        try
                        {
                            listener.streamigStateChanged(evt);
                        }
                        catch (Exception ex)
                        {
                            Log.e("IStreamingStateChangedListenerProxy", "IStreamingStateChangedListener threw exception:" + (ex.getMessage() == null ? "" : ex.getMessage()));
                        }
                    }
                }
            };
        }

        protected void addProxy(IStreamingStateChangedListenerProxy proxy)
        {
            cameraFeatureProxy.addStreamingStateChangedListener(proxy);
        }

        protected void removeProxy(IStreamingStateChangedListenerProxy proxy)
        {
            cameraFeatureProxy.removeStreamingStateChangedListener(proxy);
        }
    };

    /**
     * This is a one-to-one table of all eighteen image property types. It covers more types than
     * toImageProperty can convert.
     */
    protected static final TwoWayMapping<ImagePropertyType, ImagePropertyTypeProxy> imagePropertyTypeMap = new TwoWayMapping<ImagePropertyType, ImagePropertyTypeProxy>()
    {
        @Override
        public void initMappings()
        {

            addMapping(ImagePropertyType.Aperture, ImagePropertyTypeProxy.IPT_Aperture);
            addMapping(ImagePropertyType.Brand, ImagePropertyTypeProxy.IPT_Brand);
            addMapping(ImagePropertyType.CalibrationDate, ImagePropertyTypeProxy.IPT_CalibrationDate);
            addMapping(ImagePropertyType.CameraRelativeToTelescope, ImagePropertyTypeProxy.IPT_CameraRelativeToTelescope);
            addMapping(ImagePropertyType.CameraSpecs, ImagePropertyTypeProxy.IPT_CameraSpecs);
            addMapping(ImagePropertyType.Distortion, ImagePropertyTypeProxy.IPT_Distortion);
            addMapping(ImagePropertyType.Exposure, ImagePropertyTypeProxy.IPT_Exposure);
            addMapping(ImagePropertyType.ExposureCompensation, ImagePropertyTypeProxy.IPT_ExposureCompensation);
            addMapping(ImagePropertyType.Intrinsic, ImagePropertyTypeProxy.IPT_Intrinsic);
            addMapping(ImagePropertyType.IntrinsicImage, ImagePropertyTypeProxy.IPT_IntrinsicImage);
            addMapping(ImagePropertyType.IsoSensitivity, ImagePropertyTypeProxy.IPT_IsoSensitivity);
            addMapping(ImagePropertyType.JpegSettings, ImagePropertyTypeProxy.IPT_JpegSettings);
            addMapping(ImagePropertyType.Lens, ImagePropertyTypeProxy.IPT_Lens);
            addMapping(ImagePropertyType.Model, ImagePropertyTypeProxy.IPT_Model);
            addMapping(ImagePropertyType.Orientation, ImagePropertyTypeProxy.IPT_Orientation);
            addMapping(ImagePropertyType.SerialNumber, ImagePropertyTypeProxy.IPT_SerialNumber);
            addMapping(ImagePropertyType.TelescopeRelativeToInstrument, ImagePropertyTypeProxy.IPT_TelescopeRelativeToInstrument);
            addMapping(ImagePropertyType.WhiteBalance, ImagePropertyTypeProxy.IPT_WhiteBalance);

        }
    };

    /**
     * Used by getVideoStreamingState. It holds the same four pairs as streamingStateLookup below.
     */
    protected static final TwoWayMapping<StreamingState, StreamingStateProxy> streamingStateMap = new TwoWayMapping<StreamingState, StreamingStateProxy>()
    {
        @Override
        public void initMappings()
        {
            addMapping(StreamingState.NotStreaming, StreamingStateProxy.SS_NotStreaming);
            addMapping(StreamingState.Starting, StreamingStateProxy.SS_Starting);
            addMapping(StreamingState.Stopping, StreamingStateProxy.SS_Stopping);
            addMapping(StreamingState.Streaming, StreamingStateProxy.SS_Streaming);
        }
    };

    // Separate mapping used by the streaming state change listener proxies
    private static final TwoWayMapping<StreamingState, StreamingStateProxy> streamingStateLookup = new TwoWayMapping<StreamingState, StreamingStateProxy>()
    {
        @Override
        public void initMappings()
        {
            addMapping(StreamingState.NotStreaming, StreamingStateProxy.SS_NotStreaming);
            addMapping(StreamingState.Starting, StreamingStateProxy.SS_Starting);
            addMapping(StreamingState.Stopping, StreamingStateProxy.SS_Stopping);
            addMapping(StreamingState.Streaming, StreamingStateProxy.SS_Streaming);
        }
    };

    /**
     * Creates an instance of the adapter
     *
     * @param proxy the underlying proxy that this instance will adapt calls to
     */
    public CameraFeatureVideoAdapter(ICameraFeatureVideoProxy proxy)
    {
        // Every operation of the adapter, including listener registration, delegates to this
        // proxy.
        cameraFeatureProxy = proxy;
    }

    @Override
    public void addVideoStreamingUpdateListener(IVideoStreamingUpdateListener listener)
    {
        videoStreamingUpdateListeners.addListener(listener);
    }

    @Override
    public void removeVideoStreamingUpdateListener(IVideoStreamingUpdateListener listener)
    {
        videoStreamingUpdateListeners.removeListener(listener);
    }

    @Override
    public void addStreamingStateChangedListener(IStreamingStateChangedListener listener)
    {
        streamingStateListeners.addListener(listener);
    }

    @Override
    public void removeStreamingStateChangedListener(IStreamingStateChangedListener listener)
    {
        streamingStateListeners.removeListener(listener);
    }

    @Override
    public StreamingState getVideoStreamingState()
    {
        StreamingStateProxy stateValue = cameraFeatureProxy.getVideoStreamingState();
        return streamingStateMap.getKeyFor(stateValue);
    }

    @Override
    public Collection<CaptureParameterType> listSupportedCaptureParameterTypes()
    {
        CaptureParameterTypeVector vector = cameraFeatureProxy.listSupportedCaptureParameterTypes();
        List<CaptureParameterType> result = new ArrayList<CaptureParameterType>();

        // Output order follows the proxy vector. Each entry is translated through the capture
        // parameter mapping shared with CameraAdapter.
        for (int i = 0; i < vector.size(); i++)
        {
            CaptureParameterType param = CameraAdapter.captureParameterTypeMapper.getKeyFor(vector.get(i));
            result.add(param);
        }

        return result;
    }

    @Override
    public boolean isSupported(CaptureParameterType param)
    {
        // The public type is translated to its proxy value first, so this check depends on that
        // shared mapping covering the type.
        return cameraFeatureProxy.isSupported(CameraAdapter.captureParameterTypeMapper.getValueFor(param));
    }

    @Override
    public ICaptureParameter createCaptureParameter(CaptureParameterType captureParameterType)
    {
        // The proxy returns the parameter for the mapped type, and CameraAdapter converts
        // it back to the public interface.
        ICaptureParameter captureParameter = CameraAdapter.fromCaptureParameterProxy(cameraFeatureProxy.getCaptureParameter(CameraAdapter.captureParameterTypeMapper.getValueFor(captureParameterType)));

        return captureParameter;
    }

    @Override
    public void startVideo(Collection<ICaptureParameter> params)
    {
        // Parameters are converted into a proxy vector on each call. Nothing is cached between
        // calls.
        cameraFeatureProxy.startVideo(CameraAdapter.toCaptureParameterVector(params));
    }

    @Override
    public void stopVideo()
    {
        cameraFeatureProxy.stopVideo();
    }

    @Override
    public void changeVideo(Collection<ICaptureParameter> params)
    {
        cameraFeatureProxy.changeVideo(CameraAdapter.toCaptureParameterVector(params));
    }

    @Override
    public CameraFeatureType getFeatureType()
    {
        // This is a constant, because this adapter only ever wraps the video feature.
        return CameraFeatureType.Video;
    }

    /**
     * Runs startVideo on an AsyncTask and reports completion through cb. The params are passed
     * through the task constructor and reach doWork as its argument.
     */
    @Override
    public void beginStartVideo(Collection<ICaptureParameter> params, AsyncCallback<Void> cb)
    {
        final AsyncCallback<Void> finalCallback = cb;

        final Collection<ICaptureParameter> finalParamsFinal = params;
        // The doWork parameter shadows the method parameter but receives the same collection
        // through the constructor.
        new AsyncTask<Void, Collection<ICaptureParameter>>(finalCallback, finalParamsFinal)
        {

            @Override
            public Void doWork(Collection<ICaptureParameter> params)
            {
                startVideo(params);
                // The result type is Void, so the callback always receives null as its value.
                return null;
            }

        }.start();
    }

    /**
     * Runs stopVideo on an AsyncTask. The task input is null and doWork ignores it.
     */
    @Override
    public void beginStopVideo(AsyncCallback<Void> cb)
    {
        final AsyncCallback<Void> finalCallback = cb;

        new AsyncTask<Void, Void> (finalCallback, null)
        {

            @Override
            public Void doWork(Void v)
            {
                stopVideo();
                return null;
            }

        }.start();
    }

    /**
     * This is the asynchronous form of changeVideo. The params reach doWork through the task
     * constructor.
     */
    @Override
    public void beginChangeVideo(Collection<ICaptureParameter> params, AsyncCallback<Void> cb)
    {
        final AsyncCallback<Void> finalCallback = cb;

        final Collection<ICaptureParameter> finalParamsFinal = params;

        new AsyncTask<Void, Collection<ICaptureParameter>> (finalCallback, finalParamsFinal)
        {

            @Override
            public Void doWork(Collection<ICaptureParameter> params)
            {
                changeVideo(params);
                return null;
            }

        }.start();
    }

    /**
     * Converts one proxy property into its public wrapper. Only the six types checked below are
     * handled. Any other type, including ones listed in imagePropertyTypeMap such as Aperture or
     * Exposure, raises InvalidParameterException with code -1.
     */
    private static IImageProperty toImageProperty(IImagePropertyProxy proxy)
    {
        BaseImageProperty pi;
        if (proxy.getImagePropertyType() == ImagePropertyTypeProxy.IPT_CameraSpecs)
        {
            pi = new CameraSpecsImageProperty(IImagePropertyProxy.getImagePropertyCameraSpecs(proxy));
        }
        else if (proxy.getImagePropertyType() == ImagePropertyTypeProxy.IPT_Intrinsic)
        {
            pi = new IntrinsicProperty(IImagePropertyProxy.getImagePropertyIntrinsic(proxy));
        }
        else if (proxy.getImagePropertyType() == ImagePropertyTypeProxy.IPT_IntrinsicImage)
        {
            pi = new IntrinsicCroppingProperty2(IImagePropertyProxy.getImagePropertyIntrinsicImage(proxy));
        }
        else if (proxy.getImagePropertyType() == ImagePropertyTypeProxy.IPT_Distortion)
        {
            pi = new IntrinsicDistortionProperty(IImagePropertyProxy.getImagePropertyIntrinsicDistortion(proxy));
        }
        else if (proxy.getImagePropertyType() == ImagePropertyTypeProxy.IPT_CameraRelativeToTelescope)
        {
            pi = new CameraRelativeToTelescopeImageProperty(IImagePropertyProxy.getImagePropertyExtrinsicCameraRelativeToTelescope(proxy));
        }
        else if (proxy.getImagePropertyType() == ImagePropertyTypeProxy.IPT_TelescopeRelativeToInstrument)
        {
            pi = new TelescopeRelativeToInstrumentImageProperty(IImagePropertyProxy.getImagePropertyExtrinsicTelescopeRelativeToInstrument(proxy));
        }
        else
        {
            throw new InvalidParameterException("Property type not supported", -1);
        }
        return pi;
    }

    /**
     * Reads every property type that the returned container reports. One unsupported type makes
     * toImageProperty throw, so the whole call fails and no partial container is returned.
     */
    @Override
    public ImagePropertyContainer getImageCalibration(double nearDistance, double farDistance)
    {
        List<IImageProperty> propList = new ArrayList<IImageProperty>();
        ImagePropertyContainerProxy propContainerProxy = cameraFeatureProxy.getImageCalibration(nearDistance, farDistance);
        ImagePropertyTypeVector types = propContainerProxy.listSupportedPropertyTypes();

        for (int i = 0; i < types.size(); i++)
        {
            IImagePropertyProxy prop = propContainerProxy.getProperty(types.get(i));
            propList.add(toImageProperty(prop));
        }

        // The container keeps the proxy container alongside the converted list.
        return new ImagePropertyContainer(propList, propContainerProxy);
    }
}
