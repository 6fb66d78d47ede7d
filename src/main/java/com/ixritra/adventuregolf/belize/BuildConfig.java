package com.ixritra.adventuregolf.belize;

/**
 * The build's version, as the manifest gives it.
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 1;
}
