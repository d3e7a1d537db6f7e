/*
 * Inflates activity_main with no parent from a Robolectric context running a plain Application
 * class, then checks that the container and fragment_container ids resolve to views inside it,
 * proving the layout and its R ids match.
 */
package com.zensatra.upskill;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void inflatesTheLauncherLayoutThroughR() {
        View root = LayoutInflater.from(ApplicationProvider.getApplicationContext())
                .inflate(R.layout.activity_main, null);
        assertNotNull(root.findViewById(R.id.container));
        assertNotNull(root.findViewById(R.id.fragment_container));
    }
}
