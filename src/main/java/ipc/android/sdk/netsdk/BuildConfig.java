package ipc.android.sdk.netsdk;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
}
