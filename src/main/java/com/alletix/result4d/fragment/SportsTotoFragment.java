/*
 * Results tab that shows the six toto games: sportsToto, then supreme, power, star, grand and the
 * 5D/6D game.
 */
package com.alletix.result4d.fragment;

import com.alletix.result4d.R;
import com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel;

public class SportsTotoFragment extends ResultFragment {

    /**
     * Stores drawDate in the arguments under "DRAW_DATE" and returns the new tab.
     */
    public static SportsTotoFragment newInstance(String drawDate) {
        return withDrawDate(new SportsTotoFragment(), drawDate);
    }

    /**
     * Call order here is the order of the result blocks on screen.
     */
    @Override
    protected void showGames(DrawHistoryDetailsViewModel viewModel) {
        showGame(R.string.sports_toto, viewModel.totoModel);
        showGame(R.string.toto_supreme, viewModel.totoSupremeModel);
        showGame(R.string.toto_power, viewModel.totoPowerModel);
        showGame(R.string.toto_star, viewModel.totoStarModel);
        showGame(R.string.toto_grand, viewModel.totoGrandModel);
        showGame(R.string.toto_5d_6d, viewModel.totoDModel);
    }
}
