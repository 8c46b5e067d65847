package welvavex.jssi.interfaces.totalstation.serviceinfo;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * The {@link ISsiServiceInfo} interface offers to communicate
 * information about built-in services.
 */
public interface ISsiServiceInfo extends ISsiInterface {
    /**
     * Get {@link IServiceInfo} data.
     *
     * @param tServiceInfo Class of service information to be retrieved.
     */
    public <TServiceInfo extends IServiceInfo> TServiceInfo getInfo(
            Class<TServiceInfo> tServiceInfo);

    /**
     * Get {@link IServiceInfo} data asynchronously.
     *
     * @param tServiceInfo  Class of service information to be retrieved.
     * @param async         A callback that will notify
     *                      the application when the asynchronous task is completed.
     */
    public <TServiceInfo extends IServiceInfo> void beginGetInfo(
            Class<TServiceInfo> tServiceInfo, AsyncCallback<TServiceInfo> async);
}
