// Stand-in for the multitype 3.x library (not served): the binders of a type registered one-to-many.
package me.drakeet.multitype;

public interface OneToManyFlow<T> {
    @SuppressWarnings("unchecked")
    OneToManyEndpoint<T> to(ItemViewBinder<T, ?>... binders);
}
