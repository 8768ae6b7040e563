/*
 * Empty abstract base for these states, both Serializable and a CardInfoFetchTask.
 */
package cta.state;

import java.io.Serializable;

public abstract class CtaState implements Serializable, app.auth.CardInfoFetchTask {
}
