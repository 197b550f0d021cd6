package dev.brarolin.ironladders;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import loader.ModLoader;

/** Loads the mod through the stand-in loader before any test class, so the mixin is in place first. */
public class LoadMod implements LauncherSessionListener {

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // The listener cannot throw checked exceptions. Wrapping lets a failed load stop the
            // session, so no test runs without the mixin.
            ModLoader.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
