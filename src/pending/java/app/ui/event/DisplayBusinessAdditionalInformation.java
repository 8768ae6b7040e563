package app.ui.event;

import app.charging.uimodel.AccountTypeUiModel;
import lb.r_2;

/**
 * Event carrying an account-type UI model.
 */
public final class DisplayBusinessAdditionalInformation extends PageEvent {


  public final AccountTypeUiModel accountTypeUiModel;

  public DisplayBusinessAdditionalInformation(AccountTypeUiModel accountTypeUiModel) {
    this.accountTypeUiModel = accountTypeUiModel;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DisplayBusinessAdditionalInformation)) return false;
    DisplayBusinessAdditionalInformation displayBusinessAdditionalFields = (DisplayBusinessAdditionalInformation) o;
    return r_2.d(accountTypeUiModel, displayBusinessAdditionalFields.accountTypeUiModel);
  }

  @Override
  public int hashCode() {
    // Hashes only the model's accountType; equals compares the whole model via r_2.d, and a null
    // model throws here.
    return accountTypeUiModel.accountType.hashCode();
  }

  @Override
  public String toString() {
    return "DisplayBusinessAdditionalInformation(accountTypeUiModel=" + accountTypeUiModel + ")";
  }

}
