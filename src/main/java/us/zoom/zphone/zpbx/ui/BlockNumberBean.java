package us.zoom.zphone.zpbx.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A number to block, unblock or mark as not spam: the number itself, the name the block list
 * shows for it (the screens pass the number as they show it) and where the request came from.
 */
public class BlockNumberBean implements Parcelable {

    @Nullable
    private final String number;
    @Nullable
    private final String ownerName;
    private final int from;

    public BlockNumberBean(@Nullable String number, @Nullable String ownerName, int from) {
        this.number = number;
        this.ownerName = ownerName;
        this.from = from;
    }

    protected BlockNumberBean(@NonNull Parcel in) {
        number = in.readString();
        ownerName = in.readString();
        from = in.readInt();
    }

    @Nullable
    public String getNumber() {
        return number;
    }

    @Nullable
    public String getOwnerName() {
        return ownerName;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(ownerName);
        dest.writeInt(from);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BlockNumberBean> CREATOR = new Creator<BlockNumberBean>() {
        @Override
        public BlockNumberBean createFromParcel(Parcel in) {
            return new BlockNumberBean(in);
        }

        @Override
        public BlockNumberBean[] newArray(int size) {
            return new BlockNumberBean[size];
        }
    };
}
