/*
 * Confirmation action that sends the account deletion through Segment.deleteAccount with the
 * fragment's activity.
 */
package com.dravirel.module.fragments

import com.dravirel.module.analytics.Segment

class DeleteAccountAction(private val fragment: ProfileFragment) : () -> Unit {

	override fun invoke() {
		Segment.deleteAccount(fragment.activity()!!)
	}

}
