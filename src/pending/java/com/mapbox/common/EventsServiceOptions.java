/*
 * Carries the token, user agent fragment and base URL strings as one value, with equality and
 * hashing over all three fields. Instances never change after construction, so an instance used as
 * a map or set key keeps its hash. toString lists the three fields in constructor order inside
 * brackets.
 */
package com.mapbox.common;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 *
 * Events service options
 */
public class EventsServiceOptions implements Serializable {
    private final String token;
    private final String userAgentFragment;
    private final String baseURL;

    /**
     * Stores the arguments as given without validation, so null is allowed for each field.
     */
    public EventsServiceOptions(String token, String userAgentFragment, String baseURL) {
		this.token = token;
		this.userAgentFragment = userAgentFragment;
		this.baseURL = baseURL;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Instances of different classes, including subclasses, are unequal even with matching
        // fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EventsServiceOptions that = (EventsServiceOptions) o;
        // Objects.equals treats two nulls as equal, so two instances with all fields null compare
        // equal.
        if (!Objects.equals(token, that.token)) {
            return false;
        }
        if (!Objects.equals(userAgentFragment, that.userAgentFragment)) {
            return false;
        }
        if (!Objects.equals(baseURL, that.baseURL)) {
            return false;
        }
        return true;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public String getToken() {
        return token;
    }

    public String getUserAgentFragment() {
        return userAgentFragment;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal instances always produce the same hash.
        return Objects.hash(token, userAgentFragment, baseURL);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // Output takes the form "[token: …, userAgentFragment: …, baseURL: …]", with each value
        // formatted by RecordUtils.fieldToString.
        sb.append("token: ");
        sb.append(RecordUtils.fieldToString(token));
        sb.append(", ");
		sb.append("userAgentFragment: ");
		sb.append(RecordUtils.fieldToString(userAgentFragment));
        sb.append(", ");
		sb.append("baseURL: ");
		sb.append(RecordUtils.fieldToString(baseURL));
		sb.append("]");
        return sb.toString();
    }
}
