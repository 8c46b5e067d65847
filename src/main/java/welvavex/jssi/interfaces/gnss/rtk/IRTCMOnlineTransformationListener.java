package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Listener for online transformation parameters.
 *
 */
public interface IRTCMOnlineTransformationListener {
    /**
     * Called when a new DatumRtcmParametersUpdateEvent is triggered (i.e. when an updated message of type 1021 was received)
     * @param event The updated translation and rotation
     */
    void onDatumRtcmParametersUpdate(DatumRtcmParametersUpdateEvent event);


    /**
     * Called when new grid residuals are received (i.e. when an updated message of type 1022 was received)
     * @param event The received grid residuals
     */
    void onDatumRtcmGridResidualsUpdate(DatumRtcmGridResidualsUpdateEvent event);
}
