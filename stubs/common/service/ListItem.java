// Stand-in for the library's list item carried in a ResolveRequest; its one int is written plainly.
package common.service;

import android.os.Parcel;
import android.os.Parcelable;

public final class ListItem implements Parcelable {
    public static final Parcelable.Creator<ListItem> CREATOR = new Parcelable.Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel parcel) {
            return new ListItem(parcel.readInt());
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };

    private final int value;

    public ListItem(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }
}
