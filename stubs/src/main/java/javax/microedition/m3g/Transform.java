/*
 * Stand-in for the JSR-184 (M3G) class of the same name; no 3D is drawn. The matrix work is real.
 */
package javax.microedition.m3g;

/**
 * A 4x4 matrix, row by row; each post operation multiplies this matrix on the right.
 */
public class Transform {

    float[] m = new float[16];

    public Transform() {
        setIdentity();
    }

    public Transform(Transform transform) {
        System.arraycopy(transform.m, 0, m, 0, 16);
    }

    public void setIdentity() {
        for (int i = 0; i < 16; i++) {
            m[i] = (i % 5 == 0) ? 1 : 0;
        }
    }

    public void postMultiply(Transform transform) {
        float[] r = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                float sum = 0;
                for (int k = 0; k < 4; k++) {
                    sum += m[row * 4 + k] * transform.m[k * 4 + col];
                }
                r[row * 4 + col] = sum;
            }
        }
        m = r;
    }

    public void postTranslate(float tx, float ty, float tz) {
        Transform t = new Transform();
        t.m[3] = tx;
        t.m[7] = ty;
        t.m[11] = tz;
        postMultiply(t);
    }

    public void postScale(float sx, float sy, float sz) {
        Transform t = new Transform();
        t.m[0] = sx;
        t.m[5] = sy;
        t.m[10] = sz;
        postMultiply(t);
    }

    /**
     * Rotates by angle degrees, counter-clockwise about the axis (ax, ay, az). A zero angle does
     * nothing; a zero axis with another angle is refused, as M3G does.
     */
    public void postRotate(float angle, float ax, float ay, float az) {
        if (angle == 0) {
            return;
        }
        float len = (float) Math.sqrt(ax * ax + ay * ay + az * az);
        if (len == 0) {
            throw new IllegalArgumentException("rotation axis is zero");
        }
        float x = ax / len, y = ay / len, z = az / len;
        double rad = Math.toRadians(angle);
        float c = (float) Math.cos(rad), s = (float) Math.sin(rad), t = 1 - c;
        Transform r = new Transform();
        r.m[0] = t * x * x + c;
        r.m[1] = t * x * y - s * z;
        r.m[2] = t * x * z + s * y;
        r.m[4] = t * x * y + s * z;
        r.m[5] = t * y * y + c;
        r.m[6] = t * y * z - s * x;
        r.m[8] = t * x * z - s * y;
        r.m[9] = t * y * z + s * x;
        r.m[10] = t * z * z + c;
        postMultiply(r);
    }
}
