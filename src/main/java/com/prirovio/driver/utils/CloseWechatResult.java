/*
 * Empty Serializable type with no fields or behavior.
 */
package com.prirovio.driver.utils;

import java.io.Serializable;

public class CloseWechatResult implements Serializable {
}
