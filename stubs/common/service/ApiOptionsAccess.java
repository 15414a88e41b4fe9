// Stand-in for the library's access marker taken by ApiOptions's constructor.
package common.service;

final class ApiOptionsAccess {
}
