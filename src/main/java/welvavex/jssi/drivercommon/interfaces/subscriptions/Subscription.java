/*
 * Holder for a subscription's type, its start and end dates and an option string, all set once in
 * the constructor and returned by the getters.
 */
package welvavex.jssi.drivercommon.interfaces.subscriptions;

import java.util.Date;

import welvavex.jssi.interfaces.subscriptions.ISubscription;
import welvavex.jssi.interfaces.subscriptions.SubscriptionType;

public class Subscription
  implements ISubscription
{
  /**
   * Nothing checks that start comes before end or that any argument is non-null; the Date objects
   * are kept, not copied.
   */
  public Subscription(SubscriptionType subscriptionType, Date start, Date end, String option)
  {
    this.subscriptionType = subscriptionType;
    this.start = start;
    this.end = end;
    this.option = option;
  }

  public SubscriptionType getSubscriptionType()
  {
    return subscriptionType;
  }

  public Date getStart()
  {
    return start;
  }

  public Date getEnd()
  {
    return end;
  }

  public String getOption()
  {
    return option;
  }

  private SubscriptionType subscriptionType;
  private Date start;
  private Date end;
  private String option;
}
