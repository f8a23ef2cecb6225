/*
 * Passes each banner it receives to the shared event manager for display, through one reused
 * instance.
 */
package com.dravirel.module.adapters

import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.ui.model.EventManager

class BannerDisplayCallback : (BannerDto) -> Unit {
    override fun invoke(dto: BannerDto) {
        EventManager.getInstance().displayBanner(dto)
    }

    companion object {
        val instance = BannerDisplayCallback()
    }
}
