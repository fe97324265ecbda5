/*
 * Captures a freehand signature as one Path drawn with a black, anti-aliased, round-joined 5-pixel
 * stroke, and can return the drawing as a Bitmap. ACTION_DOWN starts a new subpath. ACTION_MOVE
 * and ACTION_UP add line segments to it, including any batched historical points. Each of those
 * events redraws only a dirty rectangle that spans the last down point and the new points, padded
 * by half the stroke width. isModified becomes true once any line is added and false again after
 * clearSig, so callers can tell whether anything has been drawn.
 */
package com.obtebex.cuae.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obtebex.cuae.R;

public class SignatureView
	extends View
{
	
	private static final float STROKE_WIDTH = 5f;
	/**
	 * Padding added on every side of the dirty rectangle, so the outer half of the stroke (2.5
	 * pixels for a 5-pixel stroke) is redrawn too.
	 */
	private static final float HALF_STROKE_WIDTH = STROKE_WIDTH / 2;
	
	private Path path;
	private Paint paint;
	
	/**
	 * Holds the point of the latest ACTION_DOWN. Only touchDown updates it, so every dirty
	 * rectangle later in that stroke starts from this point.
	 */
	private float lastTouchX;
	private float lastTouchY;
	private final RectF dirtyRect = new RectF();
	
	private boolean isModified = false;
	
	public SignatureView(Context context)
	{
		super(context);
		init();
	}
	
	public SignatureView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}
	
	public SignatureView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	private void init()
	{
		setDrawingCacheEnabled(true);
		setFocusable(true);
		
		setBackgroundResource(R.drawable.black_border_rounded_corners);
		
		setPath(new Path());
		setPaint(new Paint(Paint.ANTI_ALIAS_FLAG));
		
		getPaint().setColor(Color.BLACK);
		getPaint().setStyle(Paint.Style.STROKE);
		getPaint().setStrokeJoin(Paint.Join.ROUND);
		getPaint().setStrokeWidth(STROKE_WIDTH);
	}
	
	public void setSigColor(int color)
	{
		getPaint().setColor(color);
	}
	
	public void clearSig()
	{
		// Empties the path and redraws the whole view. isModified returns to false, so the view
		// reads as unsigned again.
		getPath().reset();
		invalidate();
		setModified(false);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		// Only the path is drawn here. View draws the rounded-border background before onDraw
		// runs.
		canvas.drawPath(getPath(), getPaint());
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Stops parent views, such as scroll containers, from intercepting the gesture, so a
		// stroke draws rather than scrolls.
		getParent().requestDisallowInterceptTouchEvent(true);
		float eventX = event.getX();
		float eventY = event.getY();
		
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			touchDown(eventX, eventY);
			// Returning true on DOWN is what makes the view receive the MOVE and UP events that
			// follow.
			return true;
		case MotionEvent.ACTION_MOVE:
		// MOVE and UP share one handler, because both extend the path to the current point.
		case MotionEvent.ACTION_UP:
			touchUp(event, eventX, eventY);
			// Each side of the rectangle is padded by 2.5 and then truncated to an int. For
			// example, left 10.7 and right 40.2 invalidate columns 8 to 42.
			invalidate((int) (getDirtyRect().left - HALF_STROKE_WIDTH), (int) (getDirtyRect().top - HALF_STROKE_WIDTH), (int) (getDirtyRect().right + HALF_STROKE_WIDTH), (int) (getDirtyRect().bottom + HALF_STROKE_WIDTH));
			return true;
		default:
			break;
		}
		// Any other action, such as cancel, is reported as unhandled.
		return false;
	}
	
	private void touchDown(float eventX, float eventY)
	{
		getPath().moveTo(eventX, eventY);
		setLastTouchX(eventX);
		setLastTouchY(eventY);
	}
	
	private void touchUp(MotionEvent event, float eventX, float eventY)
	{
		resetDirtyRect(eventX, eventY);
		
		// One MOVE event can batch several samples. Adding each historical point keeps a fast
		// stroke from collapsing into one straight chord.
		for(int i = 0; i < event.getHistorySize(); i++)
		{
			float historicalX = event.getHistoricalX(i);
			float historicalY = event.getHistoricalY(i);
			
			expandDirtyRect(historicalX, historicalY);
			getPath().lineTo(historicalX, historicalY);
		}
		
		getPath().lineTo(eventX, eventY);
		
		setModified(true);
	}
	
	private void expandDirtyRect(float historicalX, float historicalY)
	{
		// A point can widen at most one side per axis, because resetDirtyRect always leaves left
		// <= right and top <= bottom.
		if(historicalX < getDirtyRect().left)
		{
			getDirtyRect().left = historicalX;
		}
		else if(historicalX > getDirtyRect().right)
		{
			getDirtyRect().right = historicalX;
		}
		
		if(historicalY < getDirtyRect().top)
		{
			getDirtyRect().top = historicalY;
		}
		else if(historicalY > getDirtyRect().bottom)
		{
			getDirtyRect().bottom = historicalY;
		}
	}
	
	private void resetDirtyRect(float eventX, float eventY)
	{
		// Example: a down at (100,50) and an event at (80,70) give left 80, right 100, top 50,
		// bottom 70.
		getDirtyRect().left = Math.min(getLastTouchX(), eventX);
		getDirtyRect().right = Math.max(getLastTouchX(), eventX);
		getDirtyRect().top = Math.min(getLastTouchY(), eventY);
		getDirtyRect().bottom = Math.max(getLastTouchY(), eventY);
	}
	
	public Bitmap getGeneratedBitmap()
	{
		// Turns the drawing cache on, builds a Bitmap from it with Bitmap.createBitmap, then turns
		// the cache off. Callers get the view as currently drawn, background included.
		setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(
				getDrawingCache());
		setDrawingCacheEnabled(false);
		
		return bitmap;
	}
	
	private Path getPath()
	{
		return path;
	}
	
	private void setPath(Path path)
	{
		this.path = path;
	}
	
	private Paint getPaint()
	{
		return paint;
	}
	
	private void setPaint(Paint paint)
	{
		this.paint = paint;
	}
	
	private float getLastTouchX()
	{
		return lastTouchX;
	}
	
	private void setLastTouchX(float lastTouchX)
	{
		this.lastTouchX = lastTouchX;
	}
	
	private float getLastTouchY()
	{
		return lastTouchY;
	}
	
	private void setLastTouchY(float lastTouchY)
	{
		this.lastTouchY = lastTouchY;
	}
	
	private RectF getDirtyRect()
	{
		return dirtyRect;
	}
	
	public boolean isModified()
	{
		return isModified;
	}
	
	private void setModified(boolean isModified)
	{
		this.isModified = isModified;
	}
}
