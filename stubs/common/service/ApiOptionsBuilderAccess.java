// Stand-in for the library's access marker taken by ApiOptions.Builder's constructor.
package common.service;

final class ApiOptionsBuilderAccess {
}
