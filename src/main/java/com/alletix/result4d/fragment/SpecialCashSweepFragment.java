/*
 * Results tab that shows only the cashSweepModel game.
 */
package com.alletix.result4d.fragment;

import com.alletix.result4d.R;
import com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel;

public class SpecialCashSweepFragment extends ResultFragment {

    /**
     * Stores drawDate in the arguments under "DRAW_DATE" and returns the new tab.
     */
    public static SpecialCashSweepFragment newInstance(String drawDate) {
        return withDrawDate(new SpecialCashSweepFragment(), drawDate);
    }

    @Override
    protected void showGames(DrawHistoryDetailsViewModel viewModel) {
        showGame(R.string.special_cash_sweep, viewModel.cashSweepModel);
    }
}
