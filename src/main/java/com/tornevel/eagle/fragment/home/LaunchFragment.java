/*
 * Shows one image resource, center-cropped inside a LinearLayout that fills its parent.
 * newInstance stores the image and a type both in fields and in the arguments Bundle, and
 * onCreateView reads them back. A LaunchTouchListener is attached only when type is 3.
 */
package com.tornevel.eagle.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class LaunchFragment extends Fragment {

	private int type;

	private int imageRes = 0;
	
    /**
     * Factory method for this fragment class. Constructs a new fragment showing the given image resource.
     */
    public static LaunchFragment newInstance(int imageRes, int type) {
    	LaunchFragment fragment = new LaunchFragment();
        // Kept in arguments as well as fields, so an instance re-created by the framework keeps
        // imageRes and type.
        Bundle args = new Bundle();
        args.putInt("imageRes", imageRes);
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.imageRes = imageRes;
        fragment.type = type;  
        return fragment;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Arguments take precedence; the field values serve only as defaults when a key is absent.
		Bundle args = getArguments();
		if (args != null) {
			imageRes = args.getInt("imageRes", imageRes);
			type = args.getInt("type", type);
		}
		ImageView image = new ImageView(getActivity());
		image.setImageResource(imageRes);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		LinearLayout layout = new LinearLayout(getActivity());
		// Both the layout and the image fill the parent, so the center crop covers the whole page
		// area.
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// Only type 3 responds to touches; any other type shows a static image.
		if(type == 3){
			layout.setOnTouchListener(new LaunchTouchListener(this));
		}
		return layout;
	}
	
}
