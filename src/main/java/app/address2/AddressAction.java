/*
 * Two concrete actions each carry one request payload: CallSaveAddress holds an AddressSaveParam
 * and CallDeleteAddress holds an AddressDeleteParam. Each compares equal to another instance of
 * the same subclass when the payloads match under Intrinsics.areEqual. Each hashes by its payload
 * and prints it in toString. That makes two actions with equal payloads interchangeable as map
 * keys or deduplicated events.
 */
package app.address2;

import com.dravirel.module.domain.model.request.AddressDeleteParam;
import com.dravirel.module.domain.model.request.AddressSaveParam;

import kotlin.jvm.internal.Intrinsics;

public abstract class AddressAction {

    public static final class CallSaveAddress extends AddressAction {
        /**
         * The only state of a save action; equals, hashCode and toString all derive from it.
         */
        public final AddressSaveParam address;

        public CallSaveAddress(AddressSaveParam addressSaveParam) {
            this.address = addressSaveParam;
        }

        @Override
        public String toString() {
            return "CallSaveAddress(address=" + this.address + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CallSaveAddress)) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to the
            // payload's own equals.
            return Intrinsics.areEqual(this.address, ((CallSaveAddress) obj).address);
        }

        @Override
        public int hashCode() {
            // The hash uses only the payload, which is exactly what equals compares, so equal
            // actions hash alike.
            return this.address.hashCode();
        }
    }

    public static final class CallDeleteAddress extends AddressAction {
        public final AddressDeleteParam addressDeleteParam;

        public CallDeleteAddress(AddressDeleteParam addressDeleteParam2) {
            this.addressDeleteParam = addressDeleteParam2;
        }

        @Override
        public String toString() {
            return "CallDeleteAddress(addressDeleteParam=" + this.addressDeleteParam + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CallDeleteAddress)) {
                return false;
            }
            // Same rule as the save action: instances of different subclasses are never equal,
            // even with matching payloads.
            return Intrinsics.areEqual(this.addressDeleteParam, ((CallDeleteAddress) obj).addressDeleteParam);
        }

        @Override
        public int hashCode() {
            return this.addressDeleteParam.hashCode();
        }
    }

    public AddressAction() {
    }
}
