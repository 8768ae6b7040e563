/*
 * Inflates the legal documents layout and binds it to FragmentProfileLegalDocumentsBinding. invoke
 * inflates detached, attaches to the parent itself when asked, and passes the root to use. use
 * demands the empty view, the list and two title guidelines in that order; any missing one aborts
 * with a NullPointerException naming it, and the root must be a ConstraintLayout.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding3.FragmentProfileLegalDocumentsBinding
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.EmptySectionView

object LegalDocumentsBindingInflater
    : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProfileLegalDocumentsBinding>
{

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentProfileLegalDocumentsBinding {
        // attachToRoot is false, so the layout root is returned rather than the parent.
        val view: View = p1.inflate(R.layout.fragment_profile_legal_documents, p2, false)
        if (p3) {
            // Requires a non-null parent whenever p3 is true; otherwise the !! assertion throws.
            p2!!.addView(view)
        }
        return use(rootView = view)
    }

    // Only the list and empty view are kept in the binding alongside the root; the guidelines are
    // checked for presence and then discarded.
    fun use(
        rootView: View
    ): FragmentProfileLegalDocumentsBinding {
        // missingId holds the id of the view looked up last; it is reported if that view is absent.
        var missingId = R.id.fragmentProfileLegalDocumentsEmptyView
        val fragmentProfileLegalDocumentsEmptyView =
            ViewBindings.findChildViewById<EmptySectionView>(rootView, R.id.fragmentProfileLegalDocumentsEmptyView)
        if (fragmentProfileLegalDocumentsEmptyView != null) {
            missingId = R.id.fragmentProfileLegalDocumentsRv
            val fragmentProfileLegalDocumentsRv =
                ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.fragmentProfileLegalDocumentsRv)
            if (fragmentProfileLegalDocumentsRv != null) {
                missingId = R.id.fragmentProfileLegalDocumentsTitleLeftGuideline
                if (ViewBindings.findChildViewById<Guideline>(rootView, R.id.fragmentProfileLegalDocumentsTitleLeftGuideline) != null) {
                    missingId = R.id.fragmentProfileLegalDocumentsTitleRightGuideline
                    if (ViewBindings.findChildViewById<Guideline>(rootView, R.id.fragmentProfileLegalDocumentsTitleRightGuideline) != null) {
                        // Reached only when all four lookups succeeded.
                        return FragmentProfileLegalDocumentsBinding(
                            rootView as ConstraintLayout,

                            fragmentProfileLegalDocumentsRv,
                            fragmentProfileLegalDocumentsEmptyView
                        )
                    }
                }
            }
        }
        // For example, if the list is absent, missingId still holds the list id and its resource
        // name goes into the message.
        val missingName = rootView.resources.getResourceName(missingId)
        throw NullPointerException(
            "Missing required view with ID: ".plus(missingName)
        )

    }
}
