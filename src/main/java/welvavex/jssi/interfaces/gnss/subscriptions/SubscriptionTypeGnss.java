/*
 * GNSS constants of the SubscriptionType family; as enum constants implementing that marker
 * interface, they compare by identity.
 */
package welvavex.jssi.interfaces.gnss.subscriptions;

import welvavex.jssi.interfaces.subscriptions.SubscriptionType;

/**
 * Subscription types of GNSS receivers.
 */
public enum SubscriptionTypeGnss implements SubscriptionType
{
  RTX,
  RTXFast,
  FieldPointRTX,
  RangePointRTX,
  ViewPointRTX,
  xFill
}
