// Stand-in for the library's API description; Options marks the options a client carries.
package api;

public interface ApiSpec {
    interface Options {
    }
}
