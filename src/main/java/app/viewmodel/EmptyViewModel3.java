/*
 * A view model with no fields or methods beyond its base class.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel3 extends ViewModel {}
