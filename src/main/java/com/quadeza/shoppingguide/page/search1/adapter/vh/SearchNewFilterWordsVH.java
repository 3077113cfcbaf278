/*
 * Shows a block of filter words as a grid and reports which word was tapped. setData takes
 * SearchWordsData out of SearchData, and bindWords reads showType and the word list. Only for a
 * non-empty list, configureGrid picks the column count, sizes the grid's container and sets the
 * spacing, and then a new WordsAdapter is installed over the list. The adapter builds one cell per
 * word, and each cell's tap passes its word to the holder's OnWordClickListener. A null or empty
 * list changes nothing, so a reused holder keeps its earlier grid.
 */
package com.quadeza.shoppingguide.page.search1.adapter.vh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.search1.model.SearchData;
import com.quadeza.shoppingguide.page.search1.model.SearchWordsData;
import com.quadeza.shoppingguide.ui.widget.NoScrollGridView;
import com.quadeza.shoppingguide.util.common.DimenUtil;
import com.quadeza.shoppingguide.util.math.MathUtil;

import java.util.List;

/**
 * SearchNewFilterWordsVH 筛选词
 */

public final class SearchNewFilterWordsVH extends RecyclerView.ViewHolder implements View.OnClickListener{

    @Bind(R.id.frame_search_modules_word_filter)
    LinearLayout frame_search_modules_word_filter ;
    @Bind(R.id.linear_search_modules_word_filter_gird_base)
    LinearLayout linear_search_modules_word_filter_gird_base;
    @Bind(R.id.gird_search_modules_word_filter)
    NoScrollGridView gird_search_modules_word_filter ;

    private Context appContext ;
    private Activity activity ;

    private WordsAdapter wordsAdapter ;

    private SearchWordsData wordsData ;
    private SearchData searchData ;

    /**
     * These are kept as fields because configureGrid reads them instead of taking parameters.
     * configureGrid also writes the trimmed showType back.
     */
    private String showType ;
    private List<String> words ;

    private OnWordClickListener clickListener ;


    public SearchNewFilterWordsVH(View itemView, Activity activity) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        appContext = activity.getApplicationContext() ;
        this.activity = activity ;
    }

    private void bindWords(){

        showType = wordsData.getShowType();
        words = wordsData.getWords();
        if (words !=null && words.size() > 0){

            // Must run after showType and words are read just above, since it sizes the grid from
            // both.
            configureGrid();

            // The adapter keeps this same list reference, not a copy.
            wordsAdapter = new WordsAdapter(appContext,words) ;
            gird_search_modules_word_filter.setAdapter(wordsAdapter);

        }
    }

    /**
     * Picks the column count from showType. "grid" and any empty or unknown value give 3 columns,
     * and "horizontal" gives 1. Surrounding spaces are trimmed before matching.
     */
    private void configureGrid(){

        int columnNum = 3;

        if (!TextUtils.isEmpty(showType)){
            showType = showType.trim();
            // Matching here is exact and case-sensitive, so "Grid" falls to the default of 3
            // columns.
            switch (showType){
                case "grid":
                    columnNum = 3 ;
                    break;
                case "horizontal":
                    columnNum = 1 ;
                    break;
                default:
                    columnNum = 3 ;
                    break;
            }
        }

        // The division runs on doubles, so 7 words in 3 columns give rowD 2.33 and 2 words give
        // 0.67; roundUp makes them 3 rows and 1 row.
        double rowD = (double) words.size() / columnNum ;

        // Height in dp is 10, plus 22 per row, plus 10 for each gap between rows, both counted in
        // rounded-up rows: 3 rows give 10 + 66 + 20 = 96, 1 row gives 32.
        double height = 10 + MathUtil.roundUp(rowD) * 22 + (MathUtil.roundUp(rowD) - 1) * 10 ;

        // The cast needs the container to sit in a LinearLayout. The computed height replaces the
        // layout file's height, and the width is set to fill the parent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                linear_search_modules_word_filter_gird_base.getLayoutParams() ;
        layoutParams.height = DimenUtil.dpToPx(height);
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT ;
        linear_search_modules_word_filter_gird_base.setLayoutParams(layoutParams);

        gird_search_modules_word_filter.setNumColumns(columnNum);

        // Three columns get 10 dp spacing both across and down. One column has no neighbours
        // across, so only the vertical spacing is set.
        if (columnNum == 3){
            gird_search_modules_word_filter.setHorizontalSpacing(DimenUtil.dpToPx(10.0));
            gird_search_modules_word_filter.setVerticalSpacing(DimenUtil.dpToPx(10.0));
        }else {
            gird_search_modules_word_filter.setVerticalSpacing(DimenUtil.dpToPx(10.0));
        }
    }

    public void setData(SearchData data){
        searchData = data ;
        if (searchData !=null){
            wordsData = searchData.getWordsData() ;
            if (wordsData !=null){
                bindWords();
            }
        }
    }

    /**
     * Every word cell reads this at tap time, so it may be set after setData but must be set
     * before the first tap.
     */
    public void setClickListener(OnWordClickListener listener){
        clickListener = listener ;
    }

    @Override
    public void onClick(View v) {

    }

    // ============================================================
    // 词
    class WordsAdapter extends BaseAdapter {

        private List<String> words ;
        private LayoutInflater inflater = null;
        private Context context;

        public WordsAdapter(Context context, List<String> words ) {
            this.context = context;
            this.words = words;
            inflater = LayoutInflater.from(context.getApplicationContext());
        }

        public String getWordAt(int position) {
            return words.get(position);
        }

        @Override
        public int getCount() {
            return words.size();
        }

        @Override
        public Object getItem(int position) {
            return getWordAt(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids follow positions rather than being tied to a
            // word.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        /**
         * Caches a cell's views in the cell's tag so a recycled cell skips the findViewById calls.
         */
        private class WordViewHolder{

            LinearLayout base ;
            TextView wordView ;
        }

        @Override
        @SuppressLint("InflateParams")
        public View getView(int position, View convertView, ViewGroup parent) {

            WordViewHolder wordViewHolder ;

            if (convertView == null) {
                wordViewHolder = new WordViewHolder();
                // Inflating with a null parent means the item root's own layout_ attributes from
                // the XML are not applied.
                convertView = inflater.inflate(R.layout.layout_search_modules_result_list_words_filter_item, null);

                wordViewHolder.base = convertView.findViewById(R.id.linear_item_search_new_filter_words_base);
                wordViewHolder.wordView = convertView.findViewById(R.id.tv_item_search_new_filter_words) ;

                convertView.setTag(wordViewHolder);
            } else {
                wordViewHolder = (WordViewHolder) convertView.getTag();
            }

            // word is final so the listener below captures this position's text. Since getView
            // sets a new listener each time, a recycled cell never reports the word it showed
            // before.
            final String word = words.get(position) ;
            wordViewHolder.wordView.setText(word);

            //========================点击========================
            wordViewHolder.base.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onWordClick(word);
                }
            });

            return convertView ;
        }

    }

    public interface OnWordClickListener{

        void onWordClick(String word) ;
    }

}
