package vellaVia.functorCaRaw.daSuspend.loading;

import android.view.View;

/**
 * This class is used to change the size of the view.
 */
public class ProgressBarTarget {
    private View view;

	/**
	 * This changes the height of the view dynamically.
	 */
	public void setHeight(int height)
	{    	 
		if(view != null) {
			view.getLayoutParams().height = height;
			view.requestLayout();
		}
	}

	public void setWidth(int width) {
		if(view != null) {
			view.getLayoutParams().width = width;
			view.requestLayout();
		}
	}
	
	public void setView(View view) {
		this.view = view;
	}
}
