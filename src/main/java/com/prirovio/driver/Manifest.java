/*
 * Declares the app's custom permission name as a nested string constant.
 */
package com.prirovio.driver;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.prirovio.driver.permission.JPUSH_MESSAGE";
  }
}
