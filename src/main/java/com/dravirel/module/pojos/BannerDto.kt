/*
 * Describes a banner shown as a list item, built empty or filled from a DifferedLink, with its
 * display and layout choices held in nested enums.
 */
package com.dravirel.module.pojos

import com.dravirel.module.ui.model.ListItem

class BannerDto : ListItem {

    var displayType : DisplayType? = null
    var items: List<String>? = null
    var thirdPartyUid: String? = null
    var layoutType: LayoutType? = LayoutType.GRID
    var promoCode: String? = null
    var imageUrl: String? = null
    var actionLabel: String? = null
    var actionUrl: String? = null
    var subtitle: String? = null
    var text: String? = null
    var title: String? = null
    var id: String? = null

    constructor()
    /**
     * Copies the shared text and link fields; displayType, items and thirdPartyUid stay null and
     * layoutType stays GRID.
     */
    constructor(link: DifferedLink) : this() {
        promoCode = link.promoCode
        imageUrl = link.imageUrl
        actionLabel = link.actionLabel
        actionUrl = link.actionUrl
        subtitle = link.subtitle
        text = link.text
        title = link.title
        id = link.id
    }

    /**
     * A null id yields an empty identifier.
     */
    override fun getIdentifier(): String = id ?: ""

    /**
     * Throws if title was never set.
     */
    override fun getItemLabel(): String = title!!

    enum class DisplayType {
        HOME,
        HIDDEN;
    }

    enum class LayoutType {
        GRID, LIST
    }


}
