/*
 * Holds an ad size as a type code plus width and height, built directly or derived from a zzr
 * request.
 */
package app.tasks2;

import com.google.android.gms.ads.internal.client.zzr;

public final class AdSize {
    public int type;
    public int width;
    public int height;

    public AdSize() {
        this.type = 0;
        this.width = 0;
        this.height = 0;
    }

    /**
     * Flags are checked in the order zzd, zzi, zzh, giving zero-sized types 3, 2 and 0; only the
     * fallback, type 1, copies zzf_2 and zzc_2 as width and height.
     */
    public static AdSize fromAdRequest(zzr request) {
        if (request.zzd) {
            return new AdSize(3, 0, 0);
        } else if (request.zzi) {
            return new AdSize(2, 0, 0);
        } else if (request.zzh) {
            return new AdSize(0, 0, 0);
        } else {
            return new AdSize(1, request.zzf_2, request.zzc_2);
        }
    }

    public boolean isTypeThree() {
        return this.type == 3;
    }

    public AdSize(int ignored) {
    }

    public AdSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    /**
     * Takes height before width, unlike the three-int constructor; flag is not used.
     */
    public AdSize(int type, int height, int width, boolean flag) {
        this.type = type;
        this.height = height;
        this.width = width;
    }
}
