// Written from its callers: the common parent type of the screen events DisplayBannerErrorMessage, DisplayErrorMessageWithPullIn.
package app.ui.event;

/**
 * It holds no state; it only groups the banner events under one parent type.
 */
public abstract class BannerEvent {
}
