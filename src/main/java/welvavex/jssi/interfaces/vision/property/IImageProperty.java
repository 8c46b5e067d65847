package welvavex.jssi.interfaces.vision.property;

/**
 * IImageProperty shall provide the base for capabilities having static information connected to an image capture.
 * Property have read-only values.
 *
 */
public interface IImageProperty {

    /**
     * Gets the Image property Type.
     *
     * @return ImagePropertyType
     */
    ImagePropertyType getImagePropertyType();
}
