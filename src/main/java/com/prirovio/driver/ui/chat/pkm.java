package com.prirovio.driver.ui.chat;

/**
 * Empty class with no members and nothing shown refers to it.
 */
public class pkm {}
