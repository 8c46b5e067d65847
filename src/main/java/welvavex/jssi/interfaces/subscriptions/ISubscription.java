package welvavex.jssi.interfaces.subscriptions;

import java.util.Date;

/**
 * Interface provides access to get information of the subscription.
 */
public interface ISubscription
{
  /**
   * Last date of the subscription.
   * @return Date of subscription end.
   * If the end is not used NULL is returned
   */
  Date getEnd ();

  /**
   * Additional properties corresponding to the subscription.
   * @return Additional subscription options.
   * If subscription has no options an empty string is returned.
   */
  String getOption ();

  /**
   * First date of subscription.
   * @return Date of subscription start.
   * If the start is not used null is returned
   */
  Date getStart ();

  /**
   * Data type or service of the subscription.
   * @return Type of the subscription item.
   */
  SubscriptionType getSubscriptionType ();

}
