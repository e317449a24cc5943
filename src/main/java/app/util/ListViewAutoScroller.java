package app.util;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

/**
 * Touch listener that scrolls the list while the pointer is near its top or bottom edge; it does
 * nothing until enabled is set to true, and it never consumes events.
 */
public final class ListViewAutoScroller implements View.OnTouchListener{
	
	public boolean needsReset,needsCancel,enabled;
	/**
	 * The ListView that will be scrolled.
	 */
	public final ListView listView;
	/**
	 * The view whose touch events and size drive the scrolling.
	 */
	public final View view;
	/**
	 * Ramp and velocity state used when scrolling the ListView.
	 */
	public final ScrollState scroller;
	/**
	 * Shapes the scroll velocity as the pointer moves deeper into the edge.
	 */
	public final AccelerateInterpolator interpolator=new AccelerateInterpolator();
	/**
	 * The type of edge where scrolling will occur:
	 * <p>
	 * <li>{@link #EDGE_INSIDE}: The ListView is scrolled when inside "edgeThreshold".
	 *   <li>{@link #EDGE_INSIDE_EXTEND}: The ListView is scrolled when inside "edgeThreshold" and continues to scroll after the pointer leaves the view.
	 *   <li>{@link #EDGE_OUTSIDE}: The ListView is scrolled when outside "edgeThreshold".
	 *   
	 *   <p>By default the type is {@link #EDGE_INSIDE_EXTEND}.
	 */
	public final int edgeType;
	/**
	 * The millisecond delay before scrolling starts.
	 */
	public final int delayTime;
	/**
	 * An array, with axes as indices, that specifies the maximum velocity to use for scrolling.
	 */
	public final float[] maxVelocity={Float.MAX_VALUE,Float.MAX_VALUE};
	/**
	 * An array, with axes as indices, that specifies the minimum velocity to use for scrolling.
	 */
	public final float[] minVelocity={0.0f,0.0f};
	/**
	 * An array, with axes as indices, that specifies the edge size, relative to the view size, for each axis where scrolling will occur.
	 */
	public final float[] edgeThreshold={0.0f,0.0f};
	/**
	 * An array, with axes as indices, that specifies the maximum edge size for each axis.
	 */
	public final float[] maxScrollFactor={Float.MAX_VALUE,Float.MAX_VALUE};
	/**
	 * An array, with axes as indices, that specifies the velocity relative to the target view's size.
	 */
	public final float[] relativeVelocity={0.0f,0.0f};
	/**
	 * True if the autoscroller has been started and is not yet finished.
	 */
	public boolean animating;
	/**
	 * Created lazily and reused, so only one runnable instance is ever posted.
	 */
	public DelayedAction scrollRunnable;
	/**
	 * True once scrolling has started during the current gesture, so later starts skip the delay.
	 */
	public boolean alreadyDelayed;
	
	/**
	 * Creates an automatic scroller for the specified view.
	 * 
	 * @param listView The ListView to be scrolled.
	 * */
	public ListViewAutoScroller(ListView listView){
		
	      scroller = new ScrollState();
	      scroller.startTime = Long.MIN_VALUE;
	      scroller.stopTime = -1L;
	      scroller.deltaTime = 0L;
		view=listView;
		/* The velocities should be dependent on screen density. To handle this we define them in dp and
		   convert to pixels here. */
		float density=Resources.getSystem().getDisplayMetrics().density;
		// Velocities are scaled by screen density and divided by 1000; e.g. density 2.0 gives min
		// 630/1000 = 0.63 and max 3150/1000 = 3.15.
		minVelocity[0]=minVelocity[1]=(int)(density*(315) + 0.5f)/(float)1000;
		maxVelocity[0]=maxVelocity[1]=(int)(density*(1575) + 0.5f)/(float)1000;
		// Defaults.
		float[] edgeThreshold = this.edgeThreshold;
		float[] relativeVelocity = this.relativeVelocity;
		edgeType = EDGE_INSIDE_EXTEND;
		maxScrollFactor[0]=Float.MAX_VALUE;
		maxScrollFactor[1]=Float.MAX_VALUE;
		edgeThreshold[0]=.2f;
		edgeThreshold[1]=.2f;
		relativeVelocity[0]=.001f;
		relativeVelocity[1]=.001f;
		
		// The start delay equals the system tap timeout; if the pointer lifts first, startScroller
		// clears animating and the posted step returns without scrolling.
		delayTime=tapTimeout;
		
	      scroller.rampUpDuration = 500;
	      scroller.rampDownDuration = 500;
	      
		this.listView=listView;
	}
	
	public static float clamp(float n,float min,float max){
		if(n>max){
			n=max;
		}else if(n<min){
			n=min;
		}
		return n;
	}
	
	public final float computeVelocity(int axis,float offset,float size,float invSize){
		// Example: size 1000 and factor 0.2 give a 200 pixel edge; offset 50 yields leading
		// 1-50/200 = 0.75, trailing 0, so normalized -0.75, interpolated to about -0.56, scrolling
		// toward the top.
		float threshold=clamp(edgeThreshold[axis]*size,0,maxScrollFactor[axis]);
		float leadingEdge=computeEdgeRatio(offset,threshold);
		float trailingEdge=computeEdgeRatio(size-offset,threshold);
		float normalized=trailingEdge-leadingEdge;
		if(normalized<0){
			normalized=clamp(-interpolator.getInterpolation(-normalized),-1,1);
		}else if(normalized>0){
			normalized=clamp(interpolator.getInterpolation(normalized),-1,1);
		}else normalized=0;
		if(normalized==0) return 0;
		float relVelocity=relativeVelocity[axis];
		float minVelocity=this.minVelocity[axis];
		float maxVelocity=this.maxVelocity[axis];
		// invSize is the size of view, so the target is 0.001 times it; the result is clamped to
		// [minVelocity, maxVelocity] with the sign kept.
		float targetVelocity=relVelocity*invSize;
		if(normalized>0){
			return clamp(normalized*targetVelocity,minVelocity,maxVelocity);
		}else{
			return -clamp(-normalized*targetVelocity,minVelocity,maxVelocity);
		}
	}
	
	/**
	 * A diagonal to be scrolled should compute deltas in the value range [0 - 1].
	 * 
	 * @param pos
	 * The position of the pointer or mouse.
	 * 
	 * @param edge
	 * The edge size where scrolling will begin.
	 * 
	 * @return the amount the pointer or mouse is behind or past the jump out bar.
	 */
	public final float computeEdgeRatio(float pos,float edge){
		// A zero edge size disables that axis and avoids dividing by zero.
		if(edge==0){
			return 0;
		}
		switch(edgeType){
		case EDGE_INSIDE:
			if(pos<edge){
				if(pos<0){
					return 0;
				}
				return 1-pos/edge;
			}else{
				return 0;
			}
		case EDGE_INSIDE_EXTEND:
			if(pos<edge){
				if(pos<0){
					// Once scrolling, a pointer beyond the leading edge gives the full ratio 1, so
					// scrolling continues at top speed after leaving the view.
					if(animating&&edgeType==EDGE_INSIDE_EXTEND){
						return 1;
					}
					return 0;
				}
				return 1-pos/edge;
			}else{
				return 0;
			}
		case EDGE_OUTSIDE:
			if(pos<0){
				// Grows linearly past the edge; e.g. pos -100 with edge 200 gives 0.5.
				return pos/-edge;
			}else{
				return 0;
			}
		}
		return 0;
	}
	
	public final void startScroller(){
		// needsReset still true means the scroll step has not run yet, so scrolling stops before
		// it starts.
		if(needsReset){
			animating=false;
		}else{
			ScrollState scroller=this.scroller;
			long currentTime=AnimationUtils.currentAnimationTimeMillis();
			// Ramp-down length is the time scrolled so far, clamped to [0, rampDownDuration]; e.g.
			// released 200 ms after start with a 500 ms ramp gives 200.
			scroller.effectiveRampDown=((int)(currentTime-scroller.startTime)>(scroller.rampDownDuration)?
				(scroller.rampDownDuration):(((int)(currentTime-scroller.startTime)<0)?0:(int)(currentTime-scroller.startTime)));
			  scroller.stopValue=scroller.getValueAt(currentTime);
			scroller.stopTime=currentTime;
		}
	}
	
	/**
	 * Returns true if the ListView can still scroll in the current vertical direction.
	 * 
	 * @return True if there is more content in the scroll direction.
	 */
	public final boolean canScrollFurther(){
		ScrollState scroller=this.scroller;
		// This is the sign of the vertical velocity; a zero velocity gives 0/0 = NaN, which casts
		// to 0, so the list is reported as unable to scroll.
		int axis=(int)(scroller.targetVelocityY / Math.abs(scroller.targetVelocityY));
		float distance=Math.abs(scroller.targetVelocityX);
		if(axis!=0){
			ListView listView=this.listView;
			int count=listView.getCount();
			if(count != 0){
				int listSize=listView.getChildCount();
				int firstPosition=listView.getFirstVisiblePosition();
				boolean atEdge=false;
				if(axis>0){
					// Used to compare lastPosition with lastChild.bottom.
					int lastPosition=firstPosition + listSize;
					// firstPosition plus the child count below the item count means rows remain
					// below the visible ones.
					if(lastPosition<count ){// Not at the bottom of the list.
						atEdge=true;
					}else{
						View lastView=listView.getChildAt(listSize-1);
						if(lastView.getBottom()>listView.getHeight()){
							atEdge=true;// Last item is not fully visible.
						}
					}
				}else if(axis<0){
					if(firstPosition>0){// Not at the top of the list.
						atEdge=true;
					}else{
						View firstView=listView.getChildAt(0);
						if(firstView.getTop()<0){
							atEdge=true;// First item is not fully visible.
						}
					}
				}
				if(atEdge){
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final boolean onTouch(View touched, MotionEvent event) {
		
		if(!enabled){
			return false;
		}
		switch(event.getActionMasked()){
			case MotionEvent.ACTION_DOWN:
				// ACTION_DOWN falls through to ACTION_MOVE so the first touch also computes
				// velocities.
				needsCancel=true;
				alreadyDelayed=false;
			case MotionEvent.ACTION_MOVE:
				float xVelocity=computeVelocity(HORIZONTAL,event.getX(),touched.getWidth(),view.getWidth());
				float yVelocity=computeVelocity(VERTICAL,event.getY(),touched.getHeight(),view.getHeight());
				ScrollState scroller=this.scroller;
				scroller.targetVelocityX=xVelocity;
				scroller.targetVelocityY=yVelocity;
				if(!animating&&canScrollFurther()){// We are at the edge and need to start smooth scrolling.
					if(scrollRunnable==null){
						scrollRunnable=new DelayedAction(this,0);
					}
					animating=true;
					needsReset=true;
					int delay;
					// delay is read only when not already delayed; a later start in the same
					// gesture, or a non-positive delay, runs the first step at once.
					if(alreadyDelayed||(delay=delayTime)<=0){
						scrollRunnable.run();
					}else{
						View target=view;
						Runnable runnable=scrollRunnable;
					      target.postOnAnimationDelayed(runnable,delay);
					}
					alreadyDelayed=true;
				}
			break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				startScroller();
			break;
		}
		// Returns false so the list still receives every event.
		return false;
	}

	public static final int tapTimeout=ViewConfiguration.getTapTimeout();
	private static final int HORIZONTAL=0,VERTICAL=1;
	/**
	 * Constant causing the scroller to scroll the ListView when the pointer is inside the ListView, but only until the
	 * pointer leaves the ListView.
	 */
	private static final int EDGE_INSIDE=0;
	/**
	 * Constant causing the scroller to scroll the ListView when the pointer is inside the ListView, even after
	 * the pointer leaves the ListView.
	 */
	private static final int EDGE_INSIDE_EXTEND=1;
	/**
	 * Constant causing the scroller to scroll the ListView when the pointer is outside the ListView and only if
	 * the pointer is outside the ListView.
	 */
	private static final int EDGE_OUTSIDE=2;
}
