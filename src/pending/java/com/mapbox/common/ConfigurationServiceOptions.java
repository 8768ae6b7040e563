/*
 * Holds three strings, a token, a user agent fragment and a base URL, in final fields with
 * value-based equality. equals, hashCode and toString each cover all three fields, so two
 * instances built from equal strings compare equal and hash alike, which lets them serve
 * interchangeably as map keys.
 */
package com.mapbox.common;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 *
 * Configuration service options
 */
public class ConfigurationServiceOptions implements Serializable {
    private final String token;
    private final String userAgentFragment;
    private final String baseURL;

    /**
     * No argument is checked, so any field may be null; equals and hashCode handle that through
     * Objects.
     */
    public ConfigurationServiceOptions(String token, String userAgentFragment, String baseURL) {
		this.token = token;
		this.userAgentFragment = userAgentFragment;
		this.baseURL = baseURL;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class comparison means a subclass instance never equals a base-class instance,
        // even when it holds the same strings.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigurationServiceOptions that = (ConfigurationServiceOptions) o;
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
        // Objects.hash starts from 1 and folds each field in as 31*h plus the field's hash, with
        // null counting as 0; with all three fields null the result is 31*31*31 = 29791.
        return Objects.hash(token, userAgentFragment, baseURL);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append("token: ");
        // Each field is passed through RecordUtils.fieldToString rather than appended directly,
        // giving the same field formatting for token, userAgentFragment and baseURL.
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
