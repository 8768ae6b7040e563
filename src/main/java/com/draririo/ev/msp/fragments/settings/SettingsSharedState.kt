// Written from its callers (NotificationSettingsFragment.onBackPressed clears it): the settings pages' shared flag is FavoriteViewModel.pendingState.
package com.draririo.ev.msp.fragments.settings

import app.charging.uimodel.FavoriteUiState
import app.viewmodel.FavoriteViewModel

var FavoriteViewModel.fromSearchErrorScreen2: FavoriteUiState?
    get() = pendingState
    set(value) {
        pendingState = value
    }
