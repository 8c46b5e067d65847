package welvavex.jssi.interfaces.vision.property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The ImagePropertyContainer class holds a set of image properties
 * together with the object they refer to.
 *
 */
public class ImagePropertyContainer {

    private Object reference;
    private List<IImageProperty> imagePropertyList;


    public ImagePropertyContainer(Collection<IImageProperty> imageProperties, Object reference){
        // Copies the given collection, so later changes to the caller's collection do not reach
        // this container. A null collection throws NullPointerException.
        imagePropertyList = new ArrayList<IImageProperty>(imageProperties);
        this.reference = reference;
    }

    /**
     * Checks whether a property of the given type is contained.
     * @param imagePropertyType Type in question
     * @return True if a property of this type exists
     */
    public boolean hasProperty(ImagePropertyType imagePropertyType){

        for(IImageProperty imageProperty:imagePropertyList){
            // Enum constants are singletons, so == is enough to compare types.
            if(imageProperty.getImagePropertyType()==imagePropertyType){
                return true;
            }
        }

        return false;
    }

    /**
     * Adds one entry per property in stored order, so a repeated type appears more than once.
     */
    public Collection<ImagePropertyType> listSupportedPropertyTypes(){
        List<ImagePropertyType> imagePropertyTypes = new ArrayList<ImagePropertyType>();

        for(IImageProperty imageProperty:imagePropertyList){
            imagePropertyTypes.add(imageProperty.getImagePropertyType());
        }

        return imagePropertyTypes;

    }

    /**
     * Returns the first property of the type in stored order, or null when none matches.
     */
    public IImageProperty getProperty(ImagePropertyType imagePropertyType){

        for(IImageProperty imageProperty:imagePropertyList){
            if(imageProperty.getImagePropertyType()==imagePropertyType){
                return imageProperty;
            }
        }

        return null;
    }
}
