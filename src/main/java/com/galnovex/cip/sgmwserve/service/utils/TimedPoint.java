/*
 * A mutable touch point: set stores coordinates and stamps the current time, and velocityFrom
 * divides distanceTo by the elapsed milliseconds.
 */
package com.galnovex.cip.sgmwserve.service.utils;

/**
 * 带时间戳的触摸点，用于按书写速度计算签名笔画的宽度
 */
public class TimedPoint {
    public float x;
    public float y;
    public long timestamp;

    /**
     * Returns this so a reused point can be set and passed on in one expression.
     */
    public TimedPoint set(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
        return this;
    }

    /**
     * 从start点到本点的速度（像素/毫秒），两点同一时刻时按1毫秒计
     */
    public float velocityFrom(TimedPoint start) {
        long diff = this.timestamp - start.timestamp;
        if (diff <= 0) {
            diff = 1;
        }
        // Example: points 30 pixels and 10 ms apart give 3 pixels per millisecond.
        return distanceTo(start) / diff;
    }

    public float distanceTo(TimedPoint point) {
        return (float) Math.sqrt(Math.pow(point.x - this.x, 2) + Math.pow(point.y - this.y, 2));
    }
}
