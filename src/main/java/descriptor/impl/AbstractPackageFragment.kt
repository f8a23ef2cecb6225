/*
 * Abstract base built from a module and a qualified name. It passes both to its superclass,
 * narrows the inherited b_5() result to the module's type, and builds its toString text from them.
 */
package descriptor.impl

import au.e_2
import descriptor.impl.o_2
import vu.c_2
import zt.e0_2
import zt.h_2
import zt.s_2
import zt.u_2

public abstract class AbstractPackageFragment(module: s_2, fqName: c_2) : o_2(module, e_2.a_2.b, fqName.h(), e0_2.a), u_2 {
    final override fun b_5(): s_2 {
        return super.b_5() as s_2
    }

    val fqName: c_2 = fqName

    final override fun <R : Any?, D : Any?> D0(visitor: h_2<R, D>, data: D): R {
        return visitor.f(this, data);
    }

    final override fun d(): c_2 {
        return fqName
    }

    override fun i(): e0_2 {
        return e0_2.a
    }

    /**
     * Built once at construction, so toString returns the same text on every call.
     */
    val packageDescription = "package $fqName of $module"

    override fun toString(): String {
        return packageDescription
    }
}
