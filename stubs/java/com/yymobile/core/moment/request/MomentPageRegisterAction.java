// Stand-in for the host moment module's store action that hands it a page of moments;
// PageProcessor stands in for the module: once the page is ready it lays the list out, registers
// the moment binder, and on each refresh or load-more asks the stand-in server for the next page of
// the page's moments (an answered empty page is the last; an empty first page empties the list and
// shows the page's empty state).
package com.yymobile.core.moment.request;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Processor;
import com.yy.mobile.util.RxUtils;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.moment.MomentInfo;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class MomentPageRegisterAction<U extends MultiTypeMomentPageUi & RefreshLoadMoreMomentPageUi & StatusMomentPageUi>
        implements Action<Boolean> {
    private final U ui;

    public MomentPageRegisterAction(U ui) {
        this.ui = ui;
    }

    public static class PageProcessor implements Processor<MomentPageRegisterAction, Boolean> {
        @Override
        public Class<MomentPageRegisterAction> getActionClass() {
            return MomentPageRegisterAction.class;
        }

        @Override
        public Boolean process(MomentPageRegisterAction action) {
            start((MomentPageRegisterAction<?>) action);
            return true;
        }

        private static <U extends MultiTypeMomentPageUi & RefreshLoadMoreMomentPageUi & StatusMomentPageUi> void start(
                MomentPageRegisterAction<U> action) {
            new Page<>(action.ui).start();
        }
    }

    private static class Page<U extends MultiTypeMomentPageUi & RefreshLoadMoreMomentPageUi & StatusMomentPageUi> {
        private final U ui;
        private final List<MomentInfo> shown = new ArrayList<>();
        private int pageNo;

        Page(U ui) {
            this.ui = ui;
        }

        void start() {
            ui.initMoment().subscribe(ready -> {
                RecyclerView list = ui.getRecyclerView();
                list.setLayoutManager(new LinearLayoutManager(list.getContext()));
                ui.getMultiTypeAdapter().subscribe(adapter -> adapter.register(MomentInfo.class, new MomentBinder()));
                ui.performRefresh().subscribe(r -> load(true), RxUtils.errorConsumer("MomentPage"));
                ui.performLoadMore().subscribe(r -> load(false), RxUtils.errorConsumer("MomentPage"));
            }, RxUtils.errorConsumer("MomentPage"));
        }

        private void load(boolean refresh) {
            int next = refresh ? 0 : pageNo + 1;
            List<MomentInfo> page = EntServer.query("IMomentCore.queryMoments", ui.whereAmI(), next);
            if (page == null) {
                return;
            }
            pageNo = next;
            if (refresh) {
                shown.clear();
            }
            shown.addAll(page);
            ui.showMoment(new ArrayList<>(shown));
            if (shown.isEmpty()) {
                ui.showNoData();
            }
            if (refresh) {
                ui.finishRefresh(page.isEmpty());
            } else {
                ui.finishLoadMore(page.isEmpty());
            }
        }
    }

    private static class MomentBinder extends ItemViewBinder<MomentInfo, RecyclerView.ViewHolder> {
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            TextView text = new TextView(parent.getContext());
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, MomentInfo item) {
            ((TextView) holder.itemView).setText(item.content);
        }
    }
}
