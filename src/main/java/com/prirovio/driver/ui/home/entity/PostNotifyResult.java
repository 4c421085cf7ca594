/*
 * Declares no members and only marks a Serializable type.
 */
package com.prirovio.driver.ui.home.entity;

import java.io.Serializable;

public class PostNotifyResult implements Serializable {
}
