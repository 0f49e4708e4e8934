package app.speedometer;

/**
 * For every constant, position and pivot are equal, so the anchor point of the item sits on the
 * same point of the parent.
 */
public enum Alignment {

    // positionX, positionY, pivotX, pivotY, offsetDirectionX, offsetDirectionY
    TOP_LEFT(          0.f, 0.f, 0.f, 0.f,   1, 1),
    TOP_CENTER(        0.5f, 0.f, 0.5f, 0.f,   0, 1),
    TOP_RIGHT(         1.f, 0.f, 1.f, 0.f,   -1, 1),
    LEFT(              0.f, 0.5f, 0.f, 0.5f,   1, 0),
    CENTER(            0.5f, 0.5f, 0.5f, 0.5f,   0, 0),
    RIGHT(             1.f, 0.5f, 1.f, 0.5f,   -1, 0),
    BOTTOM_LEFT(       0.f, 1.f, 0.f, 1.f,   1, -1),
    BOTTOM_CENTER(     0.5f, 1.f, 0.5f, 1.f,   0, -1),
    BOTTOM_RIGHT(      1.f, 1.f, 1.f, 1.f,   -1, -1);


    public final float positionX, pivotX ; //x position, e.g. left corner is x=0.f ; center is x = 0.5f ; right corner is x = 1.f.
    public final float positionY, pivotY; //y position, like the x, 0 is top, 0.5f vertically centered, and 1.f is at the bottom.

    public final int offsetDirectionX, offsetDirectionY;

    /**
     * Arguments come in the order x, y, pivotX, pivotY, which differs from the field declaration
     * order.
     */
    Alignment(float x, float y, float pivotX, float pivotY, int dx, int dy) {
        this.positionX = x;
        this.positionY = y;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.offsetDirectionX = dx;
        this.offsetDirectionY = dy;
    }

}
