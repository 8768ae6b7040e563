/*
 * Provides an abstract fragment base that builds its view binding from a subclass-supplied factory
 * and then handles the toolbar, dialogs, loading overlays and file handling for subclasses.
 * onCreateView stores the binding, and onViewCreated then hands control to onViewBindingReady.
 * onResume refreshes view-model state and starts a startup coroutine on the host activity. Header
 * and loading calls reach the host only when it is an AppCompatActivity, a HeaderController or a
 * DialogCallbacks. One loading dialog and one lazily built bottom sheet are reused for every
 * message, and the activity-result launcher is registered while the fragment is constructed.
 */
package app.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.viewbinding.ViewBinding;

import extensions.ViewExtensions;
import app.auth.AuthAction;
import app.auth.CardInfoFetchTask;
import app.binding2.DialogMessageFragment;
import app.binding2.FullScreenDialogFragment;
import app.binding3.DialogActionBinding;
import app.charging.uimodel.ConfirmMessage;
import app.charging.uimodel.ErrorMessage;
import app.charging.uimodel.HeaderMode;
import androidx.navigation.fragment.NavHostFragment;
import app.home.state.DelegatingObserver;
import app.host.DialogCallbacks;
import app.host.ScreenActionListener;
import app.main.SingleLiveEvent;
import app.ui.MultiActionLambda2;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.draririo.ev.msp.slms.R;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * T is the binding type that onCreateView casts the factory result to.
 */
public abstract class BaseFragment<T extends ViewBinding, V extends BaseViewModel> extends Fragment
        implements ScreenActionListener {

    /**
     * Allow fragments to request a specific header ui type
     */
    public HeaderMode headerType = HeaderMode.NoHeader;

    /**
     * updateToolbar applies this title when the header has a back action; the field is final, so
     * subclasses change it by overriding getEmptyTitleId.
     */
    public final int emptyTitleId = R.string.emptyTitle;

    public int getEmptyTitleId() {
        return emptyTitleId;
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreateView has stored a
     * binding; the throw null after it is never reached because that helper always throws.
     */
    public final T getViewBinding() {
        T localViewBinding = _viewBinding;
        if (localViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_viewBinding");
            throw null;
        }
        return localViewBinding;
    }

    /**
     * May return null, as BasePermissionFragment does; onResume checks for null before it touches
     * view-model state.
     */
    public abstract BaseViewModel getViewModel();

    /**
     * Called from onViewCreated after the binding exists, so subclasses can use getViewBinding
     * here together with the saved state bundle.
     */
    public abstract void onViewBindingReady(@Nullable Bundle bundle);

    public void onRetryAction() {
        // no-op
    }

    /**
     * By default this opens the idle-fee dialog for url; subclasses may override it.
     */
    public void onIdleFeeAction(String url) {
        showIdleFeeDialog(url);
    }

    /**
     * Hook with an empty default; the disconnect confirmation in onOptionsItemSelected calls it
     * before dismissing its dialog.
     */
    public void onContentReady() {
    }

    public void onDismissed() {
    }

    public void onFinishLoading() {
    }

    /**
     * Set only by onCreateView in this class; getViewBinding throws while it is null.
     */
    public T _viewBinding;

    /**
     * Hides the support action bar, and does nothing when the host is not an AppCompatActivity or
     * has no action bar; onPause calls it on every pause.
     */
    public final void hideHeaderActions() {
        AppCompatActivity activity;
        FragmentActivity hostActivity = requireActivity();
        if (hostActivity instanceof AppCompatActivity) {
            activity = (AppCompatActivity) hostActivity;
        } else {
            activity = null;
        }
        ActionBar actionBar = activity != null ? activity.getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Must return a three-argument function taking (LayoutInflater, ViewGroup, Boolean) and
     * producing a T; onCreateView invokes it with false as the last argument and casts the result
     * unchecked.
     */
    public abstract Function3 getViewBindingFactory();

    /**
     * Built on the first getBottomSheet call and reused after that, so every message from this
     * fragment goes through one DialogMessageFragment instance.
     */
    public final Lazy getBottomSheet = LazyKt.lazy(() -> new DialogMessageFragment());

    public final DialogMessageFragment getBottomSheet() {
        return (DialogMessageFragment) getBottomSheet.getValue();
    }

    /**
     * Single loading overlay shared by all showLoading calls; the arguments set on it stay in
     * place between shows.
     */
    public final FullScreenDialogFragment loading = new FullScreenDialogFragment();

    public HeaderMode getHeaderType() {
        return headerType;
    }

    public void setHeaderType(HeaderMode value) {
        headerType = value;
    }

    /**
     * Applies headerType to the host. With hasBack, the bar is shown, titled with getEmptyTitleId
     * and set to inflate menuResId. With neither hasBack nor hasOptions, it is hidden. With only
     * hasOptions, it is left as it is.
     */
    public final void updateToolbar() {
        FragmentActivity hostActivity = requireActivity();
        AppCompatActivity activity;
        if (hostActivity instanceof AppCompatActivity) {
            activity = (AppCompatActivity) hostActivity;
        } else {
            activity = null;
        }
        ActionBar actionBar = activity != null ? activity.getSupportActionBar() : null;

        if (getHeaderType().hasBack) {
            if (actionBar != null) {
                actionBar.show();
            }
            HeaderController headerController;
            FragmentActivity hostActivity2 = requireActivity();
            if (hostActivity2 instanceof HeaderController) {
                headerController = (HeaderController) hostActivity2;
            } else {
                headerController = null;
            }
            if (headerController != null) {
                headerController.setHeaderTitle(getEmptyTitleId());
            }
            // When titleResId is set, its value is used as the drawable of the up indicator; a
            // null value turns the up button off.
            Number num = getHeaderType().titleResId;
            if (num != null) {
                int resId = num.intValue();
                if (actionBar != null) {
                    actionBar.setHomeAsUpIndicator(resId);
                }
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            } else {
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(false);
                }
            }

            // Without this flag onCreateOptionsMenu is never called, so menuResId would not be
            // inflated.
            setHasOptionsMenu(true);
        } else if (!getHeaderType().hasOptions && actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Forwards the flag only when the host implements DialogCallbacks, always with false as the
     * second argument; onPause and closeScreen use it to clear the host's loading state.
     */
    public static void setLoadingState(BaseFragment fragment, boolean isLoading) {
        FragmentActivity hostActivity = fragment.requireActivity();
        if (hostActivity instanceof DialogCallbacks) {
            ((DialogCallbacks) hostActivity).setLoading(isLoading, false);
        }
    }

    /**
     * messageRes is a nullable string resource; when it is null, the dialog keeps whatever
     * arguments it received in an earlier call.
     */
    public final void showLoading(boolean isLoading, @StringRes Integer messageRes) {
        FullScreenDialogFragment fragment = this.loading;
        fragment.setCancelable(false);

        if (isLoading) {
            if (messageRes != null) {
                Bundle args = new Bundle();
                args.putString("loadingText", BaseFragment.this.getString(messageRes));
                fragment.setArguments(args);
            }
            // Shown on the child fragment manager, so the overlay belongs to this fragment rather
            // than to its parent.
            fragment.show(BaseFragment.this.getChildFragmentManager(), null);
        } else {
            fragment.dismiss();
        }
    }

    /**
     * The isShowing check keeps the shared bottom sheet from being shown twice. The text is passed
     * as a ConfirmMessage under the DialogMessageTypeArg key and shown on the parent fragment
     * manager.
     */
    public final void showErrorMessage(String message) {
        if (!BaseFragment.this.getBottomSheet().isShowing()) {
            ConfirmMessage confirmMessage = new ConfirmMessage(message);
            BaseFragment.this.getBottomSheet().setCancelable(false);
            BaseFragment.this.getBottomSheet().setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("DialogMessageTypeArg", confirmMessage)));
            BaseFragment.this.getBottomSheet().show(BaseFragment.this.getParentFragmentManager(), null);
        }
    }

    /**
     * Same flow as showErrorMessage, except that messageId is first resolved to a string and
     * wrapped in an ErrorMessage.
     */
    public void showMessage(int messageId) {
        if (!BaseFragment.this.getBottomSheet().isShowing()) {
            String string = BaseFragment.this.getString(messageId);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ErrorMessage errorMessage = new ErrorMessage(string);
            BaseFragment.this.getBottomSheet().setCancelable(false);
            BaseFragment.this.getBottomSheet().setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("DialogMessageTypeArg", errorMessage)));
            BaseFragment.this.getBottomSheet().show(BaseFragment.this.getParentFragmentManager(), null);
        }
    }

    /**
     * Listens for results posted under successAction1Result. Registering the same key again
     * replaces the earlier listener, and delivery waits until this fragment is at least STARTED.
     */
    public final void observeResults() {
        FragmentKt.setFragmentResultListener(this, "successAction1Result", new BundleResultListener(this, 0));
    }

    /**
     * Asks the system document picker to create a PDF with fileName as its suggested title; the
     * chosen location comes back to the callback registered with intentLauncher.
     */
    public final void createDocument(String fileName) {
        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("application/pdf");
        intent.putExtra("android.intent.extra.TITLE", fileName);
        intentLauncher.launch(intent);
    }

    public final void openPdf(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intent intent = new Intent("android.intent.action.VIEW");
        // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read a content uri it could not otherwise
        // access; with FLAG_ACTIVITY_NO_HISTORY the viewer does not stay in the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setDataAndType is needed here because setting the data and the type in separate calls
        // clears whichever was set first.
        intent.setDataAndType(uri, "application/pdf");
        ViewExtensions.startActivitySafely(this, intent);
    }

    /**
     * Opens the url in an external app, returns false when no activity could be started
     */
    public final boolean openUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        boolean opened = false;
        // startActivity throws ActivityNotFoundException when no app handles the uri. That and any
        // other throwable are swallowed and reported only as a false return.
        try {
            startActivity(intent);
            opened = true;
        } catch (Throwable e) {
        }
        return opened;
    }

    public void onUriReceived(Uri uri) {
    }

    /**
     * Decodes base64String with default flags and writes the bytes to uri through the content
     * resolver. Returns true after writing, and also when the resolver gives no stream, in which
     * case nothing is written. Returns false only when opening, writing, flushing or closing
     * throws IOException.
     */
    public final boolean saveBase64ToUri(Uri uri, String base64String) {
        Intrinsics.checkNotNullParameter(base64String, "base64String");
        boolean result = false;
        try {
            Context context = requireContext();
            byte[] decode = Base64.decode(base64String, 0);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
            byte[] decodedBytes = decode;

            ContentResolver receiver = context.getContentResolver();
            OutputStream outputStream = receiver.openOutputStream(uri);

            if (outputStream != null) {
                outputStream.write(decodedBytes);
            }
            if (outputStream != null) {
                outputStream.flush();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            return true;

        } catch (IOException e) {
            return result;
        }
    }

    /**
     * Shows the shared action dialog with the idle-fee texts and the redirection icon, then
     * observes its result to act on url.
     */
    public final void showIdleFeeDialog(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Mask 96 is 64 plus 32. Bit 64 forces the ignore button off, and bit 32 is not read. Bits
        // 1 to 16 are clear, so the four texts and the icon given here are all used.
        SingleLiveEvent dialog = showActionDialog$default(this,
                BaseFragment.this.getResources().getString(R.string.fragment_map_idle_fee_title),
                BaseFragment.this.getResources().getString(R.string.fragment_map_idle_fee_texte),
                BaseFragment.this.getResources().getString(R.string.fragment_sign_up_submit_bt),
                BaseFragment.this.getResources().getString(R.string.cancel_btn), R.drawable.ic_redirection, false, 96);

        // getViewLifecycleOwner throws IllegalStateException when no view exists, so this must run
        // between onCreateView and onDestroyView; the observer is removed when the view is
        // destroyed.
        dialog.observe(BaseFragment.this.getViewLifecycleOwner(), new DelegatingObserver(6, new MultiActionLambda2(BaseFragment.this, 14, url)));
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; createDocument launches through it.
     */
    public final ActivityResultLauncher intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PaymentResultHandler(BaseFragment.this, 0));

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering in onCreate puts the ARG_NUMBER_PHONE_KEY listener in place before any
        // result for that key can be delivered.
        FragmentKt.setFragmentResultListener(this, "ARG_NUMBER_PHONE_KEY", new BundleResultListener(this, 1));
    }

    /**
     * Clears the host's loading state first, then pops the activity's own fragment back stack,
     * which is separate from the navigation controller used by navigateBack.
     */
    public void closeScreen() {
        setLoadingState(this, false);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.popBackStack();
    }

    // written from its callers (LoginFragment, OfferSelectionFragment override it; handlers call it): back one screen
    public void navigateBack() {
        NavHostFragment.findNavController(BaseFragment.this).popBackStack();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Each pause clears the host's loading indicator and hides the action bar, so the bar
        // stays hidden until something such as updateToolbar shows it again.
        setLoadingState(this, false);
        hideHeaderActions();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The chapter update runs only when the model exists and both name and chapter are
        // non-null; it is launched again on every resume.
        BaseViewModel model = getViewModel();
        if (model != null) {
            CardInfoFetchTask name = model.name;
            if (name != null) {
                AuthAction chapter = model.chapter;
                if (chapter != null) {
                    model.updateChapter(name, chapter);
                }
            }
        }

        FragmentActivity ctx = getActivity();
        if (ctx != null) {
            // Uses the activity's lifecycle scope, not the fragment's, so the coroutine is tied to
            // the host activity and runs only while that activity is resumed; a new one is started
            // on every resume.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(ctx);
            scope.launchWhenResumed(new StartupCoroutine(BaseFragment.this, null));
        }
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Runs only after updateToolbar has called setHasOptionsMenu(true); menuResId must name a
        // valid menu resource.
        inflater.inflate(getHeaderType().menuResId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled = true;
        // Returns true for the home, close and disconnect items; any other id returns false so the
        // activity or other fragments can handle it.
        switch (item.getItemId()) {
            case android.R.id.home -> NavHostFragment.findNavController(BaseFragment.this).navigateUp();
            case R.id.action_close -> requireActivity().finish();
            case R.id.action_disconnect -> {
                Context context = BaseFragment.this.requireContext();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.AlertInformationDialogTheme);
                builder.setTitle(R.string.disconnect_title);
                String message = BaseFragment.this.getString(R.string.disconnect_body);
                builder.setMessage(message);
                builder.setNegativeButton(R.string.cancel_btn, new DismissDialogListener(1));
                // Confirming the disconnect calls onContentReady, which does nothing by default,
                // and then closes the dialog.
                DialogInterface.OnClickListener onClick2 = (d, which) -> { onContentReady(); d.dismiss(); };
                builder.setPositiveButton(R.string.fragment_delete_confirm_btn, onClick2);
                builder.show();
            }
            default -> {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * Does nothing unless the host implements HeaderController.
     */
    public final void setToolbarTitle(int titleRes) {
        FragmentActivity hostActivity = requireActivity();
        HeaderController headerController;
        if (hostActivity instanceof HeaderController) {
            headerController = (HeaderController) hostActivity;
        } else {
            headerController = null;
        }
        if (headerController != null) {
            headerController.setHeaderTitle(titleRes);
        }
    }

    /**
     * Uses the same host check as setToolbarTitle, but passes a plain string to
     * HeaderController.setTitle.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        FragmentActivity hostActivity = requireActivity();
        HeaderController headerController;
        if (hostActivity instanceof HeaderController) {
            headerController = (HeaderController) hostActivity;
        } else {
            headerController = null;
        }
        if (headerController != null) {
            headerController.setTitle(title);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        onViewBindingReady(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        Function3 viewBindingFactory = getViewBindingFactory();
        // The false argument is the attach flag: the fragment manager adds the returned root to
        // container itself.
        Object obj = viewBindingFactory.invoke(inflater, container, Boolean.FALSE);
        this._viewBinding = (T) obj;

        return getViewBinding().getRoot();
    }

    /**
     * Default-argument helper: each set bit in mask replaces one argument with its default. Bit 1
     * is the title, 2 the text, 4 the primary text, 8 the secondary text, 16 the icon
     * (ic_info_primary) and 64 the ignore flag (false). Example: mask 3 passes null for the title
     * and the text, and keeps the rest.
     */
    public static SingleLiveEvent showActionDialog$default(BaseFragment fragment, String title, String text, String primaryActionText, String secondaryActionText, int icon, boolean withIgnoreButton, int mask) {
        String str = (mask & 1) != 0 ? null : title;
        String str2 = (mask & 2) != 0 ? null : text;
        String str3 = (mask & 4) != 0 ? null : primaryActionText;
        String str4 = (mask & 8) != 0 ? null : secondaryActionText;
        if ((mask & 16) != 0) {
            icon = R.drawable.ic_info_primary;
        }
        boolean hasIgnoreButton = (mask & 64) != 0 ? false : withIgnoreButton;

        // Returned for the caller to observe; only the two action buttons are given it, through
        // DismissWithResult.
        final SingleLiveEvent result = new SingleLiveEvent();

        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogActionTheme);

        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        DialogActionBinding dialogActionBinding = DialogActionBinding.inflate(inflater);

        ConstraintLayout rootLayout = dialogActionBinding.getRootLayout();
        builder.setView(rootLayout).setCancelable(false);

        // show runs before the views are filled in; they belong to the view already set on the
        // dialog, so the later changes still appear.
        final AlertDialog dialog = builder.show();
        ((AppCompatImageView) dialogActionBinding.dialogActionLayoutIcon).setImageResource(icon);

        AppCompatTextView appCompatTextView = (AppCompatTextView) dialogActionBinding.dialogActionLayoutTitle;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "dialogActionLayoutTitle");
        ViewExtensions.setTextOrHide(appCompatTextView, str);
        AppCompatTextView appCompatTextView2 = dialogActionBinding.dialogActionLayoutText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "dialogActionLayoutText");
        ViewExtensions.setTextOrHide(appCompatTextView2, str2);
        AppCompatButton appCompatButton = (AppCompatButton) dialogActionBinding.dialogActionLayoutButton;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "dialogActionLayoutButton");
        ViewExtensions.setTextOrHide(appCompatButton, str3);
        AppCompatButton appCompatButton2 = (AppCompatButton) dialogActionBinding.dialogActionLayoutButton2;
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "dialogActionLayoutButton2");
        ViewExtensions.setTextOrHide(appCompatButton2, str4);

        AppCompatButton ignoreButton = (AppCompatButton) dialogActionBinding.dialogActionLayoutIgnore;
        Intrinsics.checkNotNullExpressionValue(ignoreButton, "dialogActionLayoutIgnore");
        ViewExtensions.setVisible(ignoreButton, hasIgnoreButton);

        AppCompatImageView iconView = dialogActionBinding.dialogActionLayoutCloseIcon;
        Intrinsics.checkNotNullExpressionValue(iconView, "dialogActionLayoutCloseIcon");
        ViewExtensions.setVisible(iconView, false);
        // The close icon and the ignore button are given only the dialog, not result.
        ViewExtensions.setOnClick(iconView, new DismissAction(dialog, 2));
        ViewExtensions.setOnClick(ignoreButton, new DismissAction(dialog, 3));
        ViewExtensions.setOnClick(appCompatButton, new DismissWithResult(result, dialog, 2));
        ViewExtensions.setOnClick(appCompatButton2, new DismissWithResult(result, dialog, 3));
        return result;
    }

    public static final int DEFAULT_FLAG = 0;
}
