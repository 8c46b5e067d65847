/*
 * Reports and switches the instrument face, converting between the public InstrumentFace values
 * and the wrapped InstrumentFaceProxy values through a static two-way map. Blocking calls go
 * straight to the inherited proxy. Each begin method runs its blocking counterpart inside an
 * AsyncTask that is started immediately and is given the caller's callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiFaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.InstrumentFaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.InstrumentFaceVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.totalstation.face.ISsiFace;
import welvavex.jssi.interfaces.totalstation.face.InstrumentFace;

/**
 * {@link SsiFace Interface} base for getting information and exchanging the instrument face (left face/right face).
 */
public class SsiFace extends SsiInterfaceBase<ISsiFaceProxy> implements ISsiFace {

    /**
     * InstrumentFace mapping
     */
    private static final TwoWayMapping<InstrumentFace, InstrumentFaceProxy> instrumentFaceMap
            = new TwoWayMapping<InstrumentFace, InstrumentFaceProxy>() {
        // Two faces are paired, so Face1 and Face2 are the only values this map converts.
        @Override
        public void initMappings() {
            addMapping(InstrumentFace.Face1, InstrumentFaceProxy.IF_Face1);
            addMapping(InstrumentFace.Face2, InstrumentFaceProxy.IF_Face2);
        }
    };


    /**
     * Creates a new instance
     *
     * @param proxyDriver enclosing driver
     */
    public SsiFace(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }

    @Override
    public boolean isInstrumentFaceSupported(InstrumentFace instrumentFace) {
        // The caller's face is converted to its proxy value before the proxy is asked.
        return proxy.isInstrumentFaceSupported(instrumentFaceMap.getValueFor(instrumentFace));
    }

    @Override
    public Collection<InstrumentFace> listSupportedInstrumentFaces() {
        // Proxy faces are converted in index order into a new list; an empty vector gives an empty
        // list.
        List<InstrumentFace> faces = new ArrayList<InstrumentFace>();

        InstrumentFaceVector proxyFaces = proxy.listSupportedInstrumentFaces();
        for (int i = 0; i < proxyFaces.size(); i++) {
            faces.add(instrumentFaceMap.getKeyFor(proxyFaces.get(i)));
        }

        return faces;
    }

    @Override
    public InstrumentFace getFace() {
        return instrumentFaceMap.getKeyFor(proxy.getFace());
    }

    /*
     * (non-Javadoc)
     *
     * @see welvavex.jssi.interfaces.totalstation.face.ISsiFace#beginGetFace(welvavex.jssi.interfaces.AsyncCallback)
     */
    @Override
    public void beginGetFace(AsyncCallback<InstrumentFace> callback) {
        // The task takes no input, so null fills its parameter slot.
        new AsyncTask<Void, InstrumentFace>(callback, null) {
            @Override
            public InstrumentFace doWork(Void param) {
                return getFace();
            }
        }.start();
    }

    @Override
    public void changeFace() {
        proxy.changeFace();
    }

    /*
     * (non-Javadoc)
     *
     * @see welvavex.jssi.interfaces.totalstation.face.ISsiFace#beginChangeFace(welvavex.jssi.interfaces.AsyncCallback)
     */
    @Override
    public void beginChangeFace(AsyncCallback<Void> callback) {
        new AsyncTask<Void, Void>(callback, null) {
            @Override
            public Void doWork(Void param) {
                // A face change produces no value, so doWork returns null as the Void result once
                // changeFace has finished; an exception from changeFace leaves doWork before that
                // return.
                changeFace();
                return null;
            }
        }.start();
    }


}
