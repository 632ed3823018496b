/*
 * Backs the "my" tab: it inflates the tab layout, attaches this fragment as the click listener of
 * three rows, and starts a different activity for each row that is tapped.
 */
package fennevel.mfguangchangwu1;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public class WebMyTabFragment extends Fragment implements View.OnClickListener {
    private View view;
    RelativeLayout rlmeyinshi, rlmeprotocol, rlmefeedback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the ViewPager's adapter adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.mfragent_tabme, container, false);
        initLayout();
        return view;
    }

    /**
     * This relies on view already being inflated, so it is called only from onCreateView after
     * inflation.
     */
    public void initLayout() {
        rlmeyinshi = (RelativeLayout) view.findViewById(R.id.rl_mee_yinshi);
        rlmeyinshi.setOnClickListener(this);
        rlmeprotocol = (RelativeLayout) view.findViewById(R.id.rl_mee_protocol);
        rlmeprotocol.setOnClickListener(this);
        rlmefeedback = (RelativeLayout) view.findViewById(R.id.rl_mee_feedback);
        rlmefeedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The row's resource id picks which activity to launch, and any other id is ignored.
        switch (v.getId()) {
            case R.id.rl_mee_yinshi:
                startActivity(new Intent(getActivity(), XVaYinshiActivity.class));
                break;
            case R.id.rl_mee_protocol:
                startActivity(new Intent(getActivity(), XXieyiActivity.class));
                break;
            case R.id.rl_mee_feedback:
                startActivity(new Intent(getActivity(), XCFeedBack.class));
                break;
            default:
                break;
        }
    }

}
