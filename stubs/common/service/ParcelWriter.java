// Stand-in for the library's safe-parcel writer of a ServiceRequest, in the tagged-field format
// that parcelio.ParcelFieldReader reads.
package common.service;

import android.os.Parcel;

import parcelio.ParcelFieldReader;

public final class ParcelWriter {
    public static void writeToParcel(ServiceRequest request, Parcel parcel, int flags) {
        int object = beginField(parcel, ParcelFieldReader.OBJECT_ID);
        writeInt(parcel, 1, request.serviceId);
        int extras = beginField(parcel, 2);
        parcel.writeBundle(request.extras);
        endField(parcel, extras);
        endField(parcel, object);
    }

    static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    /**
     * Writes a header whose size is escaped to a following int, since it is not known yet, and
     * returns where the content starts; endField fills the size in.
     */
    static int beginField(Parcel parcel, int id) {
        parcel.writeInt(ParcelFieldReader.SIZE_ESCAPE << 16 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    static void endField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
