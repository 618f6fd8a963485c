/*
 * Results tab that shows the sgModel and sgJPModel games in that order.
 */
package com.alletix.result4d.fragment;

import com.alletix.result4d.R;
import com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel;

public class SingaporePoolsFragment extends ResultFragment {

    /**
     * Stores drawDate in the arguments under "DRAW_DATE" and returns the new tab.
     */
    public static SingaporePoolsFragment newInstance(String drawDate) {
        return withDrawDate(new SingaporePoolsFragment(), drawDate);
    }

    @Override
    protected void showGames(DrawHistoryDetailsViewModel viewModel) {
        showGame(R.string.singapore_pools, viewModel.sgModel);
        showGame(R.string.singapore_jackpot, viewModel.sgJPModel);
    }
}
