/*
 * Sends a domain user to the API update call and emits the returned user mapped back to the
 * domain. The request UserModel is built field by field. Enums are translated by hand, while
 * identity, contact, addresses, preferences and terms go through mappers or constructors. Each
 * optional field stays null when its domain value is null. The call runs inside
 * RecoveringInvoker.runWithRecovery, and the flow emits once per collection.
 */
package app.flows

import com.draririo.ev.msp.domain.models.account.AccountStatus
import app.json.DateFormatter
import app.mapper.AccountTypeMapper2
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
import unnamed.RecoveringInvoker

internal fun AccountRepository.userFlow(
	userId: String,
	user: User,
) = flow {
	val userModel = RecoveringInvoker.runWithRecovery(
		{
			api.updateUser(
				userId,
				UserModel(
					user.id,
					user.login,
					user.accountStatus?.let {
						when (it) {
							AccountStatus.ACTIVE -> AccountStatusModel.ACTIVE
							AccountStatus.INACTIVE -> AccountStatusModel.INACTIVE
							AccountStatus.IN_PROGRESS -> AccountStatusModel.IN_PROGRESS
							// UNKNOWN has no API counterpart, so a user with this status is sent
							// with a null status, the same as a user with no status at all.
							AccountStatus.UNKNOWN -> null
						}
					},
					user.emailConfirmStatus?.let {
						when (it) {
							EmailConfirmStatus.CONFIRMED -> EmailConfirmStatusModel.CONFIRMED
							EmailConfirmStatus.IN_PROGRESS -> EmailConfirmStatusModel.IN_PROGRESS
						}
					},
					user.identity?.let {
						UserIdentityModel(
							it.countryOfResidence,
							it.firstName,
							it.lastName,
							AccountTypeMapper2.toAccountTypeModel(it.accountType),
							it.companyName,
							it.vatNumber,
							it.taxiLicenseNumber,
							it.expiryDate?.let {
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
						// Terms acceptances are mapped one by one, keeping list order; a null list
						// stays null rather than becoming empty.
						userModelMapper.termsAcceptanceModelMapper.toModel(it)
					},
					user.deliveryAddress?.let { AddressMapper.toModel(it) },
					user.billingAddress?.let { AddressMapper.toModel(it) },
					user.preferences?.let { userModelMapper.userPreferencesModelMapper.mapUserPreferences(it) },
					user.deletionRequested,
					user.fcmToken?.let { FCMModel(it) },
				)
			)
		},
	)

	// The emitted user comes from the API response rather than the input, so changes made on the
	// server side show up in it.
	emit(userModelMapper.mapUser(userModel))
}
