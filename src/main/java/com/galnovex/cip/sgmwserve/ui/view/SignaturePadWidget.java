/*
 * Collects finger positions into a three-point window and, once a stroke has four points, draws
 * one cubic Bézier segment per new point onto an off-screen bitmap that onDraw copies to the
 * screen. onTouchEvent resets the stroke on touch-down and passes every position to addPoint.
 * addPoint gets control points from controlPoints, has drawCurve lay down the dots, and carries
 * the filtered velocity and end width from one segment to the next so widths change smoothly. A
 * stroke that never reaches a segment is drawn by drawDot on lift.
 */
package com.galnovex.cip.sgmwserve.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galnovex.cip.sgmwserve.service.utils.Bezier;
import com.galnovex.cip.sgmwserve.service.utils.TimedPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 签名板：手指轨迹以三阶贝塞尔曲线平滑后画出，书写越快笔画越细；clear()清空
 */
public class SignaturePadWidget extends View {

    /**
     * 速度的平滑权重，越大越接近上一次速度
     */
    private static final float VELOCITY_FILTER_WEIGHT = 0.9f;

    /**
     * Sliding window of the current stroke; after each addPoint call it holds at most three
     * points.
     */
    private final List<TimedPoint> mPoints = new ArrayList<>();
    private final Bezier mBezier = new Bezier();
    private final Paint mPaint = new Paint();
    private final float mMinWidth;
    private final float mMaxWidth;
    /**
     * Velocity and end width of the last drawn segment; the next segment starts at mLastWidth so
     * neighbouring segments meet at the same width.
     */
    private float mLastVelocity;
    private float mLastWidth;
    /**
     * 当前这一笔是否已画出曲线
     */
    private boolean mStrokeDrawn;

    /**
     * 已画好的笔迹，视图有尺寸后才创建
     */
    private Bitmap mSignatureBitmap;
    private Canvas mSignatureCanvas;

    public SignaturePadWidget(Context context) {
        this(context, null);
    }

    public SignaturePadWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Widths are given in dp and turned into pixels; at density 2 the pen runs from 4 to 10
        // px, starting each stroke at 7 px.
        mMinWidth = 2 * density;
        mMaxWidth = 5 * density;
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        clear();
    }

    /**
     * 清空签名
     */
    public void clear() {
        mPoints.clear();
        mLastVelocity = 0;
        mLastWidth = (mMinWidth + mMaxWidth) / 2;
        if (mSignatureBitmap != null) {
            mSignatureBitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture mid-stroke; released again on
                // ACTION_UP.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPoints.clear();
                mLastVelocity = 0;
                mLastWidth = (mMinWidth + mMaxWidth) / 2;
                mStrokeDrawn = false;
                addPoint(new TimedPoint().set(x, y));
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(new TimedPoint().set(x, y));
                break;
            case MotionEvent.ACTION_UP:
                addPoint(new TimedPoint().set(x, y));
                // A tap gives too few points for a curve, so it is drawn as a dot.
                if (!mStrokeDrawn) {
                    drawDot(x, y);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSignatureBitmap != null) {
            canvas.drawBitmap(mSignatureBitmap, 0, 0, null);
        }
    }

    /**
     * Each new point completes the curve between the two points before it: with points p0..p3 the
     * curve runs from p1 to p2, its control points taken from the neighbours so that consecutive
     * curves join smoothly.
     */
    private void addPoint(TimedPoint point) {
        mPoints.add(point);
        int count = mPoints.size();
        // Trace: down at A gives [A, A]; a move to B gives [A, A, B]; a move to C reaches four
        // points, draws A to B and leaves [A, B, C]. A tap (down and up at one place) stops at
        // three points, so no segment is drawn.
        if (count == 1) {
            // The first point is doubled so the stroke starts at the touch-down point.
            mPoints.add(new TimedPoint().set(point.x, point.y));
        } else if (count > 3) {
            // c1[1] is the control point just after p1 and c2[0] the one just before p2.
            TimedPoint[] c1 = controlPoints(mPoints.get(0), mPoints.get(1), mPoints.get(2));
            TimedPoint[] c2 = controlPoints(mPoints.get(1), mPoints.get(2), mPoints.get(3));
            Bezier curve = mBezier.set(mPoints.get(1), c1[1], c2[0], mPoints.get(2));

            float velocity = curve.endPoint.velocityFrom(curve.startPoint);
            // Weighted blend with 0.9 on the new value: a new 2 after a last 0 gives 1.8.
            velocity = VELOCITY_FILTER_WEIGHT * velocity + (1 - VELOCITY_FILTER_WEIGHT) * mLastVelocity;
            // Faster means thinner, clamped at the minimum: at density 2 a velocity of 0 gives 10
            // px, 1 gives 5 px, and 2 gives 3.3 px, raised to 4 px.
            float newWidth = Math.max(mMaxWidth / (velocity + 1), mMinWidth);
            drawCurve(curve, mLastWidth, newWidth);
            mStrokeDrawn = true;
            mLastVelocity = velocity;
            mLastWidth = newWidth;
            mPoints.remove(0);
        }
    }

    /**
     * 以s2为中点，求s1-s2-s3处曲线的两个控制点（s2前、s2后）
     */
    private TimedPoint[] controlPoints(TimedPoint s1, TimedPoint s2, TimedPoint s3) {
        // m1 and m2 are the side midpoints; cm splits m2 to m1 by the side lengths, and both
        // midpoints shift by s2 - cm. Example: s1 (0,0), s2 (10,0), s3 (20,0) give k 0.5, cm
        // (10,0), no shift, controls (5,0) and (15,0).
        float m1x = (s1.x + s2.x) / 2, m1y = (s1.y + s2.y) / 2;
        float m2x = (s2.x + s3.x) / 2, m2y = (s2.y + s3.y) / 2;
        float l1 = s1.distanceTo(s2);
        float l2 = s2.distanceTo(s3);
        // Repeated points make both sides zero long; k falls back to 0 rather than dividing by
        // zero.
        float k = l1 + l2 == 0 ? 0 : l2 / (l1 + l2);
        float cmX = m2x + (m1x - m2x) * k;
        float cmY = m2y + (m1y - m2y) * k;
        float tx = s2.x - cmX;
        float ty = s2.y - cmY;
        return new TimedPoint[]{new TimedPoint().set(m1x + tx, m1y + ty), new TimedPoint().set(m2x + tx, m2y + ty)};
    }

    /**
     * 沿曲线逐点画，笔宽从startWidth渐变到endWidth
     */
    private void drawCurve(Bezier curve, float startWidth, float endWidth) {
        if (!ensureBitmap()) {
            return;
        }
        float widthDelta = endWidth - startWidth;
        // One dot per unit of curve length, rounded up, so a zero-length curve draws nothing; t
        // stops short of 1 because the end point is the next segment's start.
        int steps = (int) Math.ceil(curve.length());
        for (int i = 0; i < steps; i++) {
            float t = (float) i / steps;
            float x = (float) curve.point(t, curve.startPoint.x, curve.control1.x, curve.control2.x, curve.endPoint.x);
            float y = (float) curve.point(t, curve.startPoint.y, curve.control1.y, curve.control2.y, curve.endPoint.y);
            // Width follows t cubed and stays near startWidth most of the way: at t 0.5 only one
            // eighth of the change is applied.
            mPaint.setStrokeWidth(startWidth + t * t * t * widthDelta);
            mSignatureCanvas.drawPoint(x, y, mPaint);
        }
    }

    private void drawDot(float x, float y) {
        if (!ensureBitmap()) {
            return;
        }
        mPaint.setStrokeWidth(mLastWidth);
        mSignatureCanvas.drawPoint(x, y, mPaint);
    }

    private boolean ensureBitmap() {
        // Made once, at the size the view has then; before layout gives it a size, drawing is
        // skipped.
        if (mSignatureBitmap == null) {
            if (getWidth() <= 0 || getHeight() <= 0) {
                return false;
            }
            mSignatureBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mSignatureCanvas = new Canvas(mSignatureBitmap);
        }
        return true;
    }
}
