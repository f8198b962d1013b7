package com.calnevia.indosat.care;

/** Data-binding property ids of this module. Only 0, "_all", is used by its bindings. */
public class BR {
  public static final int _all = 0;
}
