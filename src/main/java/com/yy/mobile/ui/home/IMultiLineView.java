package com.yy.mobile.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yymobile.core.live.livedata.LineData;

import java.util.List;

/**
 * A multi-line live view that a fragment hosts: it follows the fragment's lifecycle and shows the
 * page parts the fragment hands it.
 */
public interface IMultiLineView {
    /**
     * Each lifecycle call mirrors the hosting fragment's call of the same name.
     */
    void onCreate(Bundle arguments);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onViewCreated();

    void notifyHiddenChanged(boolean hidden);

    void onDestroy();

    void refreshData();

    /**
     * Hands the first part of the page to the view. The two result methods carry the host's
     * answers to IMultiLineCallback requests.
     */
    void onRequestFirstPage(List<LineData> data, String pageId, int hasPageable);

    void onRequestMorePage(List<LineData> data, String pageId, int isLast);

    void onResume();

    void onStop();
}
