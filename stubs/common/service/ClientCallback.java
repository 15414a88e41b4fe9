// Stand-in for the library's client callback interface that the service broker answers on.
package common.service;

import android.os.IInterface;

public interface ClientCallback extends IInterface {
}
