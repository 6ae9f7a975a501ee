/*
 * Models a cubic Bezier curve through four TimedPoint values and estimates its length. set fills
 * the points, and length samples the curve by calling point once for x and once for y.
 */
package com.galnovex.cip.sgmwserve.service.utils;

public class Bezier {
    public TimedPoint startPoint;
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint endPoint;

    /**
     * Returns this so a reused instance can be filled and measured in one chained call. All four
     * points must be set before length runs.
     */
    public Bezier set(TimedPoint startPoint, TimedPoint control1, TimedPoint control2, TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;
        return this;
    }

    public float length() {
        // Eleven samples at t = 0, 0.1, …, 1 give ten straight chords whose sum approximates the
        // length. For example, start (0,0), controls (10/3,0) and (20/3,0) and end (10,0) give ten
        // chords of 1, so the length is 10.
        int steps = 10;
        float length = 0;
        double cx = 0, cy = 0, px = 0, py = 0, xDiff, yDiff;
        for (int i = 0; i <= steps; i++) {
            float t = (float) i / steps;
            cx = point(t, this.startPoint.x, this.control1.x, this.control2.x, this.endPoint.x);
            cy = point(t, this.startPoint.y, this.control1.y, this.control2.y, this.endPoint.y);
            if (i > 0) {
                xDiff = cx - px;
                yDiff = cy - py;
                length += Math.sqrt(xDiff * xDiff + yDiff * yDiff);
            }
            px = cx;
            py = cy;
        }

        return length;
    }

    /**
     * 三阶贝塞尔控制点计算x和y
     */
    public double point(float t, float start, float c1, float c2, float end) {
        // Cubic Bernstein weights. At t = 0.5 these are 1/8, 3/8, 3/8 and 1/8 of start, c1, c2 and
        // end.
        return start * (1.0 - t) * (1.0 - t) * (1.0 - t)
                + 3.0 * c1 * (1.0 - t) * (1.0 - t) * t
                + 3.0 * c2 * (1.0 - t) * t * t
                + end * t * t * t;
    }
}
