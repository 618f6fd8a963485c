/*
 * Results tab that shows only the stcModel game.
 */
package com.alletix.result4d.fragment;

import com.alletix.result4d.R;
import com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel;

public class STCFragment extends ResultFragment {

    /**
     * Stores drawDate in the arguments under "DRAW_DATE" and returns the new tab.
     */
    public static STCFragment newInstance(String drawDate) {
        return withDrawDate(new STCFragment(), drawDate);
    }

    @Override
    protected void showGames(DrawHistoryDetailsViewModel viewModel) {
        showGame(R.string.stc, viewModel.stcModel);
    }
}
