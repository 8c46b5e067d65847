/*
 * Adapts the wrapped track light proxy to ISsiTrackLight, translating between the public
 * TrackLightState and the proxy's TrackLightStateProxy through one static two-way table. Getters
 * and the supported-state list map proxy values to public ones, while the setter and the support
 * check map public values to proxy ones. Each begin method runs its blocking counterpart inside an
 * AsyncTask that reports to a callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTrackLightProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackLightStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackLightStateVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.totalstation.ISsiTrackLight;
import welvavex.jssi.interfaces.totalstation.TrackLightState;

public class SsiTrackLight extends SsiInterfaceBase<ISsiTrackLightProxy> implements ISsiTrackLight {

    public SsiTrackLight(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

    /**
     * Two pairs, Off with TLS_Off and On with TLS_On, serve both directions and are shared by all
     * instances.
     */
    private static final TwoWayMapping<TrackLightState, TrackLightStateProxy> trackLightStateMap =
            new TwoWayMapping<TrackLightState, TrackLightStateProxy>() {
        @Override
        public void initMappings() {
            addMapping(TrackLightState.Off, TrackLightStateProxy.TLS_Off);
            addMapping(TrackLightState.On, TrackLightStateProxy.TLS_On);
        }
    };

    @Override
    public boolean isTrackLightStateSupported(TrackLightState state) {
        // The public state is mapped to its proxy value before the proxy is asked, for example On
        // becomes TLS_On.
        return this.proxy.isTrackLightStateSupported(trackLightStateMap.getValueFor(state));
    }

    @Override
    public Collection<TrackLightState> listSupportedTrackLightStates() {
        // Builds a new list in the proxy vector's order, converting each element through the
        // table; an empty vector yields an empty list.
        List<TrackLightState> list = new ArrayList<TrackLightState>();
        TrackLightStateVector vector = this.proxy.listSupportedTrackLightStates();
        for (int i = 0; i < vector.size(); i++) {
            TrackLightState key = trackLightStateMap.getKeyFor(vector.get(i));
            list.add(key);
        }
        return list;
    }

    @Override
    public TrackLightState getTrackLightState() {
        TrackLightStateProxy pProxy = this.proxy.getTrackLightState();
        TrackLightState state = trackLightStateMap.getKeyFor(pProxy);
        return state;
    }

    @Override
    public void beginGetTrackLightState(AsyncCallback<TrackLightState> callback) {
        // No input is needed, so the task state is null.
        new AsyncTask<Void, TrackLightState>(callback, null) {
            @Override
            public TrackLightState doWork(Void state) {
                return doGetTrackLightState(state);
            }

            public TrackLightState doGetTrackLightState(Void state) {
                return SsiTrackLight.this.getTrackLightState();
            }
        }.start();
    }

    @Override
    public void setTrackLightState(TrackLightState trackLightState) {
        // Mapped to the proxy value first, the reverse of the conversion in getTrackLightState.
        TrackLightStateProxy stateProxy = trackLightStateMap.getValueFor(trackLightState);
        this.proxy.setTrackLightState(stateProxy);
    }

    @Override
    public void beginSetTrackLightState(final TrackLightState trackLightState, AsyncCallback<Void> callback) {
        // The requested state is passed as the task's state, so doWork receives it as a
        // TrackLightState and calls setTrackLightState, which does the conversion.
        new AsyncTask<TrackLightState, Void>(callback, trackLightState) {
            @Override
            public Void doWork(TrackLightState state) {
                return doSetTrackLightState(state);
            }

            public Void doSetTrackLightState(TrackLightState state) {
                SsiTrackLight.this.setTrackLightState(state);
                return null;
            }
        }.start();
    }
}
