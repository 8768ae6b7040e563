/*
 * Opens TransactionActivity on a given fragment, putting the chosen extras into the intent and
 * optionally a custom enter and exit animation. launch applies a bit mask of defaults first, then
 * writes only the extras that are set. navigateToTransaction calls it with an empty mask.
 */
package app.home.state;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import com.draririo.ev.msp.activities.TransactionActivity;
import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.uiModel.PreviousPage;

import app.domain.BaseModel;

import transitions.AnimationSpec;

public final class TransactionLauncher {
    // Each set bit of defaultsMask makes the matching argument fall back to its default value.
    public static void launch(TransactionLauncher transactionLauncher, Context context, int fragmentId, boolean isLocationExternal, BaseModel infraType, PreviousPage previousPage, AccountType accountType, String vendorId, String professionalId, AnimationSpec anim, int defaultsMask) {
        // Bits are 8 isLocationExternal, 16 infraType, 32 previousPage, 64 accountType, 256
        // vendorId, 512 professionalId and 1024 anim. Bits 1, 2, 4 and 128 are not read, so
        // fragmentId is never defaulted. Mask 1088 (1024+64) drops only the animation and the
        // account type.
        if ((defaultsMask & 8) != 0) {
            isLocationExternal = false;
        }
        if ((defaultsMask & 16) != 0) {
            infraType = null;
        }
        if ((defaultsMask & 32) != 0) {
            previousPage = null;
        }
        if ((defaultsMask & 64) != 0) {
            accountType = null;
        }
        if ((defaultsMask & 256) != 0) {
            vendorId = null;
        }
        if ((defaultsMask & 512) != 0) {
            professionalId = null;
        }
        if ((defaultsMask & 1024) != 0) {
            anim = null;
        }
        Intent intent = new Intent(context, TransactionActivity.class);
        // fragmentId and isLocationExternal are always written. Every other extra is skipped when
        // null, so the receiver sees it as absent.
        intent.putExtra("fragmentId", fragmentId);
        if (infraType != null) {
            intent.putExtra("infraType", infraType);
        }
        if (previousPage != null) {
            intent.putExtra("previousPage", previousPage);
        }
        intent.putExtra("isLocationExternal", isLocationExternal);
        if (accountType != null) {
            intent.putExtra("accountType", accountType);
        }
        if (vendorId != null) {
            intent.putExtra("vendorId", vendorId);
        }
        if (professionalId != null) {
            intent.putExtra("professionalId", professionalId);
        }
        // A null options bundle leaves the system's default transition in place.
        context.startActivity(intent, anim != null ? ActivityOptions.makeCustomAnimation(context, anim.enterAnim, anim.exitAnim).toBundle() : null);
    }

    // Written from its caller (app/ui/adapters/EmployerHostingAction kind 1): launch with every extra given, no default.
    public static void navigateToTransaction(TransactionLauncher transactionLauncher, Context context, int fragmentId, boolean isLocationExternal, BaseModel infraType, PreviousPage previousPage, AccountType accountType, String vendorId, String professionalId, AnimationSpec anim) {
        // Mask 0 means each argument is used as passed, nulls included.
        launch(transactionLauncher, context, fragmentId, isLocationExternal, infraType, previousPage, accountType, vendorId, professionalId, anim, 0);
    }
}
