/*
 * TextView subclass whose three constructors all route through initialize, so links in its text
 * respond to taps whichever way it is built.
 */
package ir.syvevo.razagh;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class Baner2 extends TextView {

	public Baner2(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    initialize();
	}

	public Baner2(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    initialize();
	}

	public Baner2(Context context) {
	    super(context);
	    initialize();
	}

	private void initialize() {
	    // Guard keeps the layout editor preview from installing the movement method.
	    if (!isInEditMode()) {
	        setMovementMethod(LinkMovementMethod.getInstance());
	    }
	}


}
