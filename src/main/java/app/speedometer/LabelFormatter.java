/*
 * Turns a numeric value into a label string using the locale of the held SpeedometerLabels, so the
 * decimal separator follows that locale. Kind 0 prints no decimals, and every other kind,
 * including 1, prints one.
 */
package app.speedometer;

import callbacks.AccountAccessor;

import lambdas.ArityFunction;

import java.util.Arrays;

public final class LabelFormatter extends ArityFunction implements AccountAccessor {
    public final int kind;
    public final SpeedometerLabels speedometer;


    public LabelFormatter(SpeedometerLabels speedometerLabels, int kind) {
        // Declares one argument, matching invoke(Object) below.
        super(1);
        this.kind = kind;
        this.speedometer = speedometerLabels;
    }

    @Override
    public Object invoke(Object result) {
        float value;
        SpeedometerLabels newSpeedometer;
        switch(this.kind) {
            default: {
                // The argument must be a Number: anything else fails the cast, and null throws
                // NullPointerException.
                value = ((Number)result).floatValue();
                String var5 = "%.1f";
                newSpeedometer = this.speedometer;
                Object[] newResult = new Object[]{value};
                // Example: 12.34 gives "12.3" in an English locale and "12,3" in a German one.
                return String.format(newSpeedometer.getLocale(),var5,Arrays.copyOf(newResult,newResult.length));
            }
            case 1: {
                value = ((Number)result).floatValue();
                String var2 = "%.1f";
                newSpeedometer = this.speedometer;
                Object[] newResult = new Object[]{value};
                return String.format(newSpeedometer.getLocale(),var2,Arrays.copyOf(newResult,newResult.length));

            }
            case 0: {
                value = ((Number)result).floatValue();
                // Rounds half up to a whole number, so 12.6 gives "13".
                String var1 = "%.0f";
                newSpeedometer = this.speedometer;
                Object[] newResult = new Object[]{value};
                return String.format(newSpeedometer.getLocale(),var1,Arrays.copyOf(newResult,newResult.length));
            }
        }
    }
}
