// Stand-in for the multitype 3.x library (not served): ends a one-to-many registration with its linker.
package me.drakeet.multitype;

public interface OneToManyEndpoint<T> {
    void withClassLinker(ClassLinker<T> classLinker);
}
