// Stand-in for the library's id generator that gives each credentials client its own id.
package auth.credentials;

import java.util.UUID;

final class IdGenerator {
    static String newId() {
        return UUID.randomUUID().toString();
    }
}
