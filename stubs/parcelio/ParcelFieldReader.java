// Stand-in for the library's safe-parcel reader: an object header giving the object's end, then
// fields led by a header int with the field id (low 16 bits) and size (high 16 bits).
package parcelio;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelFieldReader {
    /** Field id of the header that opens an object; its size is the object's length. */
    public static final int OBJECT_ID = 0x4F42;
    /** A size of 0xFFFF means the real size follows the header as an int. */
    public static final int SIZE_ESCAPE = 0xFFFF;

    /**
     * Unlike the library's reader, the field id goes unchecked against OBJECT_ID.
     */
    public static int readObjectEnd(Parcel parcel) {
        int size = readSize(parcel, readFieldHeader(parcel));
        return parcel.dataPosition() + size;
    }

    public static int readFieldHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    /**
     * The size is not checked here; the library's reader requires 4.
     */
    public static int readInt(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        ArrayList<T> list = parcel.createTypedArrayList(creator);
        // The field size, not the items read, decides where the next field starts.
        parcel.setDataPosition(start + size);
        return list;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Read stopped at " + parcel.dataPosition() + ", object ends at " + end);
        }
    }

    private static int readSize(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == SIZE_ESCAPE ? parcel.readInt() : size;
    }
}
