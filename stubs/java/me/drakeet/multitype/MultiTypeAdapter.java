// Stand-in for the multitype 3.x library (me.drakeet.multitype, not served): a RecyclerView adapter
// whose items are bound by the binder registered for their class (one-to-many through a class linker).
package me.drakeet.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<?> items = Collections.emptyList();
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();
    private final List<ClassLinker<?>> linkers = new ArrayList<>();

    public <T> void register(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        register(clazz, binder, null);
    }

    public <T> OneToManyFlow<T> register(final Class<? extends T> clazz) {
        return binders -> linker -> {
            for (ItemViewBinder<T, ?> binder : binders) {
                register(clazz, binder, linker);
            }
        };
    }

    private void register(Class<?> clazz, ItemViewBinder<?, ?> binder, ClassLinker<?> linker) {
        // Registering a class again adds another entry here, and lookups use the first match;
        // multitype 3.x instead removes that class's earlier registrations first.
        classes.add(clazz);
        binders.add(binder);
        linkers.add(linker);
        binder.adapter = this;
    }

    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        // Null is stored as is in this stub, so getItemCount then throws; multitype 3.x rejects
        // null in setItems.
        this.items = items;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int index = classes.indexOf(item.getClass());
        for (int i = 0; index == -1 && i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(item.getClass())) {
                index = i;
            }
        }
        if (index == -1) {
            throw new IllegalStateException("Have you registered " + item.getClass().getName() + " type and its binder?");
        }
        ClassLinker linker = linkers.get(index);
        if (linker == null) {
            return index;
        }
        Class<?> binderClass = linker.index(position, item);
        for (int i = index; i < classes.size(); i++) {
            if (classes.get(i) == classes.get(index) && binders.get(i).getClass() == binderClass) {
                return i;
            }
        }
        throw new IllegalStateException(binderClass.getName() + " is not registered for " + item.getClass().getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewBinder) binders.get(holder.getItemViewType())).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
