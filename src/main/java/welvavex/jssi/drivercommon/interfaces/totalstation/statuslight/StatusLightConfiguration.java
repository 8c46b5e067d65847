/*
 * Status light settings: light type, supported states, current state and brightness. The setters
 * validate before storing and throw SsiException with code -1 on rejection, setLightState checking
 * via isSupported and setBrightness checking the range 0 to 100.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.statuslight;

import java.util.Collection;
import java.util.List;

import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.totalstation.statuslight.IStatusLightConfiguration;
import welvavex.jssi.interfaces.totalstation.statuslight.StatusLightState;
import welvavex.jssi.interfaces.totalstation.statuslight.StatusLightType;

public class StatusLightConfiguration implements IStatusLightConfiguration {
    private StatusLightType lightType;
    private List<StatusLightState> supportedStates;
    private StatusLightState lightState;
    private int brightness;

  public  StatusLightConfiguration(StatusLightType lightType, List<StatusLightState> supportedStates, StatusLightState lightState, int brightness){
        this.lightType = lightType;
        // The caller's list is kept by reference, so later changes to it change what isSupported
        // accepts.
        this.supportedStates = supportedStates;
        // The constructor does not check the initial state or brightness; only the setters
        // validate.
        this.lightState = lightState;
        this.brightness = brightness;
    }


    @Override
    public StatusLightType getLightType() {
        return lightType;
    }

    @Override
    public Collection<StatusLightState> listSupportedStatusLightStates() {
        return supportedStates;
    }

    @Override
    public boolean isSupported(StatusLightState lightState) {
        return supportedStates.contains(lightState);
    }

    @Override
    public StatusLightState getLightState() {
        return lightState;
    }

    @Override
    public void setLightState(StatusLightState value) {
        // A state missing from the supported list, as judged by the list's contains, throws and
        // leaves the current state unchanged.
        if (isSupported(value)){
            lightState = value;
        } else {
            throw new SsiException("LightState is not supported",-1);
        }
    }

    @Override
    public int getBrightness() {
        return brightness;
    }

    @Override
    public void setBrightness(int value) {
        // The bounds are inclusive: 0 and 100 are stored, while -1 or 101 throw and keep the old
        // brightness.
        if (value < 0 || value > 100){
            throw new SsiException("Only values between 0 and 100 allowed for Brightness",-1);
        }
        brightness = value;
    }
}
