/*
 * Empty CredentialsFeature marker that carries no option values.
 */
package auth.credentials;

import authapi.CredentialsFeature;

public final class NoOptions implements CredentialsFeature {
}
