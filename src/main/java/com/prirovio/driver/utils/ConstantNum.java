/*
 * Holds one shared integer constant, ENTRY_HOME.
 */
package com.prirovio.driver.utils;

public class ConstantNum {
    /*****
     * home
     ******/
    public static final int ENTRY_HOME = 0X1002;
}
