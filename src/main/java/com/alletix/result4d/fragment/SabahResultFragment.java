/*
 * Results tab that shows the sabahLottoModel and sabahJPModel games in that order.
 */
package com.alletix.result4d.fragment;

import com.alletix.result4d.R;
import com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel;

public class SabahResultFragment extends ResultFragment {

    /**
     * Stores drawDate in the arguments under "DRAW_DATE" and returns the new tab.
     */
    public static SabahResultFragment newInstance(String drawDate) {
        return withDrawDate(new SabahResultFragment(), drawDate);
    }

    @Override
    protected void showGames(DrawHistoryDetailsViewModel viewModel) {
        showGame(R.string.sabah_lotto, viewModel.sabahLottoModel);
        showGame(R.string.sabah_jackpot, viewModel.sabahJPModel);
    }
}
