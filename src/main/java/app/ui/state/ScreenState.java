package app.ui.state;

/**
 * Stateless singletons with no equals override, so compare against the INSTANCE fields.
 */
public abstract class ScreenState {
    public static final class Idle extends ScreenState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Done extends ScreenState {
        public static final Done INSTANCE = new Done();
    }

    public static final class Hidden extends ScreenState {
        public static final Hidden INSTANCE = new Hidden();
    }
}
