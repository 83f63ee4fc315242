/*
 * Robolectric tests that build MainActivity before every test and check its runtime theme,
 * manifest launch theme, primary colour, label, icon, development server settings, and that
 * packaged font and drawable resources load.
 */
package com.rentatix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import java.io.DataInputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start and resume, so the setTheme call in onCreate has already
        // taken effect.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsUnderAppTheme() {
        assertEquals(R.style.AppTheme, activity.getThemeResId());
    }

    @Test
    public void showsLaunchLookAndIdentity() throws Exception {
        PackageManager packageManager = activity.getPackageManager();
        // The manifest entry keeps the splash theme even though the running activity reports
        // AppTheme.
        assertEquals(R.style.Theme_App_SplashScreen, packageManager.getActivityInfo(activity.getComponentName(), 0).theme);
        int[] colorPrimary = {android.R.attr.colorPrimary};
        // Resolves colorPrimary through the current theme, falling back to 0 if unset, and expects
        // the colour resource.
        assertEquals(activity.getColor(R.color.colorPrimary), activity.obtainStyledAttributes(colorPrimary).getColor(0, 0));
        ApplicationInfo app = activity.getApplicationInfo();
        assertEquals(activity.getString(R.string.app_name), app.loadLabel(packageManager));
        assertEquals(R.mipmap.ic_launcher, app.icon);
    }

    @Test
    public void findsDevelopmentServer() {
        assertEquals("localhost", activity.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, activity.getResources().getInteger(R.integer.react_native_dev_server_port));
    }

    @Test
    public void opensBundledAssets() throws Exception {
        int font = R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons;
        // Reads the font's first four bytes as a big-endian int.
        assertEquals(0x00010000, new DataInputStream(activity.getResources().openRawResource(font)).readInt());
        int icon = R.drawable.node_modules_reactnavigation_elements_lib_module_assets_backicon;
        // A positive width shows the drawable decoded.
        assertTrue(activity.getDrawable(icon).getIntrinsicWidth() > 0);
    }
}
