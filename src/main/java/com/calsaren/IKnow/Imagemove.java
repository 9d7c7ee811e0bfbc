/*
 * An ImageView that draws its picture shifted by a stored offset, which callers move by deltas
 * with changePos or set outright with setPos.
 */
package com.calsaren.IKnow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Imagemove extends ImageView {
	private float mPosX;
    private float mPosY;
    
	private float mScaleFactor = 1.f;
	
	public Imagemove(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Imagemove(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Imagemove(Context context) {
		super(context);
	}

	@Override
    public void onDraw(Canvas canvas) {
		// Translating before super.onDraw shifts everything the image draws; calling changePos(10,
		// -5) twice from zero draws at (20, -10).
		canvas.translate(mPosX,mPosY);
		
		super.onDraw(canvas);
    }

    public void changePos(float x, float y) {
        mPosX+=x;
        mPosY+=y;
        invalidate();
    }
    public void setPos(float x, float y) {
        mPosX=x;
        mPosY=y;
        invalidate();
    }
	
}
