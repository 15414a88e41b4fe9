// Stand-in for the User Messaging Platform's FormError (com.google.android.ump): a consent form
// failure. No form is ever required here, so none is made.
package com.google.android.ump;

public final class FormError {
}
