// Stand-in for the multitype 3.x library (not served): picks the binder class of an item of a one-to-many type.
package me.drakeet.multitype;

public interface ClassLinker<T> {
    Class<? extends ItemViewBinder<T, ?>> index(int position, T t);
}
