/*
 * Robolectric tests check the generated R class against the packaged resources. Reflection walks
 * each nested type of R, resolves every id through the application's Resources, and compares
 * names, values, images, raw files and theme colours.
 */
package com.prinemex.avaniwms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  Application app = RuntimeEnvironment.getApplication();
  Resources res = app.getResources();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    int count = 0;
    // Each nested class of R is one resource type, and its public static int fields are the ids,
    // read with getInt(null).
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String name = field.getName();
        assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
        // Style names with dots appear in R with underscores, so Theme_App_SplashScreen is
        // compared as Theme.App.SplashScreen.
        assertEquals(type == R.style.class ? name.replace('_', '.') : name, res.getResourceEntryName(id));
        count++;
      }
    }
    // Counts ids across all types, so adding or removing any resource changes this total.
    assertEquals(68, count);
  }

  @Test
  public void appTakesLabelIconAndThemeFromManifest() {
    assertEquals("AvaniWMS", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
    assertEquals(R.mipmap.ic_launcher_round, app.getApplicationInfo().roundIconRes);
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
  }

  @Test
  public void valuesReadBack() {
    assertEquals("AvaniWMS", app.getString(R.string.app_name));
    assertEquals("localhost", app.getString(R.string.react_native_dev_server_ip));
    assertEquals("contain", app.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("", app.getString(R.string.google_api_key));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    // getColor returns ARGB, so 0xff023c69 is opaque alpha ff with RGB 023c69.
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertEquals(0xffffffff, res.getColor(R.color.splashscreen_background, null));
  }

  @Test
  public void imagesAndRawFilesOpen() throws Exception {
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
      for (Field field : type.getFields()) {
        assertNotNull(field.getName(), app.getDrawable(field.getInt(null)));
      }
    }
    for (Field field : R.raw.class.getFields()) {
      // Opening is the check, because a resource that cannot be opened throws.
      res.openRawResource(field.getInt(null)).close();
    }
  }

  @Test
  public void themesResolveTheirColours() {
    Resources.Theme theme = res.newTheme();
    // force=true lets this style overwrite attributes already set on the theme.
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray a = theme.obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark, android.R.attr.windowBackground});
    // 0 is returned when the attribute has no colour, so that case fails here.
    assertEquals(0xff023c69, a.getColor(0, 0));
    assertEquals(0xffffffff, a.getColor(1, 0));
    assertEquals(0xffffffff, a.getColor(2, 0));
    a.recycle();
  }
}
