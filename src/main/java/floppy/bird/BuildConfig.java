package floppy.bird;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
