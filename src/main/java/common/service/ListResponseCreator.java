/*
 * Rebuilds a ResolveRequest from a field-tagged parcel. Field 1 is an int code and field 2 a typed
 * list of ListItem. Any other field is skipped, and the parcel must end exactly at the object's
 * end.
 */
package common.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcelio.ParcelFieldReader;

public final class ListResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectEnd(parcel);
        int code = 0;
        ArrayList items = null;

        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readFieldHeader(parcel);

            switch (ParcelFieldReader.getFieldId(header)) {
                case 1:
                    code = ParcelFieldReader.readInt(parcel, header);
                    // The continue jumps past the skipField call below, which runs only for
                    // unmatched ids. items stays null when field 2 is absent.
                    continue;
                case 2:
                    items = ParcelFieldReader.readTypedList(parcel, header, ListItem.CREATOR);
                    continue;
            }

            ParcelFieldReader.skipField(parcel, header);
        }

        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new ResolveRequest(code, items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveRequest[size];
    }
}
