package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

/**
 * Welvavex 360 target with an id and a check-id mode. Supported modes can be queried.
 */
public interface IWelvavex360Target extends IPrismIdTarget {

    boolean isCheckIdModeSupported(Welvavex360CheckIdMode checkIdMode);

    Collection<Welvavex360CheckIdMode> listSupportedCheckIdModes();
    
	Welvavex360CheckIdMode getCheckIdMode();
	void setCheckIdMode(Welvavex360CheckIdMode checkIdMode);
}
