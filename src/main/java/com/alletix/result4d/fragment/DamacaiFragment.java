/*
 * Results tab that shows the damacaiModel and damacaiJPModel games in that order.
 */
package com.alletix.result4d.fragment;

import com.alletix.result4d.R;
import com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel;

public class DamacaiFragment extends ResultFragment {

    /**
     * Stores drawDate in the arguments under "DRAW_DATE" and returns the new tab.
     */
    public static DamacaiFragment newInstance(String drawDate) {
        return withDrawDate(new DamacaiFragment(), drawDate);
    }

    @Override
    protected void showGames(DrawHistoryDetailsViewModel viewModel) {
        showGame(R.string.damacai, viewModel.damacaiModel);
        showGame(R.string.damacai_jackpot, viewModel.damacaiJPModel);
    }
}
