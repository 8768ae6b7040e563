// Written from its callers: what InputFormViewApplier reports to its host.
package listeners;

/**
 * Host callbacks for the input form's two buttons; apply passes the saved text as a string.
 */
public interface InputFormListener {
    /** The apply button was tapped with this text. */
    void onApply(String value);

    /** The applied value was deleted. */
    void onDelete();
}
