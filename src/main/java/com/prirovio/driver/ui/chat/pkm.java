/*
 * Declares an empty public class with no fields or methods.
 */
package com.prirovio.driver.ui.chat;

public class pkm {}
