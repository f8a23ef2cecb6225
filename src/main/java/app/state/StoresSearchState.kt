package app.state

import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.ServiceObject

/**
 * Holds mutable store-search state: the active service, collection data, whether search was
 * clicked, and the results.
 */
data class StoresSearchState(
    @JvmField var activeService: ServiceObject? = null,
    @JvmField var collectionData: CollectionData? = null,
    @JvmField var searchClicked: Boolean = false,
    @JvmField var searchResult: Collection<ServiceObject> = emptyList()
) {
    /**
     * Logs print the label StoresLocalSourceDataState, not this class's name.
     */
    override fun toString() =
        "StoresLocalSourceDataState(activeService=$activeService, collectionData=$collectionData, searchClicked=$searchClicked, searchResult=$searchResult)"
}
