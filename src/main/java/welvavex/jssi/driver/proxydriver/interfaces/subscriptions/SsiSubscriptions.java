/*
 * Reports which correction subscriptions an instrument supports and holds. A static two-way map
 * translates between the public SubscriptionType values and the wrapped SubscriptionTypeProxy
 * values. Queries convert the caller's type before asking the inherited proxy, and results are
 * converted back to public types. getSubscription copies the proxy's subscription into a new
 * Subscription, and beginGetSubscription runs that same lookup inside an AsyncTask that is given
 * the caller's callback.
 */
package welvavex.jssi.driver.proxydriver.interfaces.subscriptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiSubscriptionsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISubscriptionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SubscriptionTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SubscriptionTypeVector;
import welvavex.jssi.drivercommon.interfaces.subscriptions.Subscription;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.gnss.subscriptions.SubscriptionTypeGnss;
import welvavex.jssi.interfaces.subscriptions.ISsiSubscriptions;
import welvavex.jssi.interfaces.subscriptions.ISubscription;
import welvavex.jssi.interfaces.subscriptions.SubscriptionType;

public class SsiSubscriptions extends SsiInterfaceBase<ISsiSubscriptionsProxy> implements ISsiSubscriptions {

    /**
     * Only the six GNSS types listed are paired; the map is static, so every instance shares it.
     */
    private static final TwoWayMapping<SubscriptionType, SubscriptionTypeProxy> subscriptionTypeMap
            = new TwoWayMapping<SubscriptionType, SubscriptionTypeProxy>() {
        @Override
        public void initMappings() {
            addMapping(SubscriptionTypeGnss.RTX, SubscriptionTypeProxy.SubscriptionType_RTX);
            addMapping(SubscriptionTypeGnss.RTXFast, SubscriptionTypeProxy.SubscriptionType_RTXFast);
            addMapping(SubscriptionTypeGnss.FieldPointRTX, SubscriptionTypeProxy.SubscriptionType_FieldPointRTX);
            addMapping(SubscriptionTypeGnss.RangePointRTX, SubscriptionTypeProxy.SubscriptionType_RangePointRTX);
            addMapping(SubscriptionTypeGnss.ViewPointRTX, SubscriptionTypeProxy.SubscriptionType_ViewPointRTX);
            addMapping(SubscriptionTypeGnss.xFill, SubscriptionTypeProxy.SubscriptionType_xFill);
        }
    };

    /**
     * Creates a new instance
     *
     * @param proxyDriver enclosing driver
     */
    public SsiSubscriptions(ProxyDriver proxyDriver) {
        super(proxyDriver);
    }


    @Override
    public Collection<SubscriptionType> listSupportedSubscriptionTypes() {
        // Each element of the proxy vector is converted in index order into a new list; an empty
        // vector gives an empty list.
        List<SubscriptionType> subscriptionTypes = new ArrayList<SubscriptionType>();

        SubscriptionTypeVector proxySubscriptionTypeVector = proxy.listSupportedSubscriptionTypes();

        for (int i = 0; i < proxySubscriptionTypeVector.size(); i++) {
            subscriptionTypes.add(subscriptionTypeMap.getKeyFor(proxySubscriptionTypeVector.get(i)));
        }

        return subscriptionTypes;
    }


    @Override
    public boolean hasSubscription(SubscriptionType subscriptionType) {
        return proxy.hasSubscription(subscriptionTypeMap.getValueFor(subscriptionType));
    }

    @Override
    public ISubscription getSubscription(SubscriptionType subscriptionType) {
        // The proxy's answer may be null, and in that case null is returned instead of a
        // Subscription.
        ISubscriptionProxy proxySubscription = proxy.getSubscription(subscriptionTypeMap.getValueFor(subscriptionType));
        // The type is read back from the proxy subscription rather than reused from the argument.
        // Start and end are multiplied by 1000 because Date takes milliseconds since the epoch, so
        // a start of 1,700,000 becomes 1,700,000,000 ms. The long literal keeps the product in
        // long arithmetic if the getters return int.
        return proxySubscription != null ?
                new Subscription(subscriptionTypeMap.getKeyFor(proxySubscription.getSubscriptionType()), new Date(proxySubscription.getStart() * 1000L), new Date(proxySubscription.getEnd() * 1000L), proxySubscription.getOption()) :
                null;
    }

    @Override
    public void beginGetSubscription(SubscriptionType subscriptionType, AsyncCallback<ISubscription> callback) {
        // The requested type is handed to the task as its parameter and arrives back as doWork's
        // argument; the task is started at once and this method returns without waiting.
        new AsyncTask<SubscriptionType, ISubscription>(callback, subscriptionType) {
            @Override
            public ISubscription doWork(SubscriptionType subscriptionType) {
                return getSubscription(subscriptionType);
            }
        }.start();
    }

}
