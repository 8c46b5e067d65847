/*
 * Id-carrying prism target with a check-id mode that can be read and set; the supported modes can
 * be checked or listed.
 */
package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

public interface IWelvavexMultiTrackTarget extends IPrismIdTarget {

    boolean isCheckIdModeSupported(WelvavexMultiTrackCheckIdMode checkIdMode);

    Collection<WelvavexMultiTrackCheckIdMode> listSupportedCheckIdModes();
    
	WelvavexMultiTrackCheckIdMode getCheckIdMode();
	
	void setCheckIdMode(WelvavexMultiTrackCheckIdMode checkIdMode);
}
