/*
 * Three tracker kinds, defined as constants only, with no behavior.
 */
package com.welbenor.kredihesaplama;

public enum TrackerType
{
  APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}
