/*
 * Presents an image capture from the wrapped proxy layer through the IImageCapture interface,
 * forwarding each query to an IImageCaptureProxy. Enum values cross the boundary through three
 * static TwoWayMapping tables: getValueFor turns a public enum into its proxy counterpart for
 * outgoing arguments, and getKeyFor turns a proxy value back into the public enum for results.
 * Image properties are fetched as generic proxies and then wrapped in a typed property class
 * chosen by the requested property type. Apart from the proxies it holds, the adapter keeps no
 * state of its own.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision.capture;

import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty.CameraRelativeToTelescopeImageProperty;
import welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty.CameraSpecsImageProperty;
import welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty.IntrinsicCroppingProperty2;
import welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty.IntrinsicDistortionProperty;
import welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty.IntrinsicProperty;
import welvavex.jssi.driver.proxydriver.interfaces.vision.imageproperty.TelescopeRelativeToInstrumentImageProperty;
import welvavex.jssi.driver.proxydriver.wrapped.vision.CaptureTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICaptureProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.IImageCaptureProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.IImagePropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ImageFormatTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ImagePropertyTypeProxy;
import welvavex.jssi.interfaces.vision.image.CaptureType;
import welvavex.jssi.interfaces.vision.image.IImageCapture;
import welvavex.jssi.interfaces.vision.image.ImageFormatType;
import welvavex.jssi.interfaces.vision.property.IImageProperty;
import welvavex.jssi.interfaces.vision.property.ImagePropertyType;

public class ImageCaptureAdapter implements IImageCapture
{
    /**
     * Pairs each of the six public image formats with its proxy constant; getFormat reads it in
     * the proxy-to-public direction, so a format the proxy reports must have an entry here to be
     * translated.
     */
    protected static final TwoWayMapping<ImageFormatType, ImageFormatTypeProxy> imageFormatMap = new TwoWayMapping< ImageFormatType , ImageFormatTypeProxy>()
    {
        @Override
        public void initMappings()
        {
            addMapping(ImageFormatType.Bmp, ImageFormatTypeProxy.IFT_Bmp);
            addMapping(ImageFormatType.Jpeg, ImageFormatTypeProxy.IFT_Jpeg);
            addMapping(ImageFormatType.Raw, ImageFormatTypeProxy.IFT_Raw);
            addMapping(ImageFormatType.RGB_Tiff, ImageFormatTypeProxy.IFT_RGB_Tiff);
            addMapping(ImageFormatType.RgbaPixels32NoHeader, ImageFormatTypeProxy.IFT_RgbaPixels32NoHeader);
            addMapping(ImageFormatType.H264, ImageFormatTypeProxy.IFT_H264);
        }
    };

    /**
     * Eighteen property types are paired here, more than getProperty can wrap; hasProperty and the
     * proxy lookup in getProperty accept all of them.
     */
    protected static final TwoWayMapping<ImagePropertyType, ImagePropertyTypeProxy> imagePropertyMap = new TwoWayMapping< ImagePropertyType, ImagePropertyTypeProxy>()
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
     * Only the Image capture type is paired, so getCaptureType can translate only CT_Image coming
     * from the proxy.
     */
    protected static final TwoWayMapping<CaptureType, CaptureTypeProxy> captureTypeMap = new TwoWayMapping< CaptureType, CaptureTypeProxy>()
    {
        @Override
        public void initMappings()
        {
            addMapping(CaptureType.Image, CaptureTypeProxy.CT_Image);
        }
    };


    /**
     * Set only by the ICaptureProxy constructor; it stays null when the adapter is built straight
     * from an IImageCaptureProxy.
     */
    private ICaptureProxy captureProxy;
    private IImageCaptureProxy imageCaptureProxy;

    public ImageCaptureAdapter(IImageCaptureProxy proxy) {
        imageCaptureProxy = proxy;
    }

    public ImageCaptureAdapter(ICaptureProxy proxy) {
        captureProxy = proxy;
        // Narrows the general capture proxy to its image-capture view; every later call goes
        // through that view, while the original proxy is kept alongside.
        imageCaptureProxy = IImageCaptureProxy.getIImageCapture(captureProxy);
    }

    public int getStream(byte[] buffer)
    {
        // Hands the caller's buffer to the proxy and returns the proxy's int result unchanged; how
        // much of the buffer is filled is up to the proxy.
        return imageCaptureProxy.getStream(buffer);
    }

    public int getWidth()
    {
        // The explicit cast produces the int the interface requires; if the proxy's value is of a
        // wider type, the same cast on getHeight narrows it too.
        return (int) imageCaptureProxy.getWidth();
    }

    public int getHeight()
    {
        return (int) imageCaptureProxy.getHeight();
    }

    public ImageFormatType getFormat()
    {
        // Proxy-to-public lookup: IFT_Jpeg from the proxy comes back as ImageFormatType.Jpeg.
        return imageFormatMap.getKeyFor(imageCaptureProxy.getFormat());
    }

    public long getTimeStamp()
    {
        return imageCaptureProxy.getTimeStamp();
    }

    public boolean hasProperty(ImagePropertyType propertyType)
    {
        // Public-to-proxy lookup: ImagePropertyType.Lens is sent to the proxy as IPT_Lens.
        return imageCaptureProxy.hasProperty(imagePropertyMap.getValueFor(propertyType));
    }

    public IImageProperty getProperty(ImagePropertyType propertyType) {
        // The proxy is asked for the mapped type first; a null reply returns null before any
        // wrapping is attempted.
        IImagePropertyProxy prx = imageCaptureProxy.getProperty(imagePropertyMap.getValueFor(propertyType));
        if (prx == null) {
            return null;
        }

        IImageProperty result = null;
        // Only six types get a typed wrapper, each built from a static IImagePropertyProxy helper
        // that narrows the generic proxy to the kind that wrapper takes. For the other twelve
        // mapped types, such as Brand or Exposure, result stays null, so hasProperty can report
        // true while this method returns null.
        switch (propertyType) {
            case CameraSpecs:
                result = new CameraSpecsImageProperty(IImagePropertyProxy.getImagePropertyCameraSpecs(prx));
                break;
            case Intrinsic:
                result = new IntrinsicProperty(IImagePropertyProxy.getImagePropertyIntrinsic(prx));
                break;
            case IntrinsicImage:
                result = new IntrinsicCroppingProperty2(IImagePropertyProxy.getImagePropertyIntrinsicImage(prx));
                break;
            case Distortion:
                result = new IntrinsicDistortionProperty(IImagePropertyProxy.getImagePropertyIntrinsicDistortion(prx));
                break;
            case CameraRelativeToTelescope:
                result = new CameraRelativeToTelescopeImageProperty(IImagePropertyProxy.getImagePropertyExtrinsicCameraRelativeToTelescope(prx));
                break;
            case TelescopeRelativeToInstrument:
                result = new TelescopeRelativeToInstrumentImageProperty(IImagePropertyProxy.getImagePropertyExtrinsicTelescopeRelativeToInstrument(prx));
                break;
        }
        return result;
    }

    @Override
    public CaptureType getCaptureType() {
        // Translated back through captureTypeMap, whose only pair is Image.
        return captureTypeMap.getKeyFor(imageCaptureProxy.getCaptureType());
    }
}
