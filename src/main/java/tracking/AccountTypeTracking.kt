// Written from its caller (PaymentInformationFragment: viewModel.sendEvent(PersonalAccountEvent / NonPersonalAccountEvent, EventSource.SIGN_UP)):
// the analytics event telling which kind of account reached the payer-information page, and where the flow began.
package tracking

/**
 * EventSource has a single constant, SIGN_UP; the two account events are stateless singletons
 * passed as event values.
 */
enum class EventSource { SIGN_UP }

object PersonalAccountEvent

object NonPersonalAccountEvent
