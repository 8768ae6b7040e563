/*
 * Inflates fragment_check_email and builds a FragmentCheckEmailBinding from it, in the (inflater,
 * parent, attachToParent) shape of a view-binding factory. The layout is inflated without
 * attaching and added to the parent only on request. Then every required child is looked up by ID,
 * and a NullPointerException naming the missing resource is thrown if one is absent. Some views
 * are looked up only so that their absence fails fast, while the rest are passed to the binding
 * constructor in a fixed order.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding3.FragmentCheckEmailBinding
import com.draririo.ev.msp.slms.R
import kotlin.jvm.functions.Function3

object CheckEmailBindingInflater :
    Function3<LayoutInflater, ViewGroup, Boolean, FragmentCheckEmailBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): FragmentCheckEmailBinding {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and the binding needs to wrap that root. The parent is still passed so the root gets
        // layout params from it.
        val root = inflater.inflate(R.layout.fragment_check_email, parent, false)
        // Adding the view here gives the same tree as inflating with attachToRoot true, but keeps
        // a reference to the inflated root.
        if (attachToParent) {
            parent.addView(root)
        }

        // Each lookup follows the same pattern: a null result builds a message from
        // getResourceName, of the form package:id/entry such as
        // "...:id/fragmentCheckCodeSubmitBt", and throws before any binding exists.
        val fragmentCheckCodeSubmitBt =
            root.findViewById<AppCompatButton>(R.id.fragmentCheckCodeSubmitBt)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentCheckCodeSubmitBt)
                )

        // The result is discarded, so this guideline only has to exist for inflation to succeed.
        root.findViewById<Guideline>(R.id.fragmentCheckEmailBottomGuideline)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root
                            .resources.getResourceName(R.id.fragmentCheckEmailBottomGuideline)
            )

        // The four code inputs are passed to the binding as 1, 2, 3, 4, so that order must line up
        // with the binding's constructor parameters.
        val fragmentCheckEmailInputCode1 =
            root.findViewById<AppCompatEditText>(R.id.fragmentCheckEmailInputCode1)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentCheckEmailInputCode1)
                )

        val fragmentCheckEmailInputCode2 =
            root.findViewById<AppCompatEditText>(R.id.fragmentCheckEmailInputCode2)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentCheckEmailInputCode2)
                )

        val fragmentCheckEmailInputCode3 =
            root.findViewById<AppCompatEditText>(R.id.fragmentCheckEmailInputCode3)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentCheckEmailInputCode3)
                )

        val fragmentCheckEmailInputCode4 =
            root.findViewById<AppCompatEditText>(R.id.fragmentCheckEmailInputCode4)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentCheckEmailInputCode4)
                )

        // These guidelines and the check-code label are checked only for presence, like the bottom
        // guideline.
        root.findViewById<Guideline>(R.id.fragmentCheckEmailLeftGuideline)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root
                            .resources.getResourceName(R.id.fragmentCheckEmailLeftGuideline)
            )

        root.findViewById<Guideline>(R.id.fragmentCheckEmailRightGuideline)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root
                            .resources.getResourceName(R.id.fragmentCheckEmailRightGuideline)
            )

        root.findViewById<AppCompatTextView>(R.id.fragmentCheckEmailTvCheckCode)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        root
                            .resources.getResourceName(R.id.fragmentCheckEmailTvCheckCode)
            )

        // This text view, the error-code view and the resend button (typed AppCompatButton even
        // though its ID says Tv) are kept in the binding.
        val fragmentCheckEmailTvCheckEmailText =
            root.findViewById<AppCompatTextView>(R.id.fragmentCheckEmailTvCheckEmailText)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentCheckEmailTvCheckEmailText)
                )

        val fragmentCheckEmailTvErrorCode =
            root.findViewById<AppCompatTextView>(R.id.fragmentCheckEmailTvErrorCode)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentCheckEmailTvErrorCode)
                )

        val fragmentCheckEmailTvResendCode =
            root.findViewById<AppCompatButton>(R.id.fragmentCheckEmailTvResendCode)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            root
                                .resources.getResourceName(R.id.fragmentCheckEmailTvResendCode)
                )


        // Throws ClassCastException if the layout's root element is not a ConstraintLayout. The
        // argument order must match the binding's parameter order.
        return FragmentCheckEmailBinding(
            root as ConstraintLayout,
            fragmentCheckCodeSubmitBt,
            fragmentCheckEmailInputCode1,
            fragmentCheckEmailInputCode2,
            fragmentCheckEmailInputCode3,
            fragmentCheckEmailInputCode4,
            fragmentCheckEmailTvCheckEmailText,
            fragmentCheckEmailTvErrorCode,
            fragmentCheckEmailTvResendCode,
        )
    }
}
