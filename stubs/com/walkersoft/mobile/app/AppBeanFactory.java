// Stand-in for the walkersoft app library: holds the app's shared objects by class.
package com.walkersoft.mobile.app;

import java.util.HashMap;
import java.util.Map;

public class AppBeanFactory {
    private final Map<Class<?>, Object> beans = new HashMap<>();

    public <T> T getBean(Class<T> type) {
        return type.cast(beans.get(type));
    }

    public <T> void putBean(Class<T> type, T bean) {
        beans.put(type, bean);
    }

    public void removeBean(Class<?> type) {
        beans.remove(type);
    }
}
