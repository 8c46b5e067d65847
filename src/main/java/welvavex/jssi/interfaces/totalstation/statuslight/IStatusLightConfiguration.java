/*
 * Describes one status light by its StatusLightType. Callers list the supported states or check
 * one with isSupported before passing it to setLightState; brightness is a separate int setting.
 */
package welvavex.jssi.interfaces.totalstation.statuslight;

import java.util.Collection;

public interface IStatusLightConfiguration {
	StatusLightType getLightType();
	Collection<StatusLightState> listSupportedStatusLightStates();
	boolean isSupported(StatusLightState state);
	StatusLightState getLightState();
	void setLightState(StatusLightState state);
	int getBrightness();
	void setBrightness(int brightness);
}
