// Stand-in for ARouter's service that turns objects to and from JSON for @Autowired fields.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Declares none of ARouter's methods, such as object2Json.
 */
public interface SerializationService extends IProvider {
}
