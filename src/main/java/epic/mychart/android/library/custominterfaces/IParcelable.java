package epic.mychart.android.library.custominterfaces;

import android.os.Parcelable;

/**
 * A server model that is read from its XML element and handed between screens as a Parcelable.
 */
public interface IParcelable extends Parcelable, XmlParseable {
}
