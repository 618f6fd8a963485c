/*
 * Results tab that shows only the gdModel game.
 */
package com.alletix.result4d.fragment;

import com.alletix.result4d.R;
import com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel;

public class GrandDragonFragment extends ResultFragment {

    /**
     * Stores drawDate in the arguments under "DRAW_DATE" and returns the new tab.
     */
    public static GrandDragonFragment newInstance(String drawDate) {
        return withDrawDate(new GrandDragonFragment(), drawDate);
    }

    @Override
    protected void showGames(DrawHistoryDetailsViewModel viewModel) {
        showGame(R.string.grand_dragon, viewModel.gdModel);
    }
}
