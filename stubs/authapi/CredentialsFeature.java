// Stand-in for the library's marker of a credentials feature's options.
package authapi;

public interface CredentialsFeature {
}
