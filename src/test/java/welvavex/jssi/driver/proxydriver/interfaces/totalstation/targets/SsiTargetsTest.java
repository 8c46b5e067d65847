/*
 * Tests reading the current target through a shadow of the total-station JNI calls. The shadow
 * reports the target type as a prism-id target, gives out handle 1 for it and returns 7 as its id.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.targets;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IPrismIdTargetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTargetsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TargetTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.WelvavexSsiTotalStationJNI;
import welvavex.jssi.interfaces.totalstation.targets.IPrismIdTarget;

/** Targets of an instrument whose selected target is a prism with id 7. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SsiTargetsTest.ShadowTotalStationJni.class)
public class SsiTargetsTest {

    /**
     * Robolectric runs these in place of the matching static native methods.
     */
    @Implements(WelvavexSsiTotalStationJNI.class)
    public static class ShadowTotalStationJni {
        @Implementation
        protected static int ITargetProxy_getTargetType(long target, ITargetProxy target_) {
            // Reporting TT_PrismId makes the targets object build a prism-id target, which the
            // cast in the test needs.
            return TargetTypeProxy.TT_PrismId.swigValue();
        }

        @Implementation
        protected static long ITargetProxy_getPrismIdTarget(long target, ITargetProxy target_) {
            // Any non-zero handle works here, because the id call that follows is shadowed as
            // well.
            return 1;
        }

        @Implementation
        protected static int IPrismIdTargetProxy_getTargetId(long target, IPrismIdTargetProxy target_) {
            return 7;
        }
    }

    @Test
    public void theCurrentPrismIdTargetIsReadBackWithItsId() {
        SsiTargets targets = new SsiTargets(null);
        // An anonymous subclass of the proxy wraps handle 1; no native call is made, because every
        // call this test reaches is shadowed.
        targets.initialize2(new ISsiTargetsProxy(1, false) { }, null);
        // The cast succeeds only because the shadow reports the prism-id type.
        assertEquals(7, ((IPrismIdTarget) targets.getCurrentTarget()).getTargetId());
    }
}
