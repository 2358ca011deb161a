package landarex.apps.laakis.ilmainen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
