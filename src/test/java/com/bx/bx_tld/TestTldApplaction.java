package com.bx.bx_tld;

import com.bx.bx_tld.utils.TldApplaction;

import java.io.File;

/**
 * The host's part of the Robolectric set-up: Robolectric leaves ApplicationInfo.nativeLibraryDir
 * null, where SoLoader (started by Fresco.initialize) expects a folder.
 */
public class TestTldApplaction extends TldApplaction {
    @Override
    public void onCreate() {
        File dir = new File(getCacheDir(), "lib");
        dir.mkdirs();
        getApplicationInfo().nativeLibraryDir = dir.getPath();
        super.onCreate();
    }
}
