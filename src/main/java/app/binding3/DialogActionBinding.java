/*
 * Binds two inflatable layouts, a dialog action layout and a profile menu row, onto one class with
 * shared fields; two more constructors take other widget sets. inflate and inflateMenuItem each
 * inflate their layout and look up every required child by id in a fixed order. They pass the
 * views found to the variant-0 and variant-1 constructors respectively, and the first absent id
 * ends the chain with a NullPointerException naming it. getRoot returns the root for every
 * variant, casting it to ConstraintLayout through getRootLayout except for variant 3, whose root
 * is a plain View.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.InputFormView;
import com.draririo.ev.msp.views.TagTextView;
import com.draririo.ev.msp.views.cardFormat.InputFormCreditCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Holds the views of several layouts; variant tells which constructor filled the fields.
public final class DialogActionBinding implements ViewBinding {
    /**
     * 0 comes from the constructor inflate uses, 1 from the one inflateMenuItem uses, and 2 and 3
     * from the input-form constructors. It is never reassigned, and getRoot reads it to decide
     * whether the root may be cast.
     */
    public final int variant;
    /**
     * Most slots are typed View because each variant stores a different widget in them.
     * dialogActionLayoutButton, for example, holds an AppCompatButton in variant 0, a TagTextView
     * in variant 1, an InputFormView in variant 2 and a TextInputEditText in variant 3.
     */
    public final View dialogActionLayoutButton;
    public final View dialogActionLayoutButton2;
    /**
     * Narrowly typed because all four constructors pass an AppCompatImageView here;
     * dialogActionLayoutText stays AppCompatTextView for the same reason.
     */
    public final AppCompatImageView dialogActionLayoutCloseIcon;
    public final View dialogActionLayoutIcon;
    public final View dialogActionLayoutIgnore;
    public final View dialogActionLayoutLeftGuideline;
    public final View dialogActionLayoutRightGuideline;
    public final View rootView;
    public final AppCompatTextView dialogActionLayoutText;
    public final View dialogActionLayoutTitle;

    /**
     * Variant 1 is filled by inflateMenuItem from the menu row, so the dialog names map to row
     * views. closeIcon is itemMenuIconIv, button is itemMenuTagTv, button2 is
     * itemMenuTopGuideline, ignore is itemMenuView, icon is itemMenuViewButton, title is
     * itemMenuViewButtonSeparator and text is itemMenuViewTitle.
     */
    public DialogActionBinding(ConstraintLayout rootView, AppCompatImageView dialogActionLayoutCloseIcon,
            Guideline dialogActionLayoutLeftGuideline, Guideline dialogActionLayoutRightGuideline,
            TagTextView dialogActionLayoutButton, Guideline dialogActionLayoutButton2, View dialogActionLayoutIgnore,
            AppCompatImageView dialogActionLayoutIcon, View dialogActionLayoutTitle,
            AppCompatTextView dialogActionLayoutText) {
        this.variant = 1;
        this.rootView = rootView;
        this.dialogActionLayoutCloseIcon = dialogActionLayoutCloseIcon;
        this.dialogActionLayoutLeftGuideline = dialogActionLayoutLeftGuideline;
        this.dialogActionLayoutRightGuideline = dialogActionLayoutRightGuideline;
        this.dialogActionLayoutButton = dialogActionLayoutButton;
        this.dialogActionLayoutButton2 = dialogActionLayoutButton2;
        this.dialogActionLayoutIgnore = dialogActionLayoutIgnore;
        this.dialogActionLayoutIcon = dialogActionLayoutIcon;
        this.dialogActionLayoutTitle = dialogActionLayoutTitle;
        this.dialogActionLayoutText = dialogActionLayoutText;
    }

    public static DialogActionBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes have no parent to resolve
        // against, and the returned view is not attached anywhere until the caller adds it.
        View root = inflater.inflate(R.layout.dialog_action, null, false);
        // missingId is reassigned just before each lookup, so when a lookup returns null and the
        // nested ifs fall through, the throw below names the absent view. For example, if
        // dialogActionLayoutIgnore is missing, missingId holds R.id.dialogActionLayoutIgnore at
        // the throw, and the later ids are never searched.
        int missingId = R.id.dialogActionLayoutButton;
        // Each result is cast to the widget class the constructor expects. A view that has the
        // right id but a different class throws ClassCastException here instead of the
        // NullPointerException below.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.dialogActionLayoutButton);
        if (appCompatButton != null) {
            missingId = R.id.dialogActionLayoutButton2;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.dialogActionLayoutButton2);
            if (appCompatButton2 != null) {
                missingId = R.id.dialogActionLayoutCloseIcon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.dialogActionLayoutCloseIcon);
                if (appCompatImageView != null) {
                    missingId = R.id.dialogActionLayoutIcon;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.dialogActionLayoutIcon);
                    if (appCompatImageView2 != null) {
                        missingId = R.id.dialogActionLayoutIgnore;
                        AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.dialogActionLayoutIgnore);
                        if (appCompatButton3 != null) {
                            missingId = R.id.dialogActionLayoutLeftGuideline;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, R.id.dialogActionLayoutLeftGuideline);
                            if (guideline != null) {
                                missingId = R.id.dialogActionLayoutRightGuideline;
                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(root, R.id.dialogActionLayoutRightGuideline);
                                if (guideline2 != null) {
                                    missingId = R.id.dialogActionLayoutText;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.dialogActionLayoutText);
                                    if (appCompatTextView != null) {
                                        missingId = R.id.dialogActionLayoutTitle;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.dialogActionLayoutTitle);
                                        if (appCompatTextView2 != null) {
                                            // The arguments line up with the variant-0
                                            // constructor, which stores each one under the field
                                            // of the same name.
                                            return new DialogActionBinding((ConstraintLayout) root, appCompatButton, appCompatButton2, appCompatImageView, appCompatImageView2, appCompatButton3, guideline, guideline2, appCompatTextView, appCompatTextView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public static DialogActionBinding inflateMenuItem(LayoutInflater inflater, RecyclerView parent) {
        // Inflated against the RecyclerView so the row's layout params are built for that parent,
        // but not attached, because RecyclerView adds item views itself and a ViewGroup refuses a
        // child that already has a parent.
        View root = inflater.inflate(R.layout.item_menu_profile_view, parent, false);
        // Same missing-id chain as inflate: the id about to be searched is stored first, so a null
        // result leaves that id's name for the message.
        int missingId = R.id.itemMenuIconIv;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.itemMenuIconIv);
        if (appCompatImageView != null) {
            missingId = R.id.itemMenuLeftGuideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, R.id.itemMenuLeftGuideline);
            if (guideline != null) {
                missingId = R.id.itemMenuRightGuideline;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(root, R.id.itemMenuRightGuideline);
                if (guideline2 != null) {
                    missingId = R.id.itemMenuTagTv;
                    TagTextView tagTextView = (TagTextView) ViewBindings.findChildViewById(root, R.id.itemMenuTagTv);
                    if (tagTextView != null) {
                        missingId = R.id.itemMenuTopGuideline;
                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(root, R.id.itemMenuTopGuideline);
                        if (guideline3 != null) {
                            missingId = R.id.itemMenuView;
                            // Looked up without a cast, so itemMenuView and the separator may be
                            // any View subclass in the layout.
                            View menuView = ViewBindings.findChildViewById(root, R.id.itemMenuView);
                            if (menuView != null) {
                                missingId = R.id.itemMenuViewButton;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.itemMenuViewButton);
                                if (appCompatImageView2 != null) {
                                    missingId = R.id.itemMenuViewButtonSeparator;
                                    View separator = ViewBindings.findChildViewById(root, R.id.itemMenuViewButtonSeparator);
                                    if (separator != null) {
                                        missingId = R.id.itemMenuViewTitle;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.itemMenuViewTitle);
                                        if (appCompatTextView != null) {
                                            // The root must be a ConstraintLayout or this cast
                                            // throws; the arguments match the variant-1
                                            // constructor.
                                            return new DialogActionBinding((ConstraintLayout) root, appCompatImageView, guideline, guideline2, tagTextView, guideline3, menuView, appCompatImageView2, separator, appCompatTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Casts the same way for every variant, so it fails with ClassCastException only when the
     * stored root is not a ConstraintLayout, which the variant-3 constructor allows.
     */
    public final ConstraintLayout getRootLayout() {
        int variant = this.variant;
        View rootView = this.rootView;
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        // Variants 0, 1 and 2 get their root through getRootLayout, matching their constructors'
        // ConstraintLayout root. Variant 3 falls to default and returns the stored View uncast.
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            default:
                return rootView;
        }
    }

    /**
     * Variant 3: the text fields come from TextInputLayout and TextInputEditText widgets, and both
     * guideline slots hold text views.
     */
    public DialogActionBinding(View rootView, AppCompatTextView dialogActionLayoutText,
            AppCompatTextView dialogActionLayoutTitle, AppCompatImageView dialogActionLayoutCloseIcon,
            TextInputEditText dialogActionLayoutButton, TextInputLayout dialogActionLayoutButton2,
            TextInputLayout dialogActionLayoutIgnore, TextInputEditText dialogActionLayoutIcon,
            AppCompatTextView dialogActionLayoutLeftGuideline, AppCompatTextView dialogActionLayoutRightGuideline) {
        this.variant = 3;
        this.rootView = rootView;
        this.dialogActionLayoutText = dialogActionLayoutText;
        this.dialogActionLayoutTitle = dialogActionLayoutTitle;
        this.dialogActionLayoutCloseIcon = dialogActionLayoutCloseIcon;
        this.dialogActionLayoutButton = dialogActionLayoutButton;
        this.dialogActionLayoutButton2 = dialogActionLayoutButton2;
        this.dialogActionLayoutIgnore = dialogActionLayoutIgnore;
        this.dialogActionLayoutIcon = dialogActionLayoutIcon;
        this.dialogActionLayoutLeftGuideline = dialogActionLayoutLeftGuideline;
        this.dialogActionLayoutRightGuideline = dialogActionLayoutRightGuideline;
    }

    /**
     * Variant 0, the constructor inflate calls. Its parameters match the dialog layout's widget
     * classes one to one, so here the field names reflect the views they hold.
     */
    public DialogActionBinding(ConstraintLayout rootView, AppCompatButton dialogActionLayoutButton,
            AppCompatButton dialogActionLayoutButton2, AppCompatImageView dialogActionLayoutCloseIcon,
            AppCompatImageView dialogActionLayoutIcon, AppCompatButton dialogActionLayoutIgnore,
            Guideline dialogActionLayoutLeftGuideline, Guideline dialogActionLayoutRightGuideline,
            AppCompatTextView dialogActionLayoutText, AppCompatTextView dialogActionLayoutTitle) {
        this.variant = 0;
        this.rootView = rootView;
        this.dialogActionLayoutButton = dialogActionLayoutButton;
        this.dialogActionLayoutButton2 = dialogActionLayoutButton2;
        this.dialogActionLayoutCloseIcon = dialogActionLayoutCloseIcon;
        this.dialogActionLayoutIcon = dialogActionLayoutIcon;
        this.dialogActionLayoutIgnore = dialogActionLayoutIgnore;
        this.dialogActionLayoutLeftGuideline = dialogActionLayoutLeftGuideline;
        this.dialogActionLayoutRightGuideline = dialogActionLayoutRightGuideline;
        this.dialogActionLayoutText = dialogActionLayoutText;
        this.dialogActionLayoutTitle = dialogActionLayoutTitle;
    }

    /**
     * Variant 2: the button slots hold an InputFormView and an InputFormCreditCardView, ignore
     * holds an AppCompatEditText, and the left guideline slot holds another InputFormView.
     */
    public DialogActionBinding(ConstraintLayout rootView, InputFormView dialogActionLayoutButton,
            InputFormCreditCardView dialogActionLayoutButton2, AppCompatImageView dialogActionLayoutCloseIcon,
            AppCompatEditText dialogActionLayoutIgnore, AppCompatTextView dialogActionLayoutText,
            AppCompatTextView dialogActionLayoutTitle, AppCompatImageView dialogActionLayoutIcon,
            InputFormView dialogActionLayoutLeftGuideline, AppCompatImageView dialogActionLayoutRightGuideline) {
        this.variant = 2;
        this.rootView = rootView;
        this.dialogActionLayoutButton = dialogActionLayoutButton;
        this.dialogActionLayoutButton2 = dialogActionLayoutButton2;
        this.dialogActionLayoutCloseIcon = dialogActionLayoutCloseIcon;
        this.dialogActionLayoutIgnore = dialogActionLayoutIgnore;
        this.dialogActionLayoutText = dialogActionLayoutText;
        this.dialogActionLayoutTitle = dialogActionLayoutTitle;
        this.dialogActionLayoutIcon = dialogActionLayoutIcon;
        this.dialogActionLayoutLeftGuideline = dialogActionLayoutLeftGuideline;
        this.dialogActionLayoutRightGuideline = dialogActionLayoutRightGuideline;
    }
}
