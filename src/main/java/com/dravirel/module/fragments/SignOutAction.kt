/*
 * On confirmation, signs the user out through AppUtils, then calls AppUtils.restart with the
 * fragment's context.
 */
package com.dravirel.module.fragments

import app.module.core.utils.AppUtils

class SignOutAction(private val fragment: ProfileFragment) : () -> Unit {

	override fun invoke() {
		AppUtils.signOut(fragment.activity())
		AppUtils.restart(fragment.context)
	}

}
