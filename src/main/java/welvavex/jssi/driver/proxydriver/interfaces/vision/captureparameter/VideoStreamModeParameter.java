/*
 * Exposes the video stream mode capture parameter, forwarding to an
 * ICaptureParameterVideoStreamModeProxy and translating between public VideoStreamMode values and
 * proxy VideoStreamModeProxy constants through a static two-way table. Setters and support checks
 * map public-to-proxy, while getters and the listing map proxy values back.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision.captureparameter;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICaptureParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICaptureParameterVideoStreamModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.VideoStreamModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.VideoStreamModeVector;
import welvavex.jssi.interfaces.vision.captureparameter.CaptureParameterType;
import welvavex.jssi.interfaces.vision.captureparameter.ICaptureParameterVideoStreamMode;
import welvavex.jssi.interfaces.vision.video.VideoStreamMode;

public class VideoStreamModeParameter implements ICaptureParameterVideoStreamMode
{
    /**
     * Two modes are paired, UDP and RTP, each under the same constant name on both sides.
     */
    protected static final TwoWayMapping<VideoStreamMode, VideoStreamModeProxy> videoStreamModeMap = new TwoWayMapping< VideoStreamMode, VideoStreamModeProxy>()
    {
        @Override
        public void initMappings()
        {
            addMapping(VideoStreamMode.VSM_UDP, VideoStreamModeProxy.VSM_UDP);
            addMapping(VideoStreamMode.VSM_RTP, VideoStreamModeProxy.VSM_RTP);
        }
    };

    private ICaptureParameterVideoStreamModeProxy proxy;

    public VideoStreamModeParameter(ICaptureParameterVideoStreamModeProxy proxy)
    {
        this.proxy = proxy;
    }

    @Override
    public boolean isSupported(VideoStreamMode videoStreamMode)
    {
        return proxy.isSupported(videoStreamModeMap.getValueFor(videoStreamMode));
    }

    @Override
    public Collection<VideoStreamMode> listSupportedVideoStreamModes()
    {
        // Builds a fresh list in the proxy vector's index order, mapping each entry back; an empty
        // vector gives an empty list.
        Collection<VideoStreamMode> list = new ArrayList<>();
        VideoStreamModeVector vector = proxy.listSupportedVideoStreamModes();
        for (int i = 0; i < vector.size(); i++)
        {
            list.add(videoStreamModeMap.getKeyFor(vector.get(i)));
        }
        return list;
    }

    @Override
    public VideoStreamMode getVideoStreamMode() {
        // The proxy's current mode is mapped back, so VideoStreamModeProxy.VSM_RTP becomes
        // VideoStreamMode.VSM_RTP.
        VideoStreamModeProxy frameRate = proxy.getVideoStreamMode();
        return videoStreamModeMap.getKeyFor(frameRate);
    }

    @Override
    public void setVideoStreamMode(VideoStreamMode frameRate) {
        // The argument is mapped to its proxy constant before the proxy applies it.
        proxy.setVideoStreamMode(videoStreamModeMap.getValueFor(frameRate));
    }

    @Override
    public CaptureParameterType getType()
    {
        return CaptureParameterType.VideoStreamMode;
    }

    /**
     * Returned as the base ICaptureParameterProxy type so generic parameter code can reach the
     * wrapped proxy.
     */
    public ICaptureParameterProxy getProxy() {
        return proxy;
    }
}
