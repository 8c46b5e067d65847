package welvavex.jssi.interfaces.subscriptions;

/**
 * A kind of subscription; each sensor family lists its own (e.g. SubscriptionTypeGnss).
 */
public interface SubscriptionType
{
}
