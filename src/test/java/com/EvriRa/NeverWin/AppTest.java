/*
 * Checks the built Android package against its generated constants: one test runs aapt2 on
 * target/app.ap_ and matches the badging header to BuildConfig, the other pairs R fields with
 * target/R.txt lines.
 */
package com.EvriRa.NeverWin;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class AppTest {
    @Test
    public void packagedAppSaysWhatBuildConfigSays() throws Exception {
        var dump = new ProcessBuilder("aapt2", "dump", "badging", "target/app.ap_").start();
        assertTrue(new String(dump.getInputStream().readAllBytes()).startsWith("package: name='%s' versionCode='%s' versionName='%s'".formatted(
                BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)));
    }

    @Test
    public void everyIdInRNamesItsResource() throws Exception {
        var symbols = Files.readAllLines(Path.of("target/R.txt"));
        for (var type : R.class.getClasses())
            for (var field : type.getFields())
                assertTrue(symbols.remove("int %s %s 0x%x".formatted(
                        type.getSimpleName(), field.getName(), field.getInt(null))));
        // Any line left over has no matching R field.
        assertEquals("[]", symbols.toString());
    }
}
