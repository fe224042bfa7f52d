package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import es.renlarel.activity.license.oss.LicenciaOSS;

/**
 * Shared Parcelable creator: the number given to the constructor picks the class it rebuilds from
 * a parcel (8: LicenciaOSS).
 */
@SuppressWarnings("rawtypes")
public class ParcelCreators implements Parcelable.Creator {

    private final int type;

    public ParcelCreators(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (type) {
            case 8:
                return new LicenciaOSS(in);
            default:
                throw new IllegalStateException("Unknown parcel type " + type);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 8:
                return new LicenciaOSS[size];
            default:
                throw new IllegalStateException("Unknown parcel type " + type);
        }
    }
}
