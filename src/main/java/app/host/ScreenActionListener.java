// Written from its callers: the actions a screen (BaseFragment) takes from its views; RecapDetailsView hands it the idle-fee link.
package app.host;

/**
 * Receives the idle-fee link from a screen's view, as a URL string.
 */
public interface ScreenActionListener {
    void onIdleFeeAction(String url);
}
