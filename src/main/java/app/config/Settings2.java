package app.config;

/**
 * Settings shared across the app; Token reads flags when it is constructed.
 */
public class Settings2 {
    /**
     * Starts at 0 until something assigns it, and any class in any package can write it.
     */
    public static int flags;
}
