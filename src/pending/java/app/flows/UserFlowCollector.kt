package app.flows

import app.models.AccountStatus
import app.json.DateFormatter
import app.mapper.AccountTypeMapper
import app.mapper.AddressMapper
import com.draririo.ev.msp.api.models.account.AccountStatusModel
import com.draririo.ev.msp.api.models.account.EmailConfirmStatusModel
import com.draririo.ev.msp.api.models.account.FCMModel
import com.draririo.ev.msp.api.models.account.UserContactModel
import com.draririo.ev.msp.api.models.account.UserIdentityModel
import com.draririo.ev.msp.api.models.account.UserModel
import com.draririo.ev.msp.domain.models.account.EmailConfirmStatus
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.flow

/**
 * Builds a cold flow that sends the whole user to the API and emits the user the server returns,
 * so the emitted value reflects the server state, not the input.
 */
internal fun UserModelRepository.userFlow(
	userId: String,
	user: User,
) = flow {
	val userModel = safeCall(
		{
			accountApi.updateUser(
				userId,
				UserModel(
					user.id,
					user.login,
					user.accountStatus?.let {
						// The when is exhaustive over AccountStatus, so adding a status fails
						// compilation until it is mapped here.
						when (it) {
							AccountStatus.Active -> AccountStatusModel.ACTIVE
							AccountStatus.Inactive -> AccountStatusModel.INACTIVE
							AccountStatus.InProgress -> AccountStatusModel.IN_PROGRESS
						}
					},
					user.emailConfirmStatus?.let {
						when (it) {
							EmailConfirmStatus.Confirmed -> EmailConfirmStatusModel.CONFIRMED
							EmailConfirmStatus.InProgress -> EmailConfirmStatusModel.IN_PROGRESS
						}
					},
					user.identity?.let {
						// Null nested objects stay null in the model rather than becoming empty
						// objects.
						UserIdentityModel(
							it.countryOfResidence,
							it.firstName,
							it.lastName,
							AccountTypeMapper.toModel(it.accountType),
							it.companyName,
							it.vatNumber,
							it.taxiLicenseNumber,
							it.expiryDate?.let {
								// Converts the expiry date from "dd/MM/yyyy" to the timestamp
								// pattern; the null last argument is passed through to
								// DateFormatter unchanged.
								DateFormatter.format(
									it,
									"dd/MM/yyyy",
									"yyyy-MM-dd'T'HH:mm:ss.sss'Z'",
									null,
								)
							},
						)
					},
					user.contact?.let {
						UserContactModel(
							it.email,
							it.telephoneNumber,
						)
					},
					user.termsAcceptance?.map {
						userModelMapper.termsAcceptanceModelMapper.toModel(it)
					},
					user.deliveryAddress?.let { AddressMapper.toModel(it) },
					user.billingAddress?.let { AddressMapper.toModel(it) },
					user.preferences?.let { userModelMapper.userPreferencesModelMapper.toModel(it) },
					user.deletionRequested,
					user.fcmToken?.let { FCMModel(it) },
				)
			)
		},
	)

	emit(userModelMapper.toDomain(userModel))
}
