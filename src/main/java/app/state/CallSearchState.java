/*
 * Models the states of a store call search as nested subclasses: an idle state with a shared
 * instance, and a stores state whose equality depends on type alone.
 */
package app.state;

public abstract class CallSearchState {
    public static final class CallSearchIdle extends CallSearchState {
        /**
         * A single shared instance, so the idle state can be compared by reference.
         */
        public static final CallSearchIdle instance = new CallSearchIdle();
    }
    public static final class CallSearchStores extends CallSearchState {

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Any CallSearchStores equals any other, which keeps equals consistent with the
            // constant hashCode below.
            if (!(o instanceof CallSearchStores)) return false;
            return true;
        }

        // the search string is always null here, so every instance hashes alike
        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "CallSearchStores(searchString=null)";
        }
    }
}
