/*
 * Declares an empty public class with no fields or methods.
 */
package com.prirovio.driver.ui.splash;

public class xxz {
}
