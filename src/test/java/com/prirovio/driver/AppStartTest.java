/*
 * Checks that the application Robolectric creates is the manifest's AppAplication, and that
 * AppAplication.getContext returns that very instance.
 */
package com.prirovio.driver;

import android.app.Application;

import com.prirovio.driver.global.AppAplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theManifestsApplicationStartsWhole() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppAplication);
        // assertSame compares identity, so a second instance or a wrapping context would fail.
        assertSame(app, AppAplication.getContext());
    }
}
