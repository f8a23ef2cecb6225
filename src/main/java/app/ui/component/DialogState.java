/*
 * Defines a family of immutable dialog and message states as final nested subclasses of one
 * abstract base, so a holder can carry any of them and callers can branch on the concrete type.
 * Each subclass stores its payload in public final fields set once in the constructor. Each also
 * overrides equals and hashCode, so two separately built states with the same payload compare
 * equal. The kinds differ only by payload: ints, strings, nothing, or fixed text.
 */
package app.ui.component;

import java.util.Objects;

public abstract class DialogState {

    /**
     * Carries two int values; equals first requires the same concrete class through instanceof,
     * then matches title and after that description.
     */
    public static final class IntDialog extends DialogState {
        public final int title;
        public final int description;

        public IntDialog(int title, int description) {
            this.title = title;
            this.description = description;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IntDialog)) {
                return false;
            }
            IntDialog other = (IntDialog) o;
            if (title != other.title) {
                return false;
            }
            return description == other.description;
        }

        @Override
        public int hashCode() {
            // Combines both fields so that equal dialogs hash equally; for example title 2 and
            // description 5 give 2 * 31 + 5 = 67, while title 5 and description 2 give 157.
            return title * 31 + description;
        }

        @Override
        public String toString() {
            return "IDialog(title=" + title + ", description=" + description + ")";
        }
    }

    /**
     * Pairs an int title with a String description; equals uses Objects.equals, so two null
     * descriptions match there.
     */
    public static final class IntStringDialog extends DialogState {
        public final int title;
        public final String description;

        public IntStringDialog(int title, String description) {
            this.title = title;
            this.description = description;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IntStringDialog)) {
                return false;
            }
            IntStringDialog other = (IntStringDialog) o;
            if (title != other.title) {
                return false;
            }
            return Objects.equals(description, other.description);
        }

        @Override
        public int hashCode() {
            // Calls description.hashCode() directly, so hashing needs a non-null description and
            // throws NullPointerException otherwise; the title then adds title * 31.
            return description.hashCode() + title * 31;
        }

        @Override
        public String toString() {
            return "ISDialog(title=" + title + ", description=" + description + ")";
        }
    }

    /**
     * Holds only a String message, and equality is decided by that message alone, with two null
     * messages counting as equal.
     */
    public static final class MessageNone extends DialogState {
        public final String message;

        public MessageNone(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "None(message=" + message + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MessageNone)) {
                return false;
            }
            MessageNone other = (MessageNone) o;
            return Objects.equals(message, other.message);
        }

        @Override
        public int hashCode() {
            // Requires a non-null message, since the hash is taken straight from it.
            return message.hashCode();
        }
    }

    /**
     * Int counterpart of MessageNone; the hash is the int itself, so IntNone(7) hashes to 7.
     */
    public static final class IntNone extends DialogState {
        public final int message;

        public IntNone(int message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "INone(message=" + message + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IntNone)) {
                return false;
            }
            IntNone other = (IntNone) o;
            return message == other.message;
        }

        @Override
        public int hashCode() {
            return message;
        }
    }

    /**
     * Has no payload: every SnackBar equals every other, all share hash 0, and toString always
     * returns the same fixed text.
     */
    public static final class SnackBar extends DialogState {
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            return o instanceof SnackBar;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "SnackBar(message=0)";
        }
    }

    /**
     * Both fields are fixed in the no-argument constructor, so all instances carry identical text,
     * compare equal and share one hash.
     */
    public static final class SessionExpired extends DialogState {
        public final String title;
        public final String description;

        public SessionExpired() {
            title = "Session Expired";
            description = "your token has been expired please logout";
        }

        @Override
        public String toString() {
            return "Dialog(title=" + title + ", description=" + description + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SessionExpired)) {
                return false;
            }
            SessionExpired other = (SessionExpired) o;
            if (!Objects.equals(title, other.title)) {
                return false;
            }
            return Objects.equals(description, other.description);
        }

        @Override
        public int hashCode() {
            return description.hashCode() + title.hashCode() * 31;
        }
    }
}
