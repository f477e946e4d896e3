/*
 * Shows one tutorial page, a title and an image passed in through the fragment arguments, and
 * sends a tap on either to the hosting activity. The factory newInstance stores both values in a
 * Bundle, onCreate reads them back, and onCreateView fills the views from those fields.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.HomeActivity;

public class TutorialFragment extends Fragment {

    private String title;
    private int imageResource;
    private static final String TITLE_KEY = "title";
    private static final String IMAGE_RESOURCE_KEY = "imageResource";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; a fragment built otherwise has none, and this
        // line fails.
        imageResource = getArguments().getInt(IMAGE_RESOURCE_KEY);
        title = getArguments().getString(TITLE_KEY);
    }

    public static TutorialFragment newInstance(String title, int imageResource){
        Bundle b = new Bundle();
        b.putString(TITLE_KEY, title);
        b.putInt(IMAGE_RESOURCE_KEY, imageResource);
        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_tutorial, container, false);

        ImageView img = (ImageView) v.findViewById(R.id.img_tutorial);
        TextView text = (TextView) v.findViewById(R.id.txt_carousel);

        // One listener serves both views and passes the tapped view on; the cast means the
        // fragment works only when hosted by HomeActivity.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).launchCondition(v);
            }
        };

        text.setText(title);
        text.setOnClickListener(onClickListener);
        img.setImageResource(imageResource);
        img.setOnClickListener(onClickListener);

        return v;
    }
}
