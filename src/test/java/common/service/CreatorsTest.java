/*
 * Robolectric tests of two parcel creators that read a field-tagged object. Each field is written
 * with its id and size, so the creators must accept fields in any order and skip unknown ones. A
 * shared parcel is filled through ParcelWriter, rewound, and read by the creator under test.
 */
package common.service;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import parcelio.ParcelFieldReader;

@RunWith(RobolectricTestRunner.class)
public class CreatorsTest {
    private final Parcel p = Parcel.obtain();

    // An unknown field with an escaped size, between the known ones.
    private void unknownField() {
        // The string has no fixed width, so a reader can only get past field 9 by its recorded
        // size.
        int f = ParcelWriter.beginField(p, 9);
        p.writeString("extra");
        ParcelWriter.endField(p, f);
    }

    private Object read(Parcelable.Creator<?> creator) {
        // Rewinds so the creator starts at the object header written first.
        p.setDataPosition(0);
        return creator.createFromParcel(p);
    }

    @Test
    public void connectionInfoFieldsInAnyOrder() {
        int o = ParcelWriter.beginField(p, ParcelFieldReader.OBJECT_ID);
        // Fields go in as 5, 3, unknown, 1, 4. The checks tie 1 to the version, 3 to the second
        // flag and 4 and 5 to the two counts, and the first flag, never written, reads false.
        ParcelWriter.writeInt(p, 5, 50);
        ParcelWriter.writeInt(p, 3, 1);
        unknownField();
        ParcelWriter.writeInt(p, 1, 10);
        ParcelWriter.writeInt(p, 4, 40);
        ParcelWriter.endField(p, o);
        ConnectionInfo info = (ConnectionInfo) read(new ConnectionInfoCreator());
        assertEquals(10, info.getVersion());
        assertFalse(info.getFirstFlag());
        assertTrue(info.getSecondFlag());
        assertEquals(40, info.getFirstCount());
        assertEquals(50, info.getSecondCount());
    }

    @Test
    public void listResponseFieldsInAnyOrder() {
        int o = ParcelWriter.beginField(p, ParcelFieldReader.OBJECT_ID);
        int f = ParcelWriter.beginField(p, 2);
        // Field 2 holds a typed list of two items, and field 1, written after the unknown field,
        // holds the code 7.
        p.writeTypedList(List.of(new ListItem(3), new ListItem(4)));
        ParcelWriter.endField(p, f);
        unknownField();
        ParcelWriter.writeInt(p, 1, 7);
        ParcelWriter.endField(p, o);
        ResolveRequest r = (ResolveRequest) read(new ListResponseCreator());
        assertEquals(7, r.getCode());
        assertEquals(2, r.getItems().size());
        assertEquals(4, r.getItems().get(1).getValue());
    }

    @Test
    public void objectEndingInsideAFieldIsRejected() {
        for (Parcelable.Creator<?> c : List.of(new ConnectionInfoCreator(), new ListResponseCreator())) {
            // Empties the shared parcel so each creator sees only this object, whose header packs
            // the size above bit 16 and the object id below it.
            p.setDataSize(0);
            // The object claims 4 bytes, but its one field takes 8.
            p.writeInt(4 << 16 | ParcelFieldReader.OBJECT_ID);
            ParcelWriter.writeInt(p, 1, 10);
            // Reading past the claimed end must throw rather than return a partly read object.
            assertThrows(BadParcelableException.class, () -> read(c));
        }
    }
}
