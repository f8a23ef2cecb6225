package app.base.fragment;

/**
 * Injects the members of a Hilt fragment.
 */
public interface FragmentInjector {
    /**
     * Called from BaseHiltFragment.inject, at most once per fragment instance.
     */
    void inject();
}
