package interactors

import com.dravirel.module.feature_authentication.domain.use_case.ActivateAuthUseCase

/** What the auth screen's view model does with the server: activating a signed-in user. */
class AuthInteractors(val activateUser: ActivateAuthUseCase)
