/*
 * Rebuilds a ConnectionInfo from a field-tagged parcel. It reads where the object ends, then loops
 * over field headers and reads each known id into its local. It confirms the parcel stopped
 * exactly at that end. Fields can appear in any order, and any field that is missing keeps its
 * default of 0 or false.
 */
package common.service;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelFieldReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectEnd(parcel);
        int firstCount = 0;
        int version = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int secondCount = 0;

        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readFieldHeader(parcel);

            switch (ParcelFieldReader.getFieldId(header)) {
                case 1:
                    version = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 2:
                    firstFlag = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstCount = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 5:
                    secondCount = ParcelFieldReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped by their header length, so parcels carrying
                    // extra fields still decode.
                    ParcelFieldReader.skipField(parcel, header);
                    break;
            }

        }

        ParcelFieldReader.ensureAtEnd(parcel, end);
        // The argument order differs from the field ids: id 1 comes first, then ids 2 and 3, then
        // ids 4 and 5.
        return new ConnectionInfo(version, firstFlag, secondFlag, firstCount, secondCount);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }
}
