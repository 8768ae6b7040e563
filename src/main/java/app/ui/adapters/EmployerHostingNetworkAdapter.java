/*
 * Renders employer hosting networks as rows showing name, status and professional id, plus an
 * offer line and a badge button for active networks. Button presses are sent to the listener
 * together with the row's network, as ResendEmail, SendContractRecognitionEmail or
 * ViewAvailableOffers actions. onCreateViewHolder inflates the row and checks every required child
 * view, throwing when one is absent. onBindViewHolder branches on the network status and hands
 * visibility and badge wiring to bindButtons. That method reads the shared busy flag and the
 * context captured at creation, so a holder must exist before binding.
 */
package app.ui.adapters;

import static extensions.ViewExtensions.setOnClick;
import static extensions.ViewExtensions.setVisible;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.EmployerHostingBinding;
import app.domain.EmployerHostingNetworkStatus;
import app.models.ContractStatus;
import com.draririo.ev.msp.domain.models.EmployerHostingNetwork;
import com.draririo.ev.msp.domain.models.ProfessionalId;
import com.draririo.ev.msp.domain.models.account.UserContract;
import com.draririo.ev.msp.slms.R;
import kotlin.collections.CollectionsKt;
import app.ui.adapters.EmployerHostingAction;
import listeners.EmployerHostingListener;

import java.util.List;
import java.util.Objects;

/**
 * The employer hosting adapter
 */
public final class EmployerHostingNetworkAdapter extends RecyclerView.Adapter {

    /**
     * Receives every action raised from a row, always with the EmployerHostingNetwork of that row.
     */
    public final EmployerHostingListener listener;

    /**
     * While true, bindButtons hides the badge, offer value, offer label and separator. A change
     * only appears after the rows are bound again, for example through setItemCount.
     */
    public boolean busy;

    /**
     * Starts as an empty list so getItemCount returns 0 before any data is assigned.
     */
    public List<EmployerHostingNetwork> networks = CollectionsKt.emptyList();

    /**
     * Captured from the parent in onCreateViewHolder and used by bindButtons to resolve the badge
     * strings.
     */
    public Context context;

    public EmployerHostingNetworkAdapter(final EmployerHostingListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final android.view.ViewGroup parent, final int viewType) {
        // Stored here because bindButtons has no parent of its own to read a context from.
        context = parent.getContext();
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_employer_hosting_network, parent, false);
        // missingId always names the view currently being looked up, so if that lookup returns
        // null the thrown message reports exactly that id.
        int missingId = R.id.itemViewEmployerHostingBadgeButton;
        final AppCompatButton badgeButton = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingBadgeButton);
        if (badgeButton != null) {
            missingId = R.id.itemViewEmployerHostingIdentification;
            final AppCompatTextView identification = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingIdentification);
            if (identification != null) {
                missingId = R.id.itemViewEmployerHostingIdentificationValue;
                final AppCompatTextView identificationValue = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingIdentificationValue);
                if (identificationValue != null) {
                    missingId = R.id.itemViewEmployerHostingNetworkLeftGuideline;
                    final Guideline leftGuideline = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingNetworkLeftGuideline);
                    if (leftGuideline != null) {
                        missingId = R.id.itemViewEmployerHostingNetworkRightGuideline;
                        final Guideline rightGuideline = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingNetworkRightGuideline);
                        if (rightGuideline != null) {
                            missingId = R.id.itemViewEmployerHostingNetworkSeparationGuideline;
                            final Guideline separationGuideline = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingNetworkSeparationGuideline);
                            if (separationGuideline != null) {
                                missingId = R.id.itemViewEmployerHostingOffer;
                                final AppCompatTextView offer = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingOffer);
                                if (offer != null) {
                                    missingId = R.id.itemViewEmployerHostingOfferValue;
                                    final AppCompatTextView offerValue = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingOfferValue);
                                    if (offerValue != null) {
                                        missingId = R.id.itemViewEmployerHostingResendEmailButton;
                                        final AppCompatButton resendEmailButton = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingResendEmailButton);
                                        if (resendEmailButton != null) {
                                            missingId = R.id.itemViewEmployerHostingSeparatorIdentification;
                                            final View separatorIdentification = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingSeparatorIdentification);
                                            if (separatorIdentification != null) {
                                                missingId = R.id.itemViewEmployerHostingSeparatorStatus;
                                                final View separatorStatus = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingSeparatorStatus);
                                                if (separatorStatus != null) {
                                                    missingId = R.id.itemViewEmployerHostingSeparatorTitle;
                                                    final View separatorTitle = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingSeparatorTitle);
                                                    if (separatorTitle != null) {
                                                        missingId = R.id.itemViewEmployerHostingStatus;
                                                        final AppCompatTextView status = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingStatus);
                                                        if (status != null) {
                                                            missingId = R.id.itemViewEmployerHostingStatusValue;
                                                            final AppCompatTextView statusValue = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingStatusValue);
                                                            if (statusValue != null) {
                                                                missingId = R.id.itemViewEmployerHostingTitle;
                                                                final AppCompatTextView title = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingTitle);
                                                                if (title != null) {
                                                                    missingId = R.id.itemViewEmployerHostingTitleValue;
                                                                    final AppCompatTextView titleValue = ViewBindings.findChildViewById(view, R.id.itemViewEmployerHostingTitleValue);
                                                                    if (titleValue != null) {
                                                                        // Reached only when all sixteen child views were
                                                                        // found; the root is cast to ConstraintLayout for
                                                                        // the binding.
                                                                        final EmployerHostingBinding itemBinding = new EmployerHostingBinding((ConstraintLayout) view,
                                                                                badgeButton, identification, identificationValue, leftGuideline,
                                                                                rightGuideline, separationGuideline, offer, offerValue,
                                                                                resendEmailButton, separatorIdentification, separatorStatus,
                                                                                separatorTitle, status, statusValue, title, titleValue);
                                                                        return new EmployerHostingViewHolder(itemBinding);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the numeric id into its
        // readable resource name for the exception text.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only EmployerHostingViewHolder or
        // throws.
        final EmployerHostingViewHolder employerHostingViewHolder = (EmployerHostingViewHolder) holder;
        final EmployerHostingNetwork network = networks.get(position);
        employerHostingViewHolder.titleValue.setText(network.name);

        final EmployerHostingNetworkStatus status = network.status;

        // Only ACTIVE networks look at contracts; the offer label and separator are shown for them
        // unless busy.
        if (status == EmployerHostingNetworkStatus.ACTIVE) {
            setVisible(employerHostingViewHolder.statusSeparator, true);

            final List<UserContract> contractList = network.contracts;
            // A null contract list counts as having no pending contract.
            final boolean hasPendingContract = contractList != null && contractList.stream().anyMatch(item -> item.getStatus() == ContractStatus.PENDING);
            String offer = null;
            if (contractList != null) {
                // The offer text is the status name of the first ACTIVE contract, or null when
                // there is none or the list is null.
                final UserContract activeOffer = contractList.stream().filter(item -> item.getStatus() == ContractStatus.ACTIVE).findFirst().orElse(null);
                if (activeOffer != null) {
                    if (activeOffer.getStatus() != null) {
                        offer = activeOffer.getStatus().name();
                    }
                }
            }
            // A null offer clears whatever text a recycled holder still showed.
            employerHostingViewHolder.offerValue.setText(offer);

            // Stays null when the list is null, which is then compared with a null size.
            Integer unknown = null;
            if (contractList != null) {
                unknown = (int) contractList.stream().filter(item -> item.getStatus() == ContractStatus.UNKNOWN).count();
            }
            // True when every contract is still unknown, or when there are no contracts at all
            final boolean shouldShowEmailBanner = Objects.equals(unknown, contractList != null ? contractList.size() : null);
            // Example: contracts [UNKNOWN, UNKNOWN] give 2 against size 2, so the email banner
            // shows; [UNKNOWN, ACTIVE] gives 1 against 2, so it doesn't. emailVisible false keeps
            // the status value shown and the resend button hidden.
            bindButtons(employerHostingViewHolder.statusSeparator, employerHostingViewHolder.offerLabel, employerHostingViewHolder.statusValue, employerHostingViewHolder.offerValue, employerHostingViewHolder.resendEmailButton, employerHostingViewHolder.badgeButton, shouldShowEmailBanner, hasPendingContract, false, network, true);
        } else if (status == EmployerHostingNetworkStatus.UNVERIFIED) {
            // For UNVERIFIED rows the resend button replaces the status value. Both banner flags
            // are false, so the badge hides and the offer value shows unless busy.
            // shouldShowMspView false hides the offer label and separator.
            bindButtons(employerHostingViewHolder.statusSeparator, employerHostingViewHolder.offerLabel, employerHostingViewHolder.statusValue, employerHostingViewHolder.offerValue, employerHostingViewHolder.resendEmailButton, employerHostingViewHolder.badgeButton, false, false, true, network, false);
            // Clears an offer left over from a recycled ACTIVE row, since the offer value stays
            // visible in this branch.
            employerHostingViewHolder.offerValue.setText(null);
            // bindButtons wires only the badge, so the resend button's click is attached here and
            // bound to this row's network.
            setOnClick(
                    employerHostingViewHolder.resendEmailButton,
                    () -> { listener.onAction(EmployerHostingAction.ResendEmail.INSTANCE, network); return kotlin.Unit.INSTANCE; }
            );
        } else {
            // Covers every other status, including a null one: only the status value stays
            // visible.
            setVisible(employerHostingViewHolder.statusValue, true);
            setVisible(employerHostingViewHolder.resendEmailButton, false);
            setVisible(employerHostingViewHolder.badgeButton, false);
            setVisible(employerHostingViewHolder.offerValue, false);
            setVisible(employerHostingViewHolder.offerLabel, false);
            setVisible(employerHostingViewHolder.statusSeparator, false);
        }
        // Set for every status, even UNVERIFIED, where the status view is hidden; a null status
        // clears the text.
        employerHostingViewHolder.statusValue.setText(status != null ? status.name() : null);
        final ProfessionalId identification = network.professionalId;
        // A missing professional id clears the identification text rather than leaving a recycled
        // value.
        employerHostingViewHolder.identificationValue.setText(identification != null ? identification.value : null);
    }

    /**
     * Sets the visibility of the status value, resend button, badge, offer value, offer label and
     * separator, then sets the badge's text and click action. Example with hasMspOffer true,
     * shouldShowEmailBanner false and busy false: the badge shows, and the offer value hides
     * because shouldShowOfferStatus is false. With both flags false, the badge hides and the offer
     * value shows.
     */
    public final void bindButtons(
            final View separator,
            final AppCompatTextView offerText,
            final AppCompatTextView statusValue,
            final AppCompatTextView offerValue,
            final AppCompatButton resendEmailButton,
            final AppCompatButton badgeButton,
            final boolean shouldShowEmailBanner,
            final boolean hasMspOffer,
            final boolean emailVisible,
            final EmployerHostingNetwork network,
            final boolean shouldShowMspView
    ) {

        // The status value and the resend button are mutually exclusive.
        setVisible(statusValue, !emailVisible);
        setVisible(resendEmailButton, emailVisible);

        final boolean shouldShowOffersBanner = hasMspOffer || shouldShowEmailBanner;
        setVisible(badgeButton, shouldShowOffersBanner & !busy);

        // Equivalent to neither flag being set, since shouldShowOffersBanner already includes
        // shouldShowEmailBanner.
        final boolean shouldShowOfferStatus = !shouldShowEmailBanner & !shouldShowOffersBanner;
        setVisible(offerValue, shouldShowOfferStatus & !busy);

        final boolean shouldShowMspOffer = shouldShowMspView;
        setVisible(offerText, shouldShowMspOffer & !busy);
        setVisible(separator, shouldShowMspOffer & !busy);

        // The two blocks run in this order, so when both flags are true the email banner text and
        // the ViewAvailableOffers action overwrite the activate ones.
        if (hasMspOffer) {
            badgeButton.setText(context.getString(R.string.fragment_profile_account_subscription_row_badge_activate_title));
            setOnClick(badgeButton, () -> { listener.onAction(EmployerHostingAction.SendContractRecognitionEmail.INSTANCE, network); return kotlin.Unit.INSTANCE; });
        }

        // When neither flag is set, the badge keeps its earlier text and listener, but it is
        // hidden in that case.
        if (shouldShowEmailBanner) {
            badgeButton.setText(context.getString(R.string.employer_hosting_view_offers));
            setOnClick(badgeButton, () -> { listener.onAction(EmployerHostingAction.ViewAvailableOffers.INSTANCE, network); return kotlin.Unit.INSTANCE; });
        }
    }

    /**
     * Reads networks directly; replacing that list without a notify call leaves the shown rows
     * stale.
     */
    @Override
    public final int getItemCount() {
        return networks.size();
    }

    // Written from its caller (app/binding/EmployerHostingStateHandler): the rows are redrawn once the networks were replaced.
    public final void setItemCount(int count) {
        // Rebinds every row. The row count still comes from getItemCount, and the rebind also
        // applies any change to busy.
        notifyDataSetChanged();
    }
}
