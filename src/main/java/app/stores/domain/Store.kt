/*
 * Holds one store's ID, name, tags and slug, with equality by value over all four.
 */
package app.stores.domain

class Store {
    @JvmField
    var storeID = ""
    @JvmField
    var name: String? = ""
    @JvmField
    var tags: String? = ""
    /**
     * Read-only and starts empty, so plain Kotlin code cannot change it.
     */
    @JvmField
    val slug: String? = ""

    override fun toString() = "Stores(storeID=$storeID, name=$name, tags=$tags, slug=$slug)"


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Store) return false

        if (storeID != other.storeID) return false
        if (name != other.name) return false
        if (tags != other.tags) return false
        if (slug != other.slug) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal stores always get equal hashes. A null field adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = storeID.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        return result
    }


}
