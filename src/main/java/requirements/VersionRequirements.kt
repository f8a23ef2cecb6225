/*
 * Wraps a list of version requirements. fromTable returns the shared EMPTY instance when table.m()
 * is zero and otherwise wraps the table's requirement list.
 */
package requirements

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirement
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirementTable

class VersionRequirements(val requirements: List<VersionRequirement>) {

    companion object {
        val EMPTY = VersionRequirements(emptyList())

        fun fromTable(table: VersionRequirementTable) =
            when {
                table.m() == 0 -> EMPTY
                else -> VersionRequirements(table.requirementList)
            }
    }
}
