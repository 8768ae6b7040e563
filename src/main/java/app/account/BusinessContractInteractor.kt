package app.account

import com.draririo.ev.msp.domain.models.BusinessValidationEmail
import com.draririo.ev.msp.domain.models.CreateBusinessContract
import com.draririo.ev.msp.domain.models.ProfessionalId
import com.draririo.ev.msp.domain.models.account.UserIdentity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.repository.AccountRepository
import app.repository.UserInformationRepository
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.domain.models.EmployerHostingNetwork
import com.draririo.ev.msp.domain.models.EmployerHostingValidationEmailResponse
import com.draririo.ev.msp.domain.models.ProfessionalIdType

class BusinessContractInteractor @Inject constructor(
    private val repository: AccountRepository,
    private val userInformationRepository: UserInformationRepository
) {

    // 1. get business account status
    suspend fun getBusinessStatus(): Flow<Result<List<EmployerHostingNetwork>>> {
        // Without a cached user this returns an empty flow that completes with no emission, so
        // collectors receive nothing rather than a failure.
        val userResult = userInformationRepository.getCachedUser()?.id
            ?: return emptyFlow()
        return repository.fetchBusinessStatusInformation(userResult).map { it }
    }

    // 2. has business contract
    suspend fun hasBusinessContract(): Flow<Boolean> {

        // Here a missing user emits false, unlike the neighbouring calls that emit nothing.
        val userId = userInformationRepository.getCachedUser()?.id
            ?: return flowOf(false)

        // A success carrying no business contract also counts as having no contract.
        return repository.fetchBusinessStatusInformation(userId).map { result ->
            result is Success && result.value.isNotEmpty()
        }
    }

    // 3. get business information
    suspend fun fetchBusinessInfo(): Flow<Result<UserIdentity?>> {
        return repository.fetchUserInformation().map { result ->
            result.map { it.identity }
        }
    }

    // 4. professional identifier status
    suspend fun fetchProfessionalStatus(professionalId: String): Flow<Result<Collection<EmployerHostingNetwork>>> {

        val userId = userInformationRepository.getCachedUser()?.id
            ?: return emptyFlow()
        // (No status call exists in this version: the professional id is sent for checking as the validation e-mail's id.)
        return repository.sendBusinessValidationEmail(userId, BusinessValidationEmail(professionalId, userId, null, null))
    }

    suspend fun sendBusinessValidationEmail(
        professionalId: String,
        siret: String,
        organizationName: String
    ): Flow<Result<Collection<EmployerHostingNetwork>>> {

        val userId = userInformationRepository.getCachedUser()?.id
            ?: return emptyFlow()

        // The professionalId argument is sent as the professional id's value, while the cached user id is
        // the owner; the other two fill the model's contract id and verification code.
        val businessValidationEmail = BusinessValidationEmail(
            professionalId,
            userId,
            siret,
            organizationName
        )

        return repository.sendBusinessValidationEmail(userId, businessValidationEmail).map { it }
    }

    suspend fun createBusinessContract(ownerId: String): Flow<Result<EmployerHostingValidationEmailResponse>> {

        val userId = userInformationRepository.getCachedUser()?.id
            ?: return emptyFlow()

        // The passed ownerId becomes the business owner's identifier with type EMAIL; the cached
        // user id stays the contract owner.
        val createBusinessContract = CreateBusinessContract(
            userId = userId,
            professionalId = ProfessionalId(
                ProfessionalIdType.EMAIL,
                ownerId
            )
        )

        return repository.createBusinessContract(userId, createBusinessContract).map { it }
    }
}
