/*
 * Full-screen splash activity that shows four ImageViews one at a time. Each image plays a
 * one-second scale and slide-in entrance. The end of that animation posts run with a 2.5 second
 * delay, and run calls nextActivity. nextActivity advances index and either animates the next
 * image or, after the last one, starts MainActivity and finishes. A tap released in the top-left
 * quarter of the screen cancels the pending run and jumps straight to MainActivity.
 */
package com.allero.heifeng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.meltetia.fankong.R;
import com.meltetia.fankong.MainActivity;

public class Welcome extends Activity {

    /**
     * These two constants are used only by slideview: a 15 second slide and a 100 ms start delay.
     */
    private static final int durationMillis = 15000;
    private static final int delayMillis = 100;
    ImageView[] image = new ImageView[4];
    /**
     * Position in image of the picture on show; any value of 4 or more ends the splash.
     */
    int index = 0;
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * Posted by animfinish and removed by onTouchEvent; the isFinishing check stops a late post
     * from advancing once the activity is closing.
     */
    public Runnable run = new Runnable() {
        public void run() {
        	//跳转下个界面
        	if (!isFinishing()) {
        		nextActivity();
        	}
        }
    };
    Handler mHandler = new Handler();
    
    public void animfinish(){
    	// The 2500 ms pause follows the 1000 ms entrance, so each image stays up about 3.5 seconds
    	// and all four about 14 seconds.
    	mHandler.postDelayed(run, 2500);
    }

    public void animview(View xview) {    	
    	Animation myAnimation_Translate_2002 =  new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F);
    	myAnimation_Translate_2002.setDuration(1000);
    	myAnimation_Translate_2002.setFillAfter(true);
    	// The image starts one view width left and one height up, so it slides in diagonally from
    	// the top-left; in onCreate the view is not laid out yet, so both sizes are 0 and the
    	// first image only scales.
    	Animation translateAnimation = new TranslateAnimation(-xview.getWidth(), 0, -xview.getHeight(), 0);
    	translateAnimation.setDuration(1000);
        // 从左上方平移到原位置
    	AnimationSet as = new AnimationSet(false);
    	as.addAnimation(myAnimation_Translate_2002);
    	// fillAfter on the set keeps the image at full size and in place after the animation ends
    	// instead of snapping back.
    	as.setFillAfter(true);
    	as.addAnimation(translateAnimation);
        as.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				// This listener drives the whole sequence: every finished entrance schedules the
				// next step.
				animfinish();
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {}
			@Override
			public void onAnimationStart(Animation arg0) {}
		});
        xview.startAnimation(as);
    }
    //跳转下个界面
    public void nextActivity(){
    	index++;
    	// Index 3 becomes 4 here, which equals image.length and leaves the splash; the larger
    	// index set by onTouchEvent does the same.
    	if (index >= image.length) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			// finish removes the splash, so pressing Back in MainActivity does not return to it.
			finish();		
		}else {
			setshow(index);
			animview(image[index]);
		}
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setContentView(R.layout.welcome);
        image[0] = (ImageView) findViewById(R.id.imageView1);
        image[1] = (ImageView) findViewById(R.id.imageView2);
        image[2] = (ImageView) findViewById(R.id.imageView3);
        image[3] = (ImageView) findViewById(R.id.imageView4);
        index = 0;
        setshow(index);
        animview(image[index]);
        // The screen size is read only for the corner check in onTouchEvent.
        Display xDisplay = getWindowManager().getDefaultDisplay();
        screenWidth = xDisplay.getWidth();
        screenHeight = xDisplay.getHeight();
    }
	
    @Override
    public boolean onTouchEvent(MotionEvent ev){
    	float x = ev.getX();
		float y = ev.getY() ;
		if(ev.getAction() == MotionEvent.ACTION_UP){
			// Example: on an 800 by 480 screen only a release with x below 200 and y below 120
			// counts.
			if (x < screenWidth/4 && y < screenHeight/4) {
				// Removing run first stops an already scheduled advance from calling nextActivity
				// a second time.
				mHandler.removeCallbacks(run);
				// 6 plus the increment in nextActivity gives 7, past the last index, so the splash
				// closes at once.
				index = 6;
				nextActivity();
			}

		}
    	return super.onTouchEvent(ev);

    }
    
    /**
     * Makes only the entry at xindex visible and sets the rest to GONE; an index outside 0 to 3
     * hides all four, and null entries are skipped.
     */
    public void setshow(int xindex) {
    	for (int i = 0; i < image.length; i++) {
			if (xindex == i) {
				if (image[i] != null) {
					image[i].setVisibility(View.VISIBLE);
				}
			} else {
				if (image[i] != null) {
					image[i].setVisibility(View.GONE);
				}
			}
		}
    }

    /**
     * Moves oj vertically from offset h0 to h with an overshoot, then shifts its real layout by
     * the same distance and starts MainActivity.
     */
    public void slideview(View oj, float h0, float h) {
        TranslateAnimation ta = new TranslateAnimation(0, 0, h0, h);
        ta.setInterpolator(new OvershootInterpolator());
        ta.setDuration(durationMillis);
        ta.setStartOffset(delayMillis);
        ta.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Example: h0 0 and h 120 give dl 120, so the view's top moves down 120 pixels and
                // the view stays where the slide ended once the animation is cleared.
                int dl = (int) (h - h0);
                int l = oj.getLeft();
                int t = oj.getTop() + dl;
                int dw = oj.getWidth();
                int dh = oj.getHeight();
                oj.clearAnimation();
                oj.layout(l, t, l + dw, t + dh);
                Intent intent = new Intent(Welcome.this, MainActivity.class);
                startActivity(intent);
            }
        });
        oj.startAnimation(ta);
    }
}
