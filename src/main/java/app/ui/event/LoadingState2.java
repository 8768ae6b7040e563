/*
 * An empty abstract base type; DisplayLoadingFlag2 is the subtype of it defined here.
 */
package app.ui.event;

public abstract class LoadingState2 {
}
