/*
 * Shows a half-transparent rounded badge that counts down the seconds of a splash ad, and tells
 * one listener when the count runs out or the badge is tapped. startTimer starts a java.util.Timer
 * whose task posts a tick through the view's Handler once a second. Because of that, the text, the
 * countdown fields and the visibility all change on the thread that built the view, not on the
 * Timer thread. The badge stays hidden until the minimum show time has passed. stopTimer cancels
 * the timer and drops both the listener and the handler, after which no more ticks are posted.
 */
package com.pelvera.v4.splash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 开屏广告显示倒计时的View控件
 */
public final class CountdownView extends TextView {

    /**
     * Created by startTimer and cleared by stopTimer; it is null whenever no countdown is running.
     */
    private Timer timer = null;

    /**
     * 广告默认需要停留时间
     */
    int autoCloseTime = 5;

    /**
     * 保证广告展示时间的时间
     */
    int showDurTime = 3;
    
    /**
     * Bound to the Looper of the thread that constructs the view. CountdownTimerTask posts every
     * tick through it, and stopTimer sets it to null to end posting.
     */
    Handler handler = new Handler();
    
    /**
     * Last measured size, refreshed by CountdownSizeListener before each draw; the starting 120 by
     * 70 is used only until the first pre-draw pass.
     */
    int width	= 120;
    int height = 70;

    private Context context;
    
    String suffixText = " | 关闭";
    /**
     * Called both on timeout and on tap. stopTimer clears it, and while it is null both paths do
     * nothing.
     */
    CountdownTimeoutListener timeoutListener = null;
    
    /**
     * A single shared instance, so that stopTimer can remove its queued posts with
     * removeCallbacks.
     */
    Runnable tickRunnable = new CountdownTick(this);
    
    /**
     * 倒计时结束或控件被点击时的回调
     */
    public interface CountdownTimeoutListener {
        /**
         * 倒计时结束
         */
        public void onTimeout();

    }

    /**
     * 构造函数
     */
    public CountdownView(Context context) {
        super(context);
        this.context = context;
        // initView can use the shape field here because instance field initializers run right
        // after super() and before this body, even though the field is declared further down.
        initView();

    }

    public CountdownView(Context context, byte flag)
    {
    	super(context);
    	this.context = context;
        initView();

        // Set after initView, so this overload differs only in its seconds suffix; the value of
        // the byte is never looked at.
        suffixText = " 秒";
    }
    /**
     * 添加默认的一些样式
     */
    private void initView() {
    	
    	ShapeDrawable shapeBgDrawable = new ShapeDrawable();

    	shapeBgDrawable.setShape(shape);
        setBackgroundDrawable(shapeBgDrawable);
        setTextColor(0xffffffff);
        setTextSize(13);
        setPadding(10, 7, 10, 7);
        setGravity(Gravity.CENTER);
        // Keeps width and height in step with the measured size, so the background shape fills the
        // whole view.
        this.getViewTreeObserver().addOnPreDrawListener(new CountdownSizeListener(this));
        // A tap acts like a timeout. Since the view starts INVISIBLE, it receives no touches until
        // CountdownShow reveals it.
        setOnClickListener(new CountdownClickListener(this) );
        
        // Revealed by the tick at which showDurTime is exactly 0.
        this.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置计时器开始计时
     */
    public final void startTimer() {
        timer = new Timer();
        // The first run happens at once, then every 1000 ms, on the Timer's own thread.
        timer.schedule( new CountdownTimerTask(this), 0, 1000);
    }

    
    
    /**
     * 设置计时器停止计时
     */
    public final void stopTimer() {
        if (timer!=null)
        {
            timer.cancel();
            timer = null;
        }
        timeoutListener = null;
        // Removes ticks that are already queued so none runs after stopping. The handler is then
        // nulled, so CountdownTimerTask posts nothing even if it fires once more.
        handler.removeCallbacks(tickRunnable);

        handler = null;
    }

    /**
     * 设置展示需要停留的时间
     */
    public final void setAutoCloseTime(int sec) {
        this.autoCloseTime = sec;
    }

    /**
     * 设置计时器超时的监听器
     */
    public final void setOnTimeoutListener(CountdownTimeoutListener listener) {
        this.timeoutListener = listener;
    }

    /**
     * 设置广告展示最小的时间，在该时间内，开屏广告不允许被关闭
     * @param sec
     */
    public final void setShowDurTime(int sec) {
        this.showDurTime = sec;
    }

    //绘图的形状
    Shape shape = new CountdownShape(this);
    
    static final class CountdownTimerTask extends TimerTask {

    	final CountdownView owner;
    	
    	
    	public CountdownTimerTask(CountdownView view)
    	{
    		owner = view;
    	}
    	
        @Override
        public final void run() {

            // Read once into a local, so a stopTimer call between the check and the post cannot
            // turn it null.
            Handler h = owner.handler;
            if (h != null) {
                h.post(owner.tickRunnable);
            }
        }
    }

   static final class CountdownTick implements Runnable {

	   final CountdownView owner;	
	   
	   CountdownTick(CountdownView view)
	   {
		   owner = view;
	   }
       @Override
        public final void run() {
            // With autoCloseTime 5 and showDurTime 3, the ticks show 5, 4, 3, 2, 1. The fourth
            // tick, showing 2, finds showDurTime at 0 and reveals the view, and the sixth finds
            // autoCloseTime at 0 and fires the timeout. An autoCloseTime of 0 at start times out
            // on the first tick.
            if (owner.autoCloseTime>0) {
            	
                String text = String.valueOf(owner.autoCloseTime) + owner.suffixText;
                owner.setText(text);

                // Checked before the decrement, and only equality triggers the reveal; a value
                // that starts below 0 never reaches it.
                if (owner.showDurTime == 0) {
                    //设置显示
                	
                	CountdownShow runnable = new CountdownShow(this);
                	// Posted onto the view's own message queue, so the reveal comes after this
                	// tick's text update.
                	owner.post(runnable);
                }

                --owner.autoCloseTime;
                --owner.showDurTime;
            } else {
                // Fires again on every later tick until either the listener or the timer is
                // cleared.
                if (owner.timeoutListener!=null) {
                    owner.timeoutListener.onTimeout();
                }
            }
        }
       
       static final class CountdownShow implements Runnable {

        	final CountdownTick owner;   
        	
        	
        	CountdownShow(CountdownTick tick)
        	{
        		owner = tick;
        	}
        	
        	@Override
        	public final void run() {
        	
        		owner.owner.setVisibility(View.VISIBLE);
        	}
        }
    }

   static final class CountdownShape extends Shape {

	   final CountdownView owner;
		 CountdownShape(CountdownView view)
		 {
			 owner = view;
		 }
	 
		@Override
		public final void draw(Canvas canvas, Paint paint) {
			
            // Dark grey at about half opacity, with corners rounded by 4 pixels.
            final int color = Color.argb(0x7f, 0x4f, 0x4f, 0x4f);
            paint.setColor(color);
            RectF rect = new RectF(0, 0, owner.width, owner.height);
            // 画矩形
            canvas.drawRoundRect(rect, 4, 4, paint);            						
							
		}
   }

    /**
     * 记录控件测量后的宽高，供背景绘制使用
     */
   static final class CountdownSizeListener implements ViewTreeObserver.OnPreDrawListener {

	   final CountdownView owner;
	   
	   CountdownSizeListener(CountdownView view)
	   {
		   owner = view;
	   }
	   
		@Override
		public final boolean onPreDraw() {
			
			owner.height = owner.getMeasuredHeight();
			owner.width = owner.getMeasuredWidth();
			
			// Returning true lets the current draw go ahead.
			return true;
		}
   }
   
   
   static final class CountdownClickListener implements View.OnClickListener {

	   final CountdownView owner;
	   
	   CountdownClickListener(CountdownView view)
	   {
		   owner = view;
	   }
	
	@Override
	public final void onClick(View v) {
		if (owner.timeoutListener != null) {
			owner.timeoutListener.onTimeout();
			
		}
		
	}
   }
}
