/*
 * Formats a ray speedometer label from two arguments, using the RaySpeedometer's locale. The text
 * depends only on the second argument, the value: kind 0 prints it with no decimals, and any other
 * kind prints it with one.
 */
package app.speedometer;

import callbacks.BinaryFunction;

import lambdas.ArityFunction;

import com.github.anastr.speedviewlib.RaySpeedometer;

import java.util.Arrays;

public final class RayLabelFormatter extends ArityFunction implements BinaryFunction {
    public final int kind;
    public final RaySpeedometer speedometer;

    public RayLabelFormatter(RaySpeedometer raySpeedometer, int kind) {
        // Two arguments, matching invoke(Object, Object).
        super(2);
        this.kind = kind;
        this.speedometer = raySpeedometer;
    }

    @Override
    public Object invoke(Object index, Object result) {
        float value;
        RaySpeedometer newSpeedometer;
        switch(this.kind) {
            default: {
                // The first argument must still be a Number, or the cast throws ClassCastException
                // before any text is built.
                index = ((Number)index).intValue();
                value = ((Number)result).floatValue();
                String var6 = "%.1f";
                newSpeedometer = this.speedometer;
                Object[] newResult = new Object[]{value};
                return String.format(newSpeedometer.getLocale(),var6,Arrays.copyOf(newResult,newResult.length));

            }
            case 0: {
                index = ((Number)index).intValue();
                value = ((Number)result).floatValue();
                // Formatter rounds half up, so 47.5 gives "48" and 47.4 gives "47".
                String var1 = "%.0f";
                newSpeedometer = this.speedometer;
                Object[] newResult = new Object[]{value};
                return String.format(newSpeedometer.getLocale(),var1,Arrays.copyOf(newResult,newResult.length));

            }
        }
    }
}
