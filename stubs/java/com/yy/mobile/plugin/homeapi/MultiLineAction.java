// Stand-in for the host's store action that makes a multi-line live view for a page;
// MultiLineProcessor stands in for the homepage plug-in's processor of it, and MultiLineView for
// its view: a list of the page's rows that asks the page's callback for the first part on
// creation and on refresh, and for the next part when scrolled to its end while more parts follow.
package com.yy.mobile.plugin.homeapi;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Processor;
import com.yy.mobile.ui.home.IMultiLineCallback;
import com.yy.mobile.ui.home.IMultiLineView;
import com.yymobile.core.live.livedata.LineData;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import java.util.ArrayList;
import java.util.List;

public class MultiLineAction implements Action<IMultiLineView> {
    private final Context context;
    private final IMultiLineCallback callback;

    public MultiLineAction(Context context, IMultiLineCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static class MultiLineProcessor implements Processor<MultiLineAction, IMultiLineView> {
        @Override
        public Class<MultiLineAction> getActionClass() {
            return MultiLineAction.class;
        }

        @Override
        public IMultiLineView process(MultiLineAction action) {
            return new MultiLineView(action.context, action.callback);
        }
    }

    static class MultiLineView implements IMultiLineView {
        private final Context context;
        private final IMultiLineCallback callback;
        private final List<LineData> rows = new ArrayList<>();
        private LiveNavInfo navInfo;
        private SubLiveNavItem subNavInfo;
        private int moduleId;
        private String pageId;
        private boolean hasMore;
        private boolean loading;
        private int page;
        private RecyclerView list;
        private TextView empty;

        MultiLineView(Context context, IMultiLineCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void onCreate(Bundle arguments) {
            navInfo = arguments.getParcelable("key_nav_info");
            subNavInfo = arguments.getParcelable("key_sub_nav_info");
            moduleId = arguments.getInt("key_module_id");
            pageId = arguments.getString("key_page_id");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(context);
            list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    TextView row = new TextView(context);
                    int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
                    row.setPadding(padding, padding, padding, padding);
                    return new RecyclerView.ViewHolder(row) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(rows.get(position).name);
                }

                @Override
                public int getItemCount() {
                    return rows.size();
                }
            });
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                        loading = true;
                        callback.requestMorePage(navInfo, subNavInfo, moduleId, page + 1, rows.size(), pageId);
                    }
                }
            });
            root.addView(list);
            empty = new TextView(context);
            empty.setGravity(Gravity.CENTER);
            empty.setText("暂无内容");
            empty.setVisibility(View.GONE);
            root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return root;
        }

        @Override
        public void onViewCreated() {
            callback.requestFirstPage(navInfo, subNavInfo, pageId, 0, 0);
        }

        @Override
        public void notifyHiddenChanged(boolean hidden) {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void refreshData() {
            if (list != null) {
                list.scrollToPosition(0);
                callback.requestFirstPage(navInfo, subNavInfo, pageId, 0, 0);
            }
        }

        @Override
        public void onRequestFirstPage(List<LineData> data, String pageId, int hasPageable) {
            if (list == null || !this.pageId.equals(pageId)) {
                return;
            }
            rows.clear();
            rows.addAll(data);
            page = 1;
            hasMore = hasPageable == 1;
            loading = false;
            show();
        }

        @Override
        public void onRequestMorePage(List<LineData> data, String pageId, int isLast) {
            if (list == null || !this.pageId.equals(pageId)) {
                return;
            }
            rows.addAll(data);
            page++;
            hasMore = isLast != 1;
            loading = false;
            show();
        }

        private void show() {
            list.getAdapter().notifyDataSetChanged();
            empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }

        /** Nothing here plays or counts while shown. */
        @Override
        public void onResume() {
        }

        @Override
        public void onStop() {
        }
    }
}
