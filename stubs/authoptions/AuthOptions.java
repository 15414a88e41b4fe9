// Stand-in for the library's auth options; CredentialsOptions is what a credentials client sends.
package authoptions;

import android.os.Bundle;

public final class AuthOptions {
    public static class CredentialsOptions {
        public static final CredentialsOptions DEFAULT = new CredentialsOptions(new Builder());
        private final String id;

        public CredentialsOptions(Builder builder) {
            this.id = builder.id;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            return bundle;
        }

        /** Starts from a copy, so setting the id never changes the options it came from. */
        public static class Builder {
            private String id;

            private Builder() {
            }

            public Builder(CredentialsOptions options) {
                this.id = options.id;
            }

            public Builder setId(String id) {
                this.id = id;
                return this;
            }
        }
    }
}
