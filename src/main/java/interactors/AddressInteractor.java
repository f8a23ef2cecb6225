/*
 * Bundles the address save and delete use cases into one value object; equality, hash and text
 * form are all built from those two fields.
 */
package interactors;

import com.dravirel.module.domain.address.delete.DeleteAddressUseCase;
import com.dravirel.module.domain.address.save.SaveAddressUseCase;

public final class AddressInteractor {
    public final SaveAddressUseCase saveAddressUseCase;
    public final DeleteAddressUseCase deleteAddressUseCase;

    public AddressInteractor(SaveAddressUseCase saveAddressUseCase, DeleteAddressUseCase deleteAddressUseCase) {
        this.saveAddressUseCase = saveAddressUseCase;
        this.deleteAddressUseCase = deleteAddressUseCase;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddressInteractor)) return false;
        AddressInteractor addressInteractor = (AddressInteractor)other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two
        // instances match when both use cases are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.saveAddressUseCase, addressInteractor.saveAddressUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deleteAddressUseCase, addressInteractor.deleteAddressUseCase)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is save*31 + delete, the same result a left-to-right 31 fold gives. Unlike equals,
        // it throws if either field is null.
        return this.deleteAddressUseCase.hashCode() + this.saveAddressUseCase.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "AddressInteractor(saveAddressUseCase=" + this.saveAddressUseCase + ", deleteAddressUseCase=" + this.deleteAddressUseCase + ")";
    }
}
