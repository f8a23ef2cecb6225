/*
 * Customization actions as subclasses: NoneAction means no action, and AddToNotifyAction carries
 * an addItem flag.
 */
package app.product.sheets;

public abstract class CustomizationAction {

    public static final class NoneAction extends CustomizationAction {
        /**
         * NoneAction has no fields, so this single INSTANCE stands for every use.
         */
        public static final NoneAction INSTANCE = new NoneAction();
    }

    public static final class AddToNotifyAction extends CustomizationAction {
        public final boolean addItem;

        public AddToNotifyAction(boolean addItem) {
            this.addItem = addItem;
        }

        @Override
        public boolean equals(Object obj) {
            // Two AddToNotifyAction values are equal exactly when their flags match, and hashCode
            // gives 1 or 0 to match.
            if (this == obj) return true;
            if (!(obj instanceof AddToNotifyAction)) return false;
            AddToNotifyAction other = (AddToNotifyAction) obj;
            return this.addItem == other.addItem;
        }

        @Override
        public int hashCode() {
            return addItem ? 1 : 0;
        }

        @Override
        public String toString() {
            return "CallAddToNotifyProducts(addItem=" + addItem + ")";
        }
    }
}
