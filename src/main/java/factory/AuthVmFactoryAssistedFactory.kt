package factory

import androidx.fragment.app.FragmentFactory
import javax.inject.Inject

/** Builds the sign-in flow's screens; each injects its own members when it is attached. */
class AuthVmFactoryAssistedFactory @Inject constructor() : FragmentFactory()
