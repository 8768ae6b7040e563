package app.charging.uimodel;

import java.io.Serializable;

/** App root states */
public abstract class UiState implements Serializable {}
