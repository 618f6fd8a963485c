/*
 * Renders draw results as plain TextViews added to a LinearLayout. onCreateView inflates the
 * layout and fills it, and each later HISTORY_RESULT event clears and refills it from the host
 * activity's view model. showResults calls the subclass's showGames, which calls showGame once per
 * game. showGame adds a title line and then one line per non-empty prize field. The host must be a
 * DrawHistoryDetailsActivity, and the event subscription lasts from onCreate to onDestroy.
 */
package com.alletix.result4d.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alletix.result4d.R;
import com.alletix.result4d.activity.DrawHistoryDetailsActivity;
import com.alletix.result4d.mvvm.model.DataModel;
import com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel;
import com.alletix.result4d.util.SyncDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One results tab of the draw-details screen: it shows its operator's games from the activity's
 * view model when its view is created and again on each HISTORY_RESULT event. A game the date
 * lacks shows nothing.
 */
public abstract class ResultFragment extends Fragment {
    /**
     * Null until onCreateView runs; showResults returns early while it is null.
     */
    private LinearLayout resultLayout;

    /**
     * Generic so each subclass's newInstance gets its own type back without a cast.
     */
    protected static <T extends ResultFragment> T withDrawDate(T fragment, String drawDate) {
        Bundle args = new Bundle();
        args.putString("DRAW_DATE", drawDate);
        fragment.setArguments(args);
        return fragment;
    }

    /** Shows each of the tab's games through showGame. */
    protected abstract void showGames(DrawHistoryDetailsViewModel viewModel);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not just its view's, so an event can come
        // before onCreateView; the null check in showResults covers that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        resultLayout = view.findViewById(R.id.result_layout);
        showResults();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultReceiver(SyncDataEvent syncDataEvent) {
        // Comparing from the literal side means a null action type gives false instead of
        // throwing.
        if ("HISTORY_RESULT".equalsIgnoreCase(syncDataEvent.getActionType())) {
            showResults();
        }
    }

    private void showResults() {
        if (resultLayout == null) {
            return;
        }
        // Clearing first keeps repeated events from stacking duplicate lines.
        resultLayout.removeAllViews();
        // requireActivity throws if the fragment is detached, and the cast fails for any other
        // host activity.
        showGames(((DrawHistoryDetailsActivity) requireActivity()).drawHistoryDetailsViewModel);
    }

    protected void showGame(int nameId, DataModel model) {
        // A game counts as missing only when drawNo, first and numbers are all null. A model that
        // has just a jackpot is therefore skipped.
        if (model == null || (model.drawNo == null && model.first == null && model.numbers == null)) {
            return;
        }
        // With drawNo "5123" the title reads "<name>  #5123"; without a draw number it is just the
        // name.
        addLine(getString(nameId) + (model.drawNo != null ? "  #" + model.drawNo : ""), R.style.ResultTitle);
        addLine(getString(R.string.first_prize), model.first);
        addLine(getString(R.string.second_prize), model.second);
        addLine(getString(R.string.third_prize), model.third);
        addLine(getString(R.string.special_prize), model.special);
        addLine(getString(R.string.consolation_prize), model.consolation);
        addLine(getString(R.string.drawn_numbers), model.numbers);
        addLine(getString(R.string.jackpot), model.jackpot);
    }

    /**
     * A null or empty list adds no line. ["1234", "5678"] becomes "1234  5678".
     */
    private void addLine(String label, List<String> numbers) {
        if (numbers != null && numbers.size() > 0) {
            addLine(label, TextUtils.join("  ", numbers));
        }
    }

    /**
     * A null or empty value adds no line; otherwise the line is the label, two spaces, then the
     * value.
     */
    private void addLine(String label, String value) {
        if (value != null && value.length() > 0) {
            addLine(label + "  " + value, R.style.ResultLine);
        }
    }

    /**
     * Each line is a new TextView styled by the given text-appearance resource and appended to the
     * end of resultLayout.
     */
    private void addLine(String text, int style) {
        TextView textView = new TextView(requireContext());
        textView.setTextAppearance(style);
        textView.setText(text);
        resultLayout.addView(textView);
    }
}
