/*
 * Empty subclass of BaseResult that adds no fields or behavior.
 */
package com.prirovio.driver.ui.splash.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

public class sadfasf extends BaseResult {
}
