// Written from its callers (EmployerHostingViewModel.handleHostingResult): the outcome of an employer hosting update.
package app.ui.event;

import java.util.Objects;

public final class HostingResultEvent {
    /**
     * Boxed, so it may be null as well as true or false.
     */
    public final Boolean success;

    public HostingResultEvent(Boolean success) {
        this.success = success;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when the other is a HostingResultEvent with a matching success, two nulls
        // included; Objects.hashCode below gives 0 for null to stay consistent with this.
        return other instanceof HostingResultEvent && Objects.equals(((HostingResultEvent) other).success, success);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(success);
    }

    @Override
    public String toString() {
        return "HostingResultEvent(success=" + success + ")";
    }
}
