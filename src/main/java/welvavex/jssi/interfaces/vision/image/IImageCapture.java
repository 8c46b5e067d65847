package welvavex.jssi.interfaces.vision.image;

import welvavex.jssi.interfaces.vision.property.IImageProperty;
import welvavex.jssi.interfaces.vision.property.ImagePropertyType;

/**
 * The IImageCapture interface represents one result of a 'snapshot' capture operation ICaptureFeatureImage.beginCapture
 *
 */
public interface IImageCapture extends ICapture {

    /**
     * Gets the time-stamp of an image capture
     * @return Timestamp
     */
    long getTimeStamp();

    /**
     * Gets the picture height based on the last settings.
     * @return Unit: pixel.
     */
    int getHeight();

    /**
     * Gets the picture width based on the last settings.
     * @return Unit: pixel.
     */
    int getWidth();

    /**
     * Gets the picture format based on the last settings.
     * @return Format.
     */
    ImageFormatType getFormat();

    /**
     * Copies the image-data stream into the provided output buffer.
     * @param buffer The byte stream of the picture.
     * @return The number of bytes filled will be returned. If the buffer is large enough, the number of bytes are the full image length.
     */
    int getStream(byte[] buffer);

    /**
     * Gets the property of this ImageCapture instance by its ImagePropertyType.
     * @param type Type of Property.
     * @return Returns the requested Property of the ImageCapture instance. Returns null if the requested property is not available.
     */
    IImageProperty getProperty(ImagePropertyType type);

    /**
     * Gets whether the ImageCapture object contains the property of the ImageCapture instance by its ImagePropertyType or not.
     * @param type Type of property.
     * @return Returns true if the corresponding ImageCapture contains the property otherwise false.
     */
    boolean hasProperty(ImagePropertyType type);
}
