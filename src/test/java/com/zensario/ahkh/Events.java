package com.zensario.ahkh;

import java.lang.reflect.Proxy;

/** Listeners of any interface that write each call (method name and arguments) into one log. */
public class Events {

    private final StringBuilder log = new StringBuilder();

    @SuppressWarnings("unchecked")
    public <T> T of(Class<T> type) {
        // type must be an interface, as Proxy requires.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // equals, hashCode and toString answer by identity and "Events", so the proxy can sit
            // in sets without being logged.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Events";
            }
            log.append(method.getName());
            // A call onShow("a", 2) logs "onShow a 2;".
            for (Object arg : args == null ? new Object[0] : args) {
                log.append(' ').append(arg);
            }
            log.append(';');
            // Boolean methods answer false, others null; null for any other primitive return type
            // throws when unboxed.
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    /** What was logged since the last call. */
    public String take() {
        String text = log.toString();
        log.setLength(0);
        return text;
    }
}
