// Written from its caller (NotificationSettingsBindingInflater): the binding of fragment_notification_settings is app.binding3.ComposeBinding (a ConstraintLayout root and its ComposeView).
package com.draririo.ev.msp.databinding

typealias FragmentNotificationSettingsBinding = app.binding3.ComposeBinding
