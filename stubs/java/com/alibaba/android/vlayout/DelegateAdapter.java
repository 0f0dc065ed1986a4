// Stand-in for the unserved vlayout library's delegate adapter: one RecyclerView adapter made of
// several adapters, each with its own layout helper, their rows following one another.
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final VirtualLayoutManager layoutManager;
    private final List<Adapter> adapters = new ArrayList<>();
    /** Each view type handed out: the adapter it came from, that adapter's class and its own type. */
    private final List<Object[]> viewTypes = new ArrayList<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapters(List<Adapter> list) {
        adapters.clear();
        List<LayoutHelper> helpers = new ArrayList<>();
        for (Adapter adapter : list) {
            helpers.add(adapter.onCreateLayoutHelper());
            adapters.add(adapter);
        }
        layoutManager.setLayoutHelpers(helpers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    /** The adapter that holds the position, and the position within it. */
    private Object[] find(int position) {
        for (Adapter adapter : adapters) {
            if (position < adapter.getItemCount()) {
                return new Object[]{adapter, position};
            }
            position -= adapter.getItemCount();
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        Object[] found = find(position);
        Adapter adapter = (Adapter) found[0];
        int type = adapter.getItemViewType((Integer) found[1]);
        // vlayout keys types by the adapter's index unless item types are consistent; this stub
        // shares them across adapters of one class.
        for (int i = 0; i < viewTypes.size(); i++) {
            // Adapters of one class make the same views, so their holders are shared.
            if (viewTypes.get(i)[1] == adapter.getClass() && (Integer) viewTypes.get(i)[2] == type) {
                viewTypes.get(i)[0] = adapter;
                return i;
            }
        }
        viewTypes.add(new Object[]{adapter, adapter.getClass(), type});
        return viewTypes.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] type = viewTypes.get(viewType);
        return ((Adapter) type[0]).onCreateViewHolder(parent, (Integer) type[2]);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object[] found = find(position);
        ((Adapter) found[0]).onBindViewHolder(holder, (Integer) found[1]);
    }
}
