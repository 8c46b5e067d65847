/*
 * Mirrors the internal GSM modem settings of one wrapper correction source: data format, dial
 * command, dial init command and dial-in number. Each setter updates the inherited local field and
 * then writes the same value to the wrapper's GSM settings view. The constructor and release read
 * the wrapper values back through base setters only. Dial-in status listeners go through a
 * registry that wraps each interface listener in a wrapper proxy, which translates the wrapper's
 * dial status into the interface enum before calling the listener.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import android.util.Log;

import com.welvavex.jcontracts.proxy.interfaces.MappingTable;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.DialInStatusUpdateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.GSMModemDialStatusProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceGSMInternalSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IDialInStatusListenerProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.GsmInternalSettings;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.DialInStatusUpdate;
import welvavex.jssi.interfaces.gnss.rtk.GSMModemDialStatus;
import welvavex.jssi.interfaces.gnss.rtk.IDialInStatusListener;

/**
 * GSM internal modem settings mirrored from a wrapper correction source. Setters write through to
 * the wrapper. The constructor and release load the wrapper's current values locally.
 */
public class GSMModemCorrectionSource extends GsmInternalSettings implements ProxyHolder
{
    /**
     * Seven dial states, each interface value paired with its wrapper value. The listener proxy
     * calls mapValueToKey to turn a wrapper status into the interface status.
     */
    private static MappingTable<GSMModemDialStatus,
                                GSMModemDialStatusProxy> dialStatusMapping =
        new MappingTable<GSMModemDialStatus, GSMModemDialStatusProxy>() {
            @Override
            public void fill() {
                add(GSMModemDialStatus.CheckNetWork, GSMModemDialStatusProxy.GSMModem_CheckNetWork);
                add(GSMModemDialStatus.CheckPin, GSMModemDialStatusProxy.GSMModem_CheckPin);
                add(GSMModemDialStatus.Connected, GSMModemDialStatusProxy.GSMModem_Connected);
                add(GSMModemDialStatus.Dialing, GSMModemDialStatusProxy.GSMModem_Dialing);
                add(GSMModemDialStatus.HangingUp, GSMModemDialStatusProxy.GSMModem_HangingUp);
                add(GSMModemDialStatus.Init, GSMModemDialStatusProxy.GSMModem_Init);
                add(GSMModemDialStatus.Prepare, GSMModemDialStatusProxy.GSMModem_Prepare);
            }
        };

    /**
     * Registry whose hooks tie interface listeners to the wrapper. createProxy builds the adapter,
     * and attachProxy and detachProxy add it to or remove it from the GSM settings view of the
     * current source.
     */
    private ListenerRegistry<IDialInStatusListener, IDialInStatusListenerProxy> dialInStatusListeners2 =
    new ListenerRegistry<IDialInStatusListener, IDialInStatusListenerProxy>()
    {

        @Override
        protected IDialInStatusListenerProxy createProxy(final IDialInStatusListener listener)
        {
            return new IDialInStatusListenerProxy() {
                @Override
                public void onDialInStatusChanged(DialInStatusUpdateProxy dialInStatusUpdate) {
                    // Locks on the registry object, so updates delivered to this registry's
                    // proxies run one at a time. Any exception the listener throws is caught and
                    // logged, so it does not return into the wrapper's callback.
                    synchronized(dialInStatusListeners2) {
                        try {
                            // The event's source is the proxy object itself, not this settings
                            // object.
                            listener.onDialInStatusChanged(new DialInStatusUpdate(this,
                                    dialStatusMapping.mapValueToKey(dialInStatusUpdate.getStatus())));
                        } catch (Exception e) {
                            Log.e("IDialInStatusListenerProxy", "IDialInStatusListener threw exception:" + (e.getMessage() != null ? e.getMessage() : ""));
                        }
                    }
                }
            };
        }

        @Override
        protected void attachProxy(IDialInStatusListenerProxy proxy)
        {
            getGSMSettings().addDialInStatusListener(proxy);
        }

        @Override
        protected void detachProxy(IDialInStatusListenerProxy proxy)
        {
            getGSMSettings().removeDialInStatusListener(proxy);
        }
    };

    @Override
    public Object getProxy()
    {
        return getSource();
    }

    private ICorrectionDataSourceProxy source;

    public GSMModemCorrectionSource(ICorrectionDataSourceProxy source)
    {
        // Uses the constructor parameter because the source field is not yet set during
        // super(...). The GSM settings view is passed where listSupportedFormats takes an advanced
        // view.
        super(CorrectionDataFormatMapping.listSupportedFormats(ICorrectionDataSourceProxy.
                getCorrectionDataSourceGSMInternalSettings(source)));
        this.source=source;

        // The base setters store the wrapper's current values without writing them back to it.
        super.setDataFormat(CorrectionDataFormatMapping.getFormatMapping().getKeyFor(getGSMSettings().getDataFormat()));
        super.setDialCommand(getGSMSettings().getDialCommand());
        super.setDialInitCommand(getGSMSettings().getDialInitCommand());
        super.setDialInNumber(getGSMSettings().getDialInNumber());
    }

    public ICorrectionDataSourceProxy getSource() {
        return source;
    }

    /**
     * Fetches the GSM settings view anew on each call; the registry hooks call it too, so they
     * read the source field when they run.
     */
    private ICorrectionDataSourceGSMInternalSettingsProxy getGSMSettings()
    {
        return ICorrectionDataSourceProxy.getCorrectionDataSourceGSMInternalSettings(source);
    }

    @Override
    public void setDataFormat(CorrectionDataFormat dataFormat)
    {
        super.setDataFormat(dataFormat);
        getGSMSettings().setDataFormat(CorrectionDataFormatMapping.getFormatMapping().getValueFor(dataFormat));
    }

    @Override
    public void setDialCommand(String dialCommand)
    {
        super.setDialCommand(dialCommand);
        getGSMSettings().setDialCommand(dialCommand);
    }

    @Override
    public void setDialInitCommand(String dialInitCommand)
    {
        super.setDialInitCommand(dialInitCommand);
        getGSMSettings().setDialInitCommand(dialInitCommand);
    }

    @Override
    public void setDialInNumber(String dialInNumber)
    {
        super.setDialInNumber(dialInNumber);
        getGSMSettings().setDialInNumber(dialInNumber);
    }

    @Override
    public void release() {
        // Does nothing when no source is held. Otherwise it reloads the same four values as the
        // constructor, again through base setters only.
        if (source != null) {
            super.setDataFormat(CorrectionDataFormatMapping.getFormatMapping().getKeyFor(getGSMSettings().getDataFormat()));
            super.setDialCommand(getGSMSettings().getDialCommand());
            super.setDialInitCommand(getGSMSettings().getDialInitCommand());
            super.setDialInNumber(getGSMSettings().getDialInNumber());
        }
    }

    @Override
    public void addDialInStatusListener(IDialInStatusListener dialInStatusListener)
    {
        dialInStatusListeners2.addListener(dialInStatusListener);
    }

    @Override
    public void removeDialInStatusListener(IDialInStatusListener dialInStatusListener)
    {
        dialInStatusListeners2.removeListener(dialInStatusListener);
    }

}
