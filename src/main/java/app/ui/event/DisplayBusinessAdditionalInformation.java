/*
 * Page event carrying an account type model; equality compares whole models while the hash reads
 * only the model's code field.
 */
package app.ui.event;

import app.charging.uimodel.AccountTypeUiModel;
import kotlin.jvm.internal.Intrinsics;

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
    // For hashCode to stay consistent, models that compare equal here must also have equal code
    // values.
    return Intrinsics.areEqual(accountTypeUiModel, displayBusinessAdditionalFields.accountTypeUiModel);
  }

  @Override
  public int hashCode() {
    // Hashes only the model's accountType; equals compares the whole model via Intrinsics.areEqual, and a null
    // model throws here.
    return accountTypeUiModel.code.hashCode();
  }

  @Override
  public String toString() {
    return "DisplayBusinessAdditionalInformation(accountTypeUiModel=" + accountTypeUiModel + ")";
  }

}
