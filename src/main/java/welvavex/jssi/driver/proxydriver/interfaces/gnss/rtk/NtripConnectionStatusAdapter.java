/*
 * Adapts NTRIP connection status listeners to the proxy layer's RTK connection status listener
 * interface. For each domain listener, createProxy returns a wrapper that converts the proxy
 * status to the matching GPRSNTRIPStartStatus through statusMap and delivers a new
 * NTRIPConnectionStatusUpdate. Deliveries through all wrappers of one adapter are serialized on
 * the adapter instance. An exception thrown by a domain listener is logged and does not reach the
 * proxy side.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import android.util.Log;

import com.welvavex.jcontracts.proxy.interfaces.MappingTable;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.GPRSNtripStartStatusProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTKConnectionStatusListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RTKConnectionStatusUpdateProxy;
import welvavex.jssi.interfaces.gnss.rtk.GPRSNTRIPStartStatus;
import welvavex.jssi.interfaces.gnss.rtk.INTRIPConnectionStatusListener;
import welvavex.jssi.interfaces.gnss.rtk.NTRIPConnectionStatusUpdate;

public abstract class NtripConnectionStatusAdapter extends ListenerRegistry<INTRIPConnectionStatusListener, IRTKConnectionStatusListenerProxy> {

    @Override
    protected IRTKConnectionStatusListenerProxy createProxy(INTRIPConnectionStatusListener listener){
        return wrapListener((INTRIPConnectionStatusListener) listener);
    }

    /**
     * Twelve status pairs, each domain status with its proxy counterpart; wrapListener reads it
     * from proxy value to domain key.
     */
    private static MappingTable<GPRSNTRIPStartStatus, GPRSNtripStartStatusProxy> statusMap = new MappingTable<GPRSNTRIPStartStatus, GPRSNtripStartStatusProxy>(){
        @Override
        public void fill() {
            add(GPRSNTRIPStartStatus.CheckPin, GPRSNtripStartStatusProxy.GPRSNTRIP_CheckPin);
            add(GPRSNTRIPStartStatus.CheckPPP, GPRSNtripStartStatusProxy.GPRSNTRIP_CheckPPP);
            add(GPRSNTRIPStartStatus.GetSourceTable, GPRSNtripStartStatusProxy.GPRSNTRIP_GetSourceTable);
            add(GPRSNTRIPStartStatus.GetSourceTableCount, GPRSNtripStartStatusProxy.GPRSNTRIP_GetSourceTableCount);
            add(GPRSNTRIPStartStatus.InitNTRIP, GPRSNtripStartStatusProxy.GPRSNTRIP_InitNTRIP);
            add(GPRSNTRIPStartStatus.InitPPP, GPRSNtripStartStatusProxy.GPRSNTRIP_InitPPP);
            add(GPRSNTRIPStartStatus.NTRIPRunning, GPRSNtripStartStatusProxy.GPRSNTRIP_NTRIPRunning);
            add(GPRSNTRIPStartStatus.PPPRunning, GPRSNtripStartStatusProxy.GPRSNTRIP_PPPRunning);
            add(GPRSNTRIPStartStatus.Prepare, GPRSNtripStartStatusProxy.GPRSNTRIP_Prepare);
            add(GPRSNTRIPStartStatus.StartNTRIP, GPRSNtripStartStatusProxy.GPRSNTRIP_StartNTRIP);
            add(GPRSNTRIPStartStatus.StartPPP, GPRSNtripStartStatusProxy.GPRSNTRIP_StartPPP);
            add(GPRSNTRIPStartStatus.WaitCorrectiondata, GPRSNtripStartStatusProxy.GPRSNTRIP_WaitCorrectiondata);
        }
    };

    protected IRTKConnectionStatusListenerProxy wrapListener(final INTRIPConnectionStatusListener listener)
    {
        return new IRTKConnectionStatusListenerProxy(){
            @Override
            public void onConnectionStateChanged(RTKConnectionStatusUpdateProxy NTRIPConnectionStatusUpdate){
                // Locks the enclosing adapter, not the wrapper, so two wrappers from the same
                // adapter never deliver at the same time.
                synchronized (NtripConnectionStatusAdapter.this)
                {
                    try{
                        // Here this is the wrapper object, which becomes the source of the update
                        // handed to the domain listener.
                        listener.onConnectionaStatusChange(new NTRIPConnectionStatusUpdate(this, statusMap.mapValueToKey(NTRIPConnectionStatusUpdate.getStatus())));
                    } catch (Exception ex) {
                        // A null exception message is logged as an empty string rather than the
                        // text null.
                        Log.e("INTRIPConnectionStatusListenerProxy", "INTRIPConnectionsStatusListener threw exception:" + (ex.getMessage() == null ? "" : ex.getMessage()));
                    }
                }
            }
        };
    }
}
