/*
 * View pager whose swiping can be switched off and whose height follows one child page. onMeasure
 * sizes the pager to the child at mCurrentPagePosition, which reMeasureCurrentPage sets before
 * requesting layout.
 */
package com.quarino.youp2p.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PortafoglioCardViewPager extends ViewPager{

    private int mCurrentPagePosition = 0;
	private boolean enabled;
	
	 public PortafoglioCardViewPager(Context context) {
	    super(context);
	    this.enabled = true;
	  }

	  public PortafoglioCardViewPager(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    this.enabled = true;
	  }

	  @Override
	  public boolean onInterceptTouchEvent(MotionEvent event) {
	   
		  // With paging off, the pager neither intercepts nor consumes touches, so they pass on to
		  // the pages and to the parents.
		  if (!enabled)
		  	return false;
		  boolean ret= super.onInterceptTouchEvent(event);
		  // Once the pager claims a gesture, the parent (such as a vertical scroller) may not take
		  // it over mid-swipe.
		  if (ret)
		  	getParent().requestDisallowInterceptTouchEvent(true);
		  return ret;
	  }

	  @Override	  
	  public boolean onTouchEvent(MotionEvent event) {
		if (!enabled)
			return false;
		boolean ret=super.onTouchEvent(event);
		if (ret)
			getParent().requestDisallowInterceptTouchEvent(true);
	    return ret;
	    
	  }

	  public void setPagingEnabled(boolean enabled) {
	    this.enabled = enabled;
	  }

	// Sizes the pager to the measured height of the current page
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    try{

	    	View view=this.getChildAt(mCurrentPagePosition);
	    	if (view!=null){
	    	
		        // An unspecified height gives the page's natural height, which then becomes the
		        // pager's exact height; for example, a 300px page makes the pager 300px tall.
		        view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		        int h = view.getMeasuredHeight();
		        heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
	    	}

	    }catch (Exception e){
	        e.printStackTrace();
	    }
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
	}
	
	public void reMeasureCurrentPage(int itemPosition) {
	    mCurrentPagePosition = itemPosition;
	    // requestLayout leads to onMeasure running with the new position.
	    requestLayout();
	}
}
