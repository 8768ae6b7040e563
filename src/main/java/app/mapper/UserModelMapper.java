/*
 * Converts an API UserModel into a domain User in one pass. It resolves each nested part in turn:
 * account and email-confirmation status, identity, contact, terms acceptances, delivery and
 * billing addresses, preferences, the deletion flag and the Firebase token. Several injected
 * mappers are only dereferenced, with their conversion written out inline here. Others, namely
 * terms, addresses, PSP provider and account type, are called to do the actual work. Within this
 * method, only a missing id or an unrecognised email-confirmation value throws; every other absent
 * part maps to null, a default or an empty list.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.json.DateFormatter;
import app.model.mapper.TermsAcceptanceMapper;
import com.draririo.ev.msp.domain.models.account.AccountStatus;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.draririo.ev.msp.api.models.AddressModel;
import com.draririo.ev.msp.api.models.PSPProviderTypeModel;
import com.draririo.ev.msp.api.models.account.AccountStatusModel;
import com.draririo.ev.msp.api.models.account.AccountTypeModel;
import com.draririo.ev.msp.api.models.account.EmailConfirmStatusModel;
import com.draririo.ev.msp.api.models.account.FCMModel;
import com.draririo.ev.msp.api.models.account.UserContactModel;
import com.draririo.ev.msp.api.models.account.UserIdentityModel;
import com.draririo.ev.msp.api.models.account.UserModel;
import com.draririo.ev.msp.api.models.account.UserPreferencesModel;
import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel;
import com.draririo.ev.msp.domain.models.PSPProvidersType;
import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.Address;
import com.draririo.ev.msp.domain.models.account.EmailConfirmStatus;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserContact;
import com.draririo.ev.msp.domain.models.account.UserIdentity;
import com.draririo.ev.msp.domain.models.account.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public final class UserModelMapper {
   public final EmailConfirmStatusModelMapper emailConfirmStatusModelMapper;
   /**
    * mapUser reads this mapper's accountTypeModelMapper and formatterDate fields to build the
    * UserIdentity inline, rather than calling a method on it.
    */
   public final AccountMapper userIdentityModelMapper;
   public final AccountStatusModelMapper accountStatusModelMapper;
   public final AddressMapper addressModelMapper;
   public final UserContactModelMapper userContactModelMapper;
   public final TermsAcceptanceMapper termsAcceptanceModelMapper;
   public final UserPreferencesModelMapper userPreferencesModelMapper;

   /**
    * All seven collaborators are null-checked before assignment, so mapUser can dereference them
    * without further checks.
    */
   public UserModelMapper(EmailConfirmStatusModelMapper emailConfirmStatusModelMapper, AccountMapper userIdentityModelMapper, AccountStatusModelMapper accountStatusModelMapper, AddressMapper addressModelMapper, UserContactModelMapper userContactModelMapper, TermsAcceptanceMapper termsAcceptanceModelMapper, UserPreferencesModelMapper userPreferencesModelMapper) {
      Intrinsics.checkNotNullParameter(emailConfirmStatusModelMapper, "emailConfirmStatusModelMapper");
      Intrinsics.checkNotNullParameter(userIdentityModelMapper, "userIdentityModelMapper");
      Intrinsics.checkNotNullParameter(accountStatusModelMapper, "accountStatusModelMapper");
      Intrinsics.checkNotNullParameter(addressModelMapper, "addressModelMapper");
      Intrinsics.checkNotNullParameter(userContactModelMapper, "userContactModelMapper");
      Intrinsics.checkNotNullParameter(termsAcceptanceModelMapper, "termsAcceptanceModelMapper");
      Intrinsics.checkNotNullParameter(userPreferencesModelMapper, "userPreferencesModelMapper");
      this.emailConfirmStatusModelMapper = emailConfirmStatusModelMapper;
      this.userIdentityModelMapper = userIdentityModelMapper;
      this.accountStatusModelMapper = accountStatusModelMapper;
      this.addressModelMapper = addressModelMapper;
      this.userContactModelMapper = userContactModelMapper;
      this.termsAcceptanceModelMapper = termsAcceptanceModelMapper;
      this.userPreferencesModelMapper = userPreferencesModelMapper;
   }

   public final User mapUser(UserModel type) {
      Intrinsics.checkNotNullParameter(type, "type");
      String id = type.getId();
      // The id is the only mandatory field of the top-level record, and it is checked before any
      // nested mapping runs.
      if (id == null) {
         throw new NullPointerException("UserModel id should not be null");
      }
      String login = type.getLogin();
      AccountStatusModel accountStatusModel = type.getAccountStatus();
      this.accountStatusModelMapper.getClass();
      int accountStatusIndex;
      if (accountStatusModel == null) {
         accountStatusIndex = -1;
      } else {
         accountStatusIndex = AccountStatusSwitchMap.$SwitchMap$com$total$ev$msp$api$models$account$AccountStatusModel[accountStatusModel.ordinal()];
      }
      // Index 1 gives ACTIVE, 2 INACTIVE and 3 IN_PROGRESS; a missing status (index -1) or any
      // other index gives UNKNOWN, so this step never throws.
      AccountStatus accountStatus = accountStatusIndex != 1 ? accountStatusIndex != 2 ? accountStatusIndex != 3 ? AccountStatus.UNKNOWN : AccountStatus.IN_PROGRESS : AccountStatus.INACTIVE : AccountStatus.ACTIVE;
      EmailConfirmStatusModel emailConfirmStatusModel = type.getEmailConfirmStatus();
      EmailConfirmStatus emailConfirmStatus;
      if (emailConfirmStatusModel != null) {
         this.emailConfirmStatusModelMapper.getClass();
         // Unlike account status, an index other than 1 or 2 throws IllegalArgumentException and
         // aborts the whole mapping, while a missing value gives null.
         switch (EmailConfirmStatusModelWhenMappings.$SwitchMap$com$total$ev$msp$api$models$account$EmailConfirmStatusModel[emailConfirmStatusModel.ordinal()]) {
            case 1:
               emailConfirmStatus = EmailConfirmStatus.CONFIRMED;
               break;
            case 2:
               emailConfirmStatus = EmailConfirmStatus.IN_PROGRESS;
               break;
            default:
               throw new IllegalArgumentException("EmailConfirmStatusModel type unknown " + emailConfirmStatusModel);
         }
      } else {
         emailConfirmStatus = null;
      }

      UserIdentityModel identityModel = type.getIdentity();
      UserIdentity identity;
      if (identityModel != null) {
         // The identity is assembled inline from the model's fields. Only the account type goes
         // through a separate mapper, which receives the account-type model even when that is
         // null.
         AccountMapper identityMapper = this.userIdentityModelMapper;
         identityMapper.getClass();
         String countryOfResidence = identityModel.getCountryOfResidence();
         String firstName = identityModel.getFirstName();
         String lastName = identityModel.getLastName();
         AccountTypeModel accountTypeModel = identityModel.getAccountType();
         identityMapper.accountTypeModelMapper.getClass();
         AccountType accountType = AccountTypeMapper2.toAccountType(accountTypeModel);
         String companyName = identityModel.getCompanyName();
         String vatNumber = identityModel.getVatNumber();
         String taxiLicenseNumber = identityModel.getTaxiLicenseNumber();
         String expiryDate = identityModel.getExpiryDate();
         String formattedExpiryDate;
         // No time zone is passed here, unlike the charge-transaction mapper, which supplies the
         // location's zone.
         if (expiryDate != null) {
            identityMapper.formatterDate.getClass();
            // The input pattern uses "SSS" for milliseconds, so a fraction like ".123" is read as
            // milliseconds; the output is day/month/year only.
            formattedExpiryDate = DateFormatter.formatDate(expiryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy", null);
         } else {
            formattedExpiryDate = null;
         }

         identity = new UserIdentity(countryOfResidence, firstName, lastName, accountType, companyName, vatNumber, taxiLicenseNumber, formattedExpiryDate);
      } else {
         identity = null;
      }

      UserContactModel contactModel = type.getContact();
      UserContact contact;
      if (contactModel != null) {
         this.userContactModelMapper.getClass();
         // Email and telephone number are copied straight into UserContact; the contact mapper
         // itself is only dereferenced.
         contact = new UserContact(contactModel.getEmail(), contactModel.getTelephoneNumber());
      } else {
         contact = null;
      }

      List<TermsAcceptanceModel> termsAcceptanceModels = type.getTermsAcceptance();
      ArrayList termsAcceptance;
      if (termsAcceptanceModels != null) {
         Iterable<TermsAcceptanceModel> iterable = termsAcceptanceModels;
         // collectionSizeOrDefault returns the list's size for a collection and 10 otherwise, so
         // the new list is presized to hold every mapped entry.
         termsAcceptance = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
         for (TermsAcceptanceModel model : iterable) {
            // Each acceptance is converted in its original order; a missing list stays null rather
            // than becoming empty.
            termsAcceptance.add(this.termsAcceptanceModelMapper.toDomain(model));
         }
      } else {
         termsAcceptance = null;
      }

      AddressModel deliveryAddressModel = type.getDeliveryAddress();
      // The same AddressMapper converts both addresses, and each address is null independently of
      // the other.
      AddressMapper addressMapper = this.addressModelMapper;
      Address deliveryAddress;
      if (deliveryAddressModel != null) {
         addressMapper.getClass();
         deliveryAddress = AddressMapper.toDomain(deliveryAddressModel);
      } else {
         deliveryAddress = null;
      }

      AddressModel billingAddressModel = type.getBillingAddress();
      Address billingAddress;
      if (billingAddressModel != null) {
         addressMapper.getClass();
         billingAddress = AddressMapper.toDomain(billingAddressModel);
      } else {
         billingAddress = null;
      }

      UserPreferencesModel preferencesModel = type.getPreferences();
      UserPreferences preferences;
      if (preferencesModel != null) {
         UserPreferencesModelMapper preferencesMapper = this.userPreferencesModelMapper;
         preferencesMapper.getClass();
         String language = preferencesModel.getLanguage();
         List<String> marketingCodeModels = preferencesModel.getMarketingCodes();
         ArrayList marketingCodes;
         if (marketingCodeModels != null) {
            // Null codes are dropped, so a list of three codes with one null yields two; a missing
            // list stays null.
            marketingCodes = new ArrayList<>();
            for (String code : marketingCodeModels) {
               if (code != null) {
                  marketingCodes.add(code);
               }
            }
         } else {
            marketingCodes = null;
         }

         List<String> bookmarkModels = preferencesModel.getBookmarks();
         List bookmarks;
         if (bookmarkModels != null) {
            // bookmarks and bookmarkList refer to the same list, which the loop below fills
            // through bookmarkList.
            ArrayList bookmarkList = new ArrayList<>();
            bookmarks = bookmarkList;
            for (String bookmark : bookmarkModels) {
               // keep the second slash-separated segment of each bookmark
               String bookmarkId;
               // Kotlin's split keeps every segment, so stations/42 gives 42, a/b/c gives b, and
               // x/ gives an empty string that is still kept. A bookmark without a slash, or a
               // null one, is dropped.
               if (bookmark != null && StringsKt.contains(bookmark, "/", false)) {
                  bookmarkId = (String) StringsKt.split(bookmark, new String[]{"/"}, false, 0).get(1);
               } else {
                  bookmarkId = null;
               }

               if (bookmarkId != null) {
                  bookmarkList.add(bookmarkId);
               }
            }
         } else {
            // Unlike marketing codes, a missing bookmark list becomes an empty list rather than
            // null.
            bookmarks = EmptyList.INSTANCE;
         }

         PSPProviderTypeModel defaultPspModel = preferencesModel.getDefaultPsp();
         PSPProvidersType defaultPsp;
         if (defaultPspModel != null) {
            preferencesMapper.pspProviderTypeModelMapper.getClass();
            // A missing default PSP stays null without calling PspProviderMapper.
            defaultPsp = PspProviderMapper.toPspProvidersType(defaultPspModel);
         } else {
            defaultPsp = null;
         }

         // Preferences are built inline from the language, the filtered codes, the bookmark ids
         // and the PSP; the preferences mapper contributes only its PSP mapper field.
         preferences = new UserPreferences(language, marketingCodes, bookmarks, defaultPsp);
      } else {
         preferences = null;
      }

      Boolean deletionRequested = type.getDeletionRequested();
      // A missing deletion flag counts as false.
      boolean isDeletionRequested = deletionRequested != null ? deletionRequested.booleanValue() : false;
      FCMModel firebase = type.getFirebase();
      // The Firebase token is null whenever the Firebase part is absent.
      String firebaseToken = firebase != null ? firebase.getToken() : null;
      // The id, account status and deletion flag are always set here. Email status, identity,
      // contact, terms, addresses, preferences and token may each be null.
      return new User(id, login, accountStatus, emailConfirmStatus, identity, contact, termsAcceptance, deliveryAddress, billingAddress, preferences, isDeletionRequested, firebaseToken);
   }
}
