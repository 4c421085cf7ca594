package com.prirovio.driver.view.srl.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Memberless marker annotation, visible only at compile time through its source retention.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MovingStatus {
}
