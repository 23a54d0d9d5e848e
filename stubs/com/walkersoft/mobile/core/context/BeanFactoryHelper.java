// Stand-in for the walkersoft core library: the one bean factory of the process.
package com.walkersoft.mobile.core.context;

import com.walkersoft.mobile.app.AppBeanFactory;

public final class BeanFactoryHelper {
    private static final AppBeanFactory FACTORY = new AppBeanFactory();

    private BeanFactoryHelper() {
    }

    public static AppBeanFactory getBeanFactory() {
        return FACTORY;
    }
}
