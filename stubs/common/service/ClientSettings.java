// Stand-in for the library's client settings; the credentials client passes them on unread.
package common.service;

public final class ClientSettings {
}
