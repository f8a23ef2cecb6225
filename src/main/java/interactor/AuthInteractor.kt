package interactor

import com.dravirel.module.domain.profile.UpdateUserDetailUseCase
import com.dravirel.module.feature_authentication.domain.use_case.ActivateAuthUseCase
import com.dravirel.module.feature_authentication.domain.use_case.PhoneGenerateCodeUseCase
import com.dravirel.module.feature_authentication.domain.use_case.PhoneVerifyCodeUseCase

/** The use cases of phone sign-in: send a code, check it, save the user's details, activate. */
class AuthInteractor(
    val generateCodeUseCase: PhoneGenerateCodeUseCase,
    val verifySmsUseCase: PhoneVerifyCodeUseCase,
    val updateUserDetailsUseCase: UpdateUserDetailUseCase,
    val activateAuthUseCase: ActivateAuthUseCase,
)
