/*
 * Immutable options holding an optional API name. They are serialized to a Bundle and compared by
 * value. equals and hashCode both depend only on apiName, so equal instances hash alike.
 */
package common.service;

import android.os.Bundle;

import api.ApiSpec;

public class ApiOptions implements ApiSpec.Options {

    /**
     * Built in the static initializer through builder(), so the shared default exists before any
     * caller can reach it.
     */
    public static final ApiOptions DEFAULT_OPTIONS = builder().build();
    private final String apiName;

    public static class Builder {
        private String apiName;

        Builder(ApiOptionsBuilderAccess access) {
        }
        public ApiOptions build() {
            return new ApiOptions(apiName, null);
        }
    }

    public static Builder builder() {
        return new Builder(null);
    }



    ApiOptions(String apiName, ApiOptionsAccess access) {
        this.apiName = apiName;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // With a null name the Bundle is empty; otherwise the name goes under the key "api".
        if (this.apiName != null) {
            bundle.putString("api", this.apiName);
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiOptions)) {
            return false;
        }
        ApiOptions apiOptions = (ApiOptions) obj;
        return java.util.Objects.equals(apiName, apiOptions.apiName);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(apiName);
    }
}
