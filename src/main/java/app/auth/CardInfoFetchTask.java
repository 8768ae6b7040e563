// Written from its callers: the name of a screen, reported with its view events (BaseViewModel(name, chapter)).
package app.auth;

/**
 * Having no members, any object can serve as a screen name; view events log its class's simple
 * name.
 */
public interface CardInfoFetchTask {
}
