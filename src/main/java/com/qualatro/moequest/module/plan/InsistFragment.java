/*
 * Shows a menu of three rows, each opening a different activity through one shared click handler,
 * and may place a banner in a frame container. Clicks are wired in initViews, so the rows respond
 * only after setup has run.
 */
package com.qualatro.moequest.module.plan;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.qualatro.moequest.ADutils;
import com.qualatro.moequest.base.RxBaseFragment;
import com.qualatro.moequest.module.essay.EssayActivity;
import com.qualatro.moequest.module.letter.LetterActivity;
import com.qualatro.moequest.module.toutiao.TTBannerUtils;
import com.zd.gaokaotime.R;

/**
 * Description :坚持
 */
public class InsistFragment extends RxBaseFragment implements View.OnClickListener {

    @Bind(R.id.item1_insist_rl)
    RelativeLayout item1_insist_rl;

    @Bind(R.id.item2_insist_rl)
    RelativeLayout item2_insist_rl;//每日一信

    @Bind(R.id.item3_insist_rl)
    RelativeLayout item3_insist_rl;

    @Bind(R.id.banner_container)
    FrameLayout mExpressContainer;

    public static InsistFragment newInstance() {
        return new InsistFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insist;
    }

    @Override
    public void onClick(View view) {
        // Each case builds an explicit Intent and starts it through the host activity; any id
        // other than the three rows is ignored.
        switch (view.getId()) {
            case R.id.item1_insist_rl:
                Intent intent = new Intent(getActivity(), PictorialActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.item2_insist_rl:
                Intent intent2 = new Intent(getActivity(), LetterActivity.class);
                getActivity().startActivity(intent2);
                break;
            case R.id.item3_insist_rl:
                Intent intent3 = new Intent(getActivity(), EssayActivity.class);
                getActivity().startActivity(intent3);
                break;
        }
    }

    @Override
    public void initViews() {
        item1_insist_rl.setOnClickListener(this);
        item2_insist_rl.setOnClickListener(this);
        item3_insist_rl.setOnClickListener(this);

        // The banner is requested only when the static flag equals 1 and the channel check passes;
        // otherwise no banner is requested. The size of 600 by 150 is passed straight to
        // TTBannerUtils.
        if (ADutils.isshowbanner == 1 && ADutils.showad(ADutils.appChannel)) {
            TTBannerUtils.initBannerAd(getActivity(), mExpressContainer, "YOUR_BANNER_AD_CODE_ID", 600, 150);
        }
    }

}
