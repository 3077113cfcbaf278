/*
 * Runs the personal centre against IndexPersonalCenterView. initView sends the taps on the login
 * text and the sign line to onClick, and refreshUserState switches between the logged-out and
 * logged-in layouts from the local login flag. refreshPage and refreshModules each make one signed
 * request on an IO thread and handle the result on the main thread. Info goes to showInfo; each
 * module list goes to showGrid, which hides empty sections and builds a ModuleAdapter grid whose
 * taps open each entry's jump. Errors from either request are only logged, and the page stays as
 * it was.
 */
package com.quadeza.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.model.EntryBean;
import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.network.ApiResponse;
import com.quadeza.shoppingguide.network.RetrofitHelper;
import com.quadeza.shoppingguide.page.index.personal.IndexPersonalCenterView;
import com.quadeza.shoppingguide.page.index.personal.bean.PersonalInfo;
import com.quadeza.shoppingguide.page.index.personal.bean.PersonalModules;
import com.quadeza.shoppingguide.page.personal.login.UserLoginActivity;
import com.quadeza.shoppingguide.page.point.SignInActivity;
import com.quadeza.shoppingguide.ui.widget.MyGridView;
import com.quadeza.shoppingguide.util.common.DimenUtil;
import com.quadeza.shoppingguide.util.common.LogUtil;
import com.quadeza.shoppingguide.util.common.LoginUtil;
import com.quadeza.shoppingguide.util.intent.IntentHelper;
import com.quadeza.shoppingguide.util.picload.ImageLoader;
import com.quadeza.shoppingguide.util.picload.glide.CornerOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The "me" tab: the login state (logged out "登录/注册", a tap opens the login page), the user's
 * name, avatar, sign state, points and estimates (route personal/info) and the three module grids
 * (route personal/modules), each cell opening its jump target.
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter, View.OnClickListener {
    /**
     * Shared by the info and modules requests.
     */
    private static final String BASE_URL = "http://mapi.shop.example/";
    private final IndexPersonalCenterView view;

    public PersonalCenterPresenterImpl(IndexPersonalCenterView view) {
        this.view = view;
    }

    /**
     * Read from the view on each call rather than stored in a field.
     */
    private Activity activity() {
        return view.getHostActivity();
    }

    @Override
    public void initView() {
        view.getLoginRegisterView().setOnClickListener(this);
        view.getSignBaseLayout().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compared by identity with the sign layout. Any other clicked view (initView also
        // registers the login text) opens the login page only while logged out, so a tap on a
        // logged-in user's name does nothing.
        if (v == view.getSignBaseLayout()) {
            // Opens the sign-in page with no login check here; refreshUserState already hides the
            // sign line while logged out.
            activity().startActivity(new Intent(activity(), SignInActivity.class));
        } else if (!LoginUtil.isLogin(activity())) {
            activity().startActivity(new Intent(activity(), UserLoginActivity.class));
        }
    }

    @Override
    public void refreshUserState() {
        boolean login = LoginUtil.isLogin(activity());
        // The sign line and the points block both follow the same local login flag.
        view.getSignBaseLayout().setVisibility(login ? View.VISIBLE : View.GONE);
        view.getPointInfoLayout().setVisibility(login ? View.VISIBLE : View.GONE);
        // When logged in, the name and avatar are left for refreshPage to fill. When logged out,
        // the text is reset and any Glide load on the logo view is cleared, so an earlier user's
        // picture does not remain.
        if (!login) {
            view.getLoginRegisterView().setText("登录/注册");
            Glide.clear(view.getUserLogoView());
        }
    }

    @Override
    public void refreshPage() {
        // Returns at once while logged out, because the request needs the stored login token.
        if (!LoginUtil.isLogin(activity())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("personal/info"));
        // The token goes with the route, both encoded, before the map is signed.
        params.put("token", ApiParams.encode(LoginUtil.getToken(activity())));
        RetrofitHelper.create(BASE_URL)
                .getPersonalInfo(ApiParams.sign(params, activity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<PersonalInfo>>() {
                    @Override
                    public void call(ApiResponse<PersonalInfo> response) {
                        // Only a zero status with data reaches the view. Any other response is
                        // dropped without logging, whereas request errors go to logError.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showInfo(response.getData());
                        }
                    }
                }, logError());
    }

    private void showInfo(PersonalInfo info) {
        // The nickname replaces the login text, and the avatar is loaded with the application
        // context and 30dp rounding on all corners.
        view.getLoginRegisterView().setText(info.getNickname());
        ImageLoader.loadCornerImage(activity().getApplicationContext(), info.getAvatar(), 0, DimenUtil.dpToPx(30),
                CornerOptions.CornerType.ALL, view.getUserLogoView());
        // Only 1 counts as signed. For example, signed 1 shows "已签到" and hides the not-signed
        // reminder; 0 or any other value shows "签到" and the reminder.
        boolean signed = info.getSigned() == 1;
        view.getSignRemindView().setText(signed ? "已签到" : "签到");
        view.getNotSignRemindLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
        // Concatenated with "" because TextView.setText with an int would treat it as a string
        // resource id; for example, 120 points shows "120".
        view.getPointNumView().setText("" + info.getPoint());
        view.getEstimateMonthView().setText(info.getEstimate_month());
        view.getEstimateTodayView().setText(info.getEstimate_today());
    }

    @Override
    public void refreshModules() {
        // Requested whatever the login state, unlike refreshPage, and without a token.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("personal/modules"));
        RetrofitHelper.create(BASE_URL)
                .getPersonalModules(ApiParams.sign(params, activity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<PersonalModules>>() {
                    @Override
                    public void call(ApiResponse<PersonalModules> response) {
                        // The three lists are handled independently, so one missing list hides
                        // only its own section.
                        PersonalModules modules = response.getData();
                        if (response.getStatus() == 0 && modules != null) {
                            showGrid(view.getTkToolsBaseLayout(), view.getTkToolsGrid(), modules.getTk_tools());
                            showGrid(view.getActivityBaseLayout(), view.getActivityGrid(), modules.getActivity());
                            showGrid(view.getToolsBaseLayout(), view.getToolsGrid(), modules.getTools());
                        }
                    }
                }, logError());
    }

    /**
     * Shared error callback for both requests: errors are logged with a fixed prefix, and the view
     * is not changed.
     */
    private static Action1<Throwable> logError() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                LogUtil.error("PersonalCenter-error-->" + e);
            }
        };
    }

    private void showGrid(LinearLayout base, MyGridView grid, final List<EntryBean> entries) {
        // Null and empty are treated the same way: the whole section is hidden and the grid keeps
        // whatever adapter it had before.
        boolean empty = entries == null || entries.isEmpty();
        base.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            return;
        }
        // A new adapter and click listener are set on each load. The listener reads the same list
        // the adapter shows, so a position always maps to the entry drawn there.
        grid.setAdapter(new ModuleAdapter(entries));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
                EntryBean entry = entries.get(position);
                IntentHelper.jump(activity(), entry.getJump_type(), entry.getJump_value(), entry.getTitle());
            }
        });
    }

    /**
     * A grid's cells: picture and title.
     */
    private class ModuleAdapter extends BaseAdapter {
        /**
         * The list passed to showGrid, which that method's click listener also reads by position.
         */
        private final List<EntryBean> entries;

        ModuleAdapter(List<EntryBean> entries) {
            this.entries = entries;
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when the grid supplies one and inflates a cell otherwise; either
            // way, the title and picture are bound again for the current position.
            View cell = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_personal_center_module_item, parent, false);
            EntryBean entry = entries.get(position);
            ((TextView) cell.findViewById(R.id.tv_personal_module_item)).setText(entry.getTitle());
            // Pictures use the application context and 4dp rounding on every corner, the same
            // radius as the 9.9 navigation cells.
            ImageLoader.loadCornerImage(activity().getApplicationContext(), entry.getPic(), 0, DimenUtil.dpToPx(4),
                    CornerOptions.CornerType.ALL, cell.findViewById(R.id.img_personal_module_item));
            return cell;
        }
    }
}
