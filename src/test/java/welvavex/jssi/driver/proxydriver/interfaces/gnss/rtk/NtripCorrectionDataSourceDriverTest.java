/*
 * Tests the NTRIP correction source with a VRS position through a shadow that replaces the native
 * JNI calls. The shadow gives out non-zero handles for the settings views and writes each listener
 * or coordinate call into a shared list. The tests then compare that list with the calls they
 * expect. One test checks that the mount-point callback set by the caller is used.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import welvavex.jssi.driver.proxydriver.wrapped.gnss.CoordinatesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTKConnectionStatusListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.WelvavexSsiGnssJNI;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtk.INTRIPConnectionStatusListener;

/**
 * The NTRIP source with a VRS position, over a native side that hands out its settings views and
 * writes down what it is asked to do with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NtripCorrectionDataSourceDriverTest.ShadowGnssJni.class)
public class NtripCorrectionDataSourceDriverTest {

    /**
     * Robolectric runs these static methods in place of the same-named methods of the JNI class,
     * for every test in this class.
     */
    @Implements(WelvavexSsiGnssJNI.class)
    public static class ShadowGnssJni {
        /**
         * The list is static and shared by all tests, so each test that reads it clears it first.
         */
        static final List<String> calls = new ArrayList<String>();

        @Implementation
        protected static long ICorrectionDataSourceProxy_getCorrectionDataSourceAdvanced(long source, ICorrectionDataSourceProxy source_) {
            // The three getters return 1, a non-zero handle, so the driver gets a settings view it
            // can call into.
            return 1;
        }

        @Implementation
        protected static long ICorrectionDataSourceProxy_getCorrectionDataSourceNTRIPSettings(long source, ICorrectionDataSourceProxy source_) {
            return 1;
        }

        @Implementation
        protected static long ICorrectionDataSourceProxy_getCorrectionDataSourceNTRIPWithVRSPositionSettings(long source, ICorrectionDataSourceProxy source_) {
            return 1;
        }

        @Implementation
        protected static void ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_addConnectionStateListener(long settings, ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy settings_, long listener, IRTKConnectionStatusListenerProxy listener_) {
            // Records only that the call happened; the handles and proxies passed in are ignored.
            calls.add("add listener");
        }

        @Implementation
        protected static void ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_removeConnectionStateListener(long settings, ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy settings_, long listener, IRTKConnectionStatusListenerProxy listener_) {
            calls.add("remove listener");
        }

        @Implementation
        protected static void ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_setCoordinates(long settings, ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy settings_, long coordinates, CoordinatesProxy coordinates_) {
            calls.add("set coordinates");
        }
    }

    /**
     * Built with null; the tests below only reach the shadowed native calls and the callback.
     */
    private final NtripCorrectionDataSourceDriver source = new NtripCorrectionDataSourceDriver(null);

    @Test
    public void aStatusListenerIsAttachedWhenAddedAndDetachedWhenRemoved() {
        // The same listener object goes to both add and remove, so the remove call can match it.
        INTRIPConnectionStatusListener listener = update -> { };
        ShadowGnssJni.calls.clear();
        source.addNTRIPConnectionsStatusListener(listener);
        source.removeNTRIPConnectionsStatusListener(listener);
        // The order matters: the attach must come before the detach.
        assertEquals(List.of("add listener", "remove listener"), ShadowGnssJni.calls);
    }

    @Test
    public void aMountPointRequestReachesTheCallersCallback() {
        // The callback picks the first name in the list, so with ["MP1", "MP2"] the request must
        // return "MP1".
        source.setMountPointRequestCallback(event -> event.getMountPointList().iterator().next());
        assertEquals("MP1", source.requestMountPoint(List.of("MP1", "MP2")));
    }

    @Test
    public void theVrsPositionIsWrittenToTheSource() {
        ShadowGnssJni.calls.clear();
        source.setCoordinates(new Coordinates(0.65, 2.22, 45.0));
        // Only the call is recorded, so the coordinate values are not checked here.
        assertEquals(List.of("set coordinates"), ShadowGnssJni.calls);
    }
}
