// Written from its callers (ViewModelFactory passes MaintenanceDefaults.DEFAULT_VARIABLE to ChargingMapViewModel and
// AddressSearchViewModel, CoreDefinitions reads DEFAULT_VARIABLE.configuration; other names of it: MaintenanceConfig,
// DefaultVariableProvider, MaintenanceFlags, MaintenanceVariable, TransactionTracker): the app's one build variant.
package app.maintenance

enum class MaintenanceDefaults(@JvmField val configuration: String) {
    DEFAULT_VARIABLE("default")
}
