/*
 * Shows one tutorial page image. newInstance packs the image resource id into the fragment's
 * arguments, onCreate reads it back, and onCreateView sets it on an ImageView in a layout that is
 * inflated once and then reused on later calls.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quarino.youp2p.R;

public class TutorialPageFragment extends Fragment {

	private View rootView;
	private int imageResource;
	private ImageView tutorialImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fragment arguments are kept when the system recreates the fragment, so the id can always
		// be read from them here, even when savedInstanceState is null.
		imageResource = getArguments().getInt("imageResource");
	}

	public static TutorialPageFragment newInstance(int imageResource, boolean isLastPage) {

		Bundle args = new Bundle();
		args.putBoolean("isLastPage", isLastPage);
		args.putInt("imageResource", imageResource);
		TutorialPageFragment fragment = new TutorialPageFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
			tutorialImage = (ImageView) rootView.findViewById(R.id.img_tutorial);
		}
		// Set on every call, not only right after inflation, so a reused rootView still shows this
		// page's image.
		tutorialImage.setImageResource(imageResource);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("imageResource", imageResource);
	}

}
