package com.yy.mobile.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;

/**
 * The router's JSON service for @Autowired fields.
 */
public class GsonSerializationService implements SerializationService {
    /**
     * No setup is needed, as the class holds no state.
     */
    @Override
    public void init(Context context) {
    }
}
