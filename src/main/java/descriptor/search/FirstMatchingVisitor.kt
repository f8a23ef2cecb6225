package descriptor.search

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import tv.a_2.b_2

/** Stores the first visited descriptor that matches the predicate and stops once one is found. */
public class FirstMatchingVisitor(
    private val resultRef: Ref.ObjectRef<CallableMemberDescriptor?>,
    private val predicate: (CallableMemberDescriptor) -> Boolean,
) : b_2<CallableMemberDescriptor, CallableMemberDescriptor?>() {
    override fun c(current: CallableMemberDescriptor): Boolean = resultRef.element == null
    override fun a(): CallableMemberDescriptor? = resultRef.element
    override fun b(current: CallableMemberDescriptor) {
        if (resultRef.element == null && predicate(current)) {
            resultRef.element = current
        }
    }
}
