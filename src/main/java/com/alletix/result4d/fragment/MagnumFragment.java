/*
 * Results tab that shows the four magnum games: the main draw, then life, gold and powerball.
 */
package com.alletix.result4d.fragment;

import com.alletix.result4d.R;
import com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel;

public class MagnumFragment extends ResultFragment {

    /**
     * Stores drawDate in the arguments under "DRAW_DATE" and returns the new tab.
     */
    public static MagnumFragment newInstance(String drawDate) {
        return withDrawDate(new MagnumFragment(), drawDate);
    }

    /**
     * Call order here is the order of the result blocks on screen.
     */
    @Override
    protected void showGames(DrawHistoryDetailsViewModel viewModel) {
        showGame(R.string.magnum_4d, viewModel.magModel);
        showGame(R.string.magnum_life, viewModel.magLifeModel);
        showGame(R.string.magnum_gold, viewModel.magGoldModel);
        showGame(R.string.magnum_powerball, viewModel.magPowerballModel);
    }
}
