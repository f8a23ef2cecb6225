package app.ui.state3;

/**
 * Represents the state of a progress bar in the UI.
 */
public abstract class ProgressState {
    /**
     * Neither subtype overrides equals, so compare against each INSTANCE by identity.
     */
    public static final class Visible extends ProgressState {
        public static final ProgressState.Visible INSTANCE = new ProgressState.Visible();
    }

    public static final class Hidden extends ProgressState {
        public static final ProgressState.Hidden INSTANCE = new ProgressState.Hidden();
    }
}
