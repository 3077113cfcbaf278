/*
 * Builds explicit intents for the app's activities and starts them from the given activity. jump
 * maps a numeric type to one of these pages and reuses startSearch and startGoodsDetail for the
 * search and goods cases, so typed links share one entry point.
 */
package com.quadeza.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.quadeza.shoppingguide.model.IntentGoodsDetailBean;
import com.quadeza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quadeza.shoppingguide.page.brand.BrandDetailActivity;
import com.quadeza.shoppingguide.page.ddq.DdqActivity;
import com.quadeza.shoppingguide.page.goods.GoodsDetailActivity;
import com.quadeza.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.quadeza.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.quadeza.shoppingguide.page.rank.SnapUpNewActivity;
import com.quadeza.shoppingguide.page.search1.SearchNewActivity;

/**
 * Opens the app's pages.
 */
public class IntentHelper {

    public static void startGoodsDetail(Activity activity, IntentGoodsDetailBean bean) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(GoodsDetailActivity.INTENT_BEAN, bean);
        activity.startActivity(intent);
    }

    /**
     * Opens the search page with the word as keyword.
     */
    public static void startSearch(Activity activity, String fromType, Goods_Search_Hot_New word) {
        Intent intent = new Intent(activity, SearchNewActivity.class);
        // Only the word's name travels to the search page, under SearchNewActivity.INTENT_KEYWORD.
        intent.putExtra(SearchNewActivity.INTENT_KEYWORD, word.getName());
        activity.startActivity(intent);
    }

    /**
     * Opens the target of an entry or category item by its jump type: 1 search keyword, 2 brand
     * detail (brand id), 3 goods detail (goods id), 4 ddq page, 5 half-price page, 6 snap-up
     * ranking page, 7 9.9 gathered list (tag).
     */
    public static void jump(Activity activity, int type, String value, String title) {
        switch (type) {
            case 1:
                // The value is wrapped in a search word so that this case goes through startSearch
                // like any other search.
                Goods_Search_Hot_New word = new Goods_Search_Hot_New();
                word.setName(value);
                startSearch(activity, "intent_search_from_normal_start", word);
                break;
            case 2:
                Intent brand = new Intent(activity, BrandDetailActivity.class);
                // The brand id goes under intent_param; the title is not passed.
                brand.putExtra("intent_param", value);
                activity.startActivity(brand);
                break;
            case 3:
                // The bean gets only id and name; its other fields keep whatever defaults the bean
                // has.
                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                bean.setId(value);
                bean.setGoodsName(title);
                startGoodsDetail(activity, bean);
                break;
            case 4:
                // This page takes neither the value nor the title.
                activity.startActivity(new Intent(activity, DdqActivity.class));
                break;
            case 5:
                Intent halfFare = new Intent(activity, HalfFareNewActivity.class);
                // Cases 5 and 6 pass only the title, under intent_title.
                halfFare.putExtra("intent_title", title);
                activity.startActivity(halfFare);
                break;
            case 6:
                Intent snapUp = new Intent(activity, SnapUpNewActivity.class);
                snapUp.putExtra("intent_title", title);
                activity.startActivity(snapUp);
                break;
            case 7:
                Intent gather = new Intent(activity, NineGatherGoodsListActivity.class);
                gather.putExtra("intent_title", title);
                // The value travels as the tag, beside the title.
                gather.putExtra("intent_tag", value);
                activity.startActivity(gather);
                break;
            // Any other type opens nothing.
            default:
                break;
        }
    }
}
