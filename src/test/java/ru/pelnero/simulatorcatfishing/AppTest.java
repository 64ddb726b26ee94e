/*
 * Robolectric tests check the app's resources against its manifest and each other. They cover the
 * manifest's application fields, every R id's resource name and the AdsAttrs styleable, all
 * through one shared application instance.
 */
package ru.pelnero.simulatorcatfishing;

import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromManifest() throws Exception {
        // Flag 128 is PackageManager.GET_META_DATA; without it info.metaData is null.
        var info = app.getPackageManager().getApplicationInfo("ru.pelnero.simulatorcatfishing", 128);
        assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector, app.getResources().getInteger(R.integer.google_play_services_version)},
                new int[] {info.labelRes, info.icon, info.banner, info.theme, info.metaData.getInt("com.google.android.gms.version")});
    }

    @Test
    public void idsNameTheirResources() throws Exception {
        for (var type : R.class.getClasses())
            if (type != R.styleable.class) for (var field : type.getFields()) {
                // For example, "pkg:style/Theme.X" becomes "style/Theme_X", matching field Theme_X
                // in class style.
                assertEquals(type.getSimpleName() + "/" + field.getName(), app.getResources().getResourceName(field.getInt(null)).split(":")[1].replace('.', '_'));
                // Loading each drawable makes an unloadable one fail the test.
                if (type == R.drawable.class) app.getDrawable(field.getInt(null));
            }
    }

    @Test
    public void adsAttrsReadBack() {
        var values = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "a")
                .addAttribute(R.attr.adSizes, "b").addAttribute(R.attr.adUnitId, "c").build(), R.styleable.AdsAttrs);
        // "abc" results only if each attribute is read back from its own index.
        assertEquals("abc", values.getString(R.styleable.AdsAttrs_adSize) + values.getString(R.styleable.AdsAttrs_adSizes) + values.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
