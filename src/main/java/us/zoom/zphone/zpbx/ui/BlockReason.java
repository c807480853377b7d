/*
 * A Parcelable holding a single int. writeToParcel and the Parcel constructor each move exactly
 * that one value, so a reason can pass between screens inside an Intent or Bundle.
 */
package us.zoom.zphone.zpbx.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/** Why a number is blocked: 0 spam calls, 1 threat calls, any other value other reasons. */
public class BlockReason implements Parcelable {

    private final int reasonType;

    public BlockReason(int reasonType) {
        this.reasonType = reasonType;
    }

    protected BlockReason(@NonNull Parcel in) {
        // This read must mirror writeToParcel, where one int is written and one int is read back.
        reasonType = in.readInt();
    }

    public int getReasonType() {
        return reasonType;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(reasonType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BlockReason> CREATOR = new Creator<BlockReason>() {
        @Override
        public BlockReason createFromParcel(Parcel in) {
            return new BlockReason(in);
        }

        @Override
        public BlockReason[] newArray(int size) {
            return new BlockReason[size];
        }
    };
}
