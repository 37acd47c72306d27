/*
 * TextView subclass that makes link spans in its text clickable by installing the shared
 * LinkMovementMethod from every constructor.
 */
package ir.syvevo.razagh;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class Baner extends TextView {

	public Baner(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    initialize();
	}

	public Baner(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    initialize();
	}

	public Baner(Context context) {
	    super(context);
	    initialize();
	}

	private void initialize() {
	    // Skipped in the layout editor preview, so the view still renders there without it.
	    if (!isInEditMode()) {
	        setMovementMethod(LinkMovementMethod.getInstance());
	    }
	}


}
