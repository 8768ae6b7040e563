// Written from its caller (PaymentInformationFragment implements it and hands itself to its RecapDetailsView): the actions of the
// purchase summary, the idle-fee link (BaseFragment opens its dialog).
package listeners;

import app.host.ScreenActionListener;

/**
 * Adds nothing to ScreenActionListener; it only gives the summary's action listener its own type.
 */
public interface ActionListener extends ScreenActionListener {
}
