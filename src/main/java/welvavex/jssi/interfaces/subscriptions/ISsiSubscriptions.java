package welvavex.jssi.interfaces.subscriptions;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface to access information about subscriptions.
 */
public interface ISsiSubscriptions extends ISsiInterface
{

  /**
   * Begin request for a subscription item asynchronously.
   * @param type Type of the subscription item.
   * @param callback Callback to notify completion / failure of asynchronous request.
   */
  void beginGetSubscription (SubscriptionType type, AsyncCallback<ISubscription> callback);

  /**
   * Retrieve subscription status.
   * @param type Type of the subscription item.
   * @return Subscription item associated with the specified type
   */
  ISubscription getSubscription (SubscriptionType type);

  /**
   * Check if subscription item is available.
   * @param type Type of the subscription item.
   * @return If the subscription item is present TRUE is returned and FALSE otherwise.
   */
  boolean hasSubscription (SubscriptionType type);

  /**
   * Retrieves the types of subscription items the software supports.
   * @return A collection of supported subscription item types.
   */
  Collection<SubscriptionType> listSupportedSubscriptionTypes ();

}
