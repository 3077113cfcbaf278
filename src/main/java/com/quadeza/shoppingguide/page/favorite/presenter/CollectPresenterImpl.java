/*
 * Favourites presenter built on GoodsListPresenter, which supplies the adapter, loadData and the
 * load views; this class adds the collect/list parameters and the editing bar. The editing flag
 * and the two check boxes form the selection state. setEditing resets both boxes, and delete reads
 * them to pick ids from the loaded rows. A successful delete clears the boxes and reloads; a
 * failure only shows a toast.
 */
package com.quadeza.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.network.ApiResponse;
import com.quadeza.shoppingguide.network.RetrofitHelper;
import com.quadeza.shoppingguide.page.favorite.CollectView;
import com.quadeza.shoppingguide.page.index.home1.bean.MGoodsData;
import com.quadeza.shoppingguide.page.personal.login.UserLoginActivity;
import com.quadeza.shoppingguide.presenter.GoodsListPresenter;
import com.quadeza.shoppingguide.util.common.LoginUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The user's favourites (route collect/list with the login token). "管理" switches to editing,
 * where "all" and "invalid" (with their counts) can be ticked and delete removes the ticked goods
 * through collect/delete, then reloads; "完成" leaves it. Logged out, the not-logged-in block shows.
 */
public class CollectPresenterImpl extends GoodsListPresenter implements CollectPresenter, View.OnClickListener {
    private final CollectView view;
    /**
     * True while the editing bar is shown. The manage row flips it, and logging out forces it
     * false.
     */
    private boolean editing;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    protected Map<String, Object> params(int page) {
        Map<String, Object> params = new HashMap<>();
        // Each value is encoded here because ApiService sends the map with encoded = true.
        params.put("r", ApiParams.encode("collect/list"));
        params.put("token", ApiParams.encode(LoginUtil.getToken(activity)));
        params.put("page", ApiParams.encode("" + page));
        return params;
    }

    @Override
    public void init() {
        // The empty view and the float button are looked up in the refresh layout's parent, since
        // CollectView has no getters for them.
        View root = (View) view.getSwipeToLoadLayout().getParent();
        setViews(view.getActivity(), view.getRecyclerGoodsList(), view.getSwipeToLoadLayout(), view.getLinearLoading(),
                view.getLinearErrorReload(), view.getBtnErrorReload(), root.findViewById(R.id.relative_empty_base));
        setFloatButton(root.findViewById(R.id.relative_float_btn));
        initList();
        view.getLinearCollectManage().setOnClickListener(this);
        view.getLinearAllCbx().setOnClickListener(this);
        view.getLinearInvalidCbx().setOnClickListener(this);
        view.getLinearCollectDelete().setOnClickListener(this);
        view.getLinearNotLogin().findViewById(R.id.btn_to_login).setOnClickListener(this);
        setEditing(false);
    }

    @Override
    public void load(int loadType) {
        boolean login = LoginUtil.isLogin(activity);
        view.getLinearNotLogin().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getLinearCollectManage().setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            loadData(loadType);
        } else {
            // Logged out, the presenter leaves editing and unticks both boxes, so a later login
            // starts with no selection.
            setEditing(false);
        }
    }

    @Override
    protected void onLoaded(List<MGoodsData> goods) {
        // The all count is the size of the list passed in; the invalid count comes from ids(true),
        // which scans every row in the adapter.
        view.getTvCollectAllNum().setText("" + goods.size());
        view.getTvCollectInvalidNum().setText("" + ids(true).size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_collect_manage:
                setEditing(!editing);
                break;
            case R.id.linear_all_cbx:
                toggle(view.getCheckboxCollectAll());
                break;
            case R.id.linear_invalid_cbx:
                toggle(view.getCheckboxCollectInvalid());
                break;
            case R.id.linear_collect_delete:
                delete();
                break;
            case R.id.btn_to_login:
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
                break;
            default:
                break;
        }
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        view.getTvCollectManage().setText(editing ? "完成" : "管理");
        int visibility = editing ? View.VISIBLE : View.GONE;
        view.getLinearAllBase().setVisibility(visibility);
        view.getLinearInvalidBase().setVisibility(visibility);
        view.getLinearCollectDelete().setVisibility(visibility);
        // Both boxes are cleared on every switch, so entering or leaving editing never carries an
        // old selection into delete.
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
    }

    private static void toggle(CheckBox checkBox) {
        checkBox.setChecked(!checkBox.isChecked());
    }

    /**
     * The ids of the loaded goods, or of the invalid ones only.
     */
    private List<String> ids(boolean invalidOnly) {
        List<String> ids = new ArrayList<>();
        for (MGoodsData goods : adapter.getItems()) {
            // invalid == 1 marks an invalid row. For example, rows with ids 5, 7 and 9, where only
            // 7 is invalid, give [5, 7, 9] for false and [7] for true.
            if (!invalidOnly || goods.getInvalid() == 1) {
                ids.add("" + goods.getId());
            }
        }
        return ids;
    }

    private void delete() {
        // All wins over invalid; with neither ticked the list is empty and no request is sent.
        List<String> ids = view.getCheckboxCollectAll().isChecked() ? ids(false)
                : view.getCheckboxCollectInvalid().isChecked() ? ids(true) : new ArrayList<String>();
        if (ids.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("collect/delete"));
        params.put("token", ApiParams.encode(LoginUtil.getToken(activity)));
        // The ids travel as one comma-joined value, for example 5,7, whose comma URLEncoder turns
        // into %2C.
        params.put("ids", ApiParams.encode(TextUtils.join(",", ids)));
        // The map is signed only after every parameter is in place, since the signature covers
        // them all. The request runs on the io scheduler and the callbacks on the main thread,
        // where the views are touched.
        RetrofitHelper.create("http://mapi.shop.example/")
                .deleteCollect(ApiParams.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<Object>>() {
                    @Override
                    public void call(ApiResponse<Object> response) {
                        if (response.getStatus() != 0) {
                            showDeleteFailed();
                            return;
                        }
                        view.getCheckboxCollectAll().setChecked(false);
                        view.getCheckboxCollectInvalid().setChecked(false);
                        // Reloads with the loading view, so the removed rows and both counts are
                        // refreshed.
                        loadData(70002);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Network and parsing failures land here; the boxes stay ticked, so
                        // tapping delete again resends the same ids.
                        showDeleteFailed();
                    }
                });
    }

    private void showDeleteFailed() {
        Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
    }
}
