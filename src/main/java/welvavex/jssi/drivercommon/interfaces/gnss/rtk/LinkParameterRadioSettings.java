/*
 * Base for radio link settings that keeps the selected channel id and starts channel scans.
 * beginScanForChannels builds an AsyncTask with the caller's callback and null input, then starts
 * it. The task's doWork reaches the subclass's scanForChannels through scanChannels.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterRadioSettings;
import welvavex.jssi.interfaces.gnss.rtk.IRadioChannel;

public abstract class LinkParameterRadioSettings implements ILinkParameterRadioSettings{

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void beginScanForChannels(AsyncCallback<Collection<IRadioChannel>> callback) {
        AsyncTask<Void, Collection<IRadioChannel>> task = new AsyncTask<Void, Collection<IRadioChannel>>(callback, null) {

            @Override
            public Collection<IRadioChannel> doWork(Void data) {

                // The Void input is ignored; scanChannels only forwards to the abstract
                // scanForChannels.
                return scanChannels(data);
            }
        };
        task.start();
    }

    private Collection<IRadioChannel> scanChannels(Void data) {
        return scanForChannels();
    }

    public abstract Collection<IRadioChannel> scanForChannels();

    /**
     * Zero until setChannelId is called.
     */
    private int channelId;
}
