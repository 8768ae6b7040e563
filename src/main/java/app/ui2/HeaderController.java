package app.ui2;

import androidx.annotation.StringRes;

/**
 * Optional interface for the host activity. Fragments call it only when their activity implements
 * it.
 */
public interface HeaderController {

    /**
     * Update the header title
     * @param titleRes Resource id of the title to use
     */
    void setHeaderTitle(@StringRes int titleRes);

    /**
     * Update the header title
     * @param title String to be used as the new title
     */
    void setTitle(String title);

}
