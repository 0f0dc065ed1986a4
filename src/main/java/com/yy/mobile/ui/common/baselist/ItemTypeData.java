package com.yy.mobile.ui.common.baselist;

/**
 * One module of a list: its module type, which picks the adapter that shows it, and its data.
 */
public class ItemTypeData<T> {
    public int moduleType;
    /**
     * Left null until set. The constructor only fixes the module type.
     */
    public T data;

    public ItemTypeData(int moduleType) {
        this.moduleType = moduleType;
    }
}
