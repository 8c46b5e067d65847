/*
 * Status light control: callers check or list the supported light types, create or fetch a
 * configuration, then apply it, with each read and write also offered as a begin call that reports
 * through an AsyncCallback.
 */
package welvavex.jssi.interfaces.totalstation.statuslight;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

public interface ISsiStatusLight extends ISsiInterface {
	
	boolean isSupported(StatusLightType type);

	Collection<StatusLightType> listSupportedStatusLightTypes();
	
	IStatusLightConfiguration createStatusLightConfiguration(StatusLightType type);
	
	IStatusLightConfiguration createStatusLightConfiguration();
	
	IStatusLightConfiguration getStatusLightConfiguration(StatusLightType type);
	
    /**
     * Asynchronous form of the typed getter: the configuration arrives through the callback
     * instead of a return value.
     */
    void beginGetStatusLightConfiguration(StatusLightType type, AsyncCallback<IStatusLightConfiguration> callback);	

	void setStatusLightConfiguration(IStatusLightConfiguration configuration);
	
	void beginSetStatusLightConfiguration(IStatusLightConfiguration configuration, AsyncCallback<Void> callback);
	
}
