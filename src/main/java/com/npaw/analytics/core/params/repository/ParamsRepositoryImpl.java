/*
 * Collects methods tagged with the Param annotation from a set of provider objects and serves
 * their values by key. refreshProviders, also run from the constructor, clears the state and
 * reloads the provider objects from ParamsProviders. It then indexes every annotated method under
 * its annotation key and orders each key's list by descending priority. getParam and getParams
 * invoke the listed methods in that order and keep the first non-null result, so a higher-priority
 * provider shadows lower ones only while it returns a value.
 */
package com.npaw.analytics.core.params.repository;

import com.npaw.analytics.core.params.Param;
import com.npaw.analytics.core.params.Provider;
import com.npaw.analytics.core.util.StringUtil;
import com.npaw.extensions.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public class ParamsRepositoryImpl implements ParamsRepository {

    private final ParamsProviders paramsProviders;
    /**
     * Maps each param key to its providers, highest priority first once sorted. A key is present
     * only if at least one method carries it.
     */
    private final HashMap<String, List<Provider>> providerParamsMap;
    private final List<Object> providers;

    public ParamsRepositoryImpl(ParamsProviders paramsProviders) {
        this.paramsProviders = paramsProviders;
        this.providerParamsMap = new HashMap<>();
        this.providers = new ArrayList<>();

        initProviders();
    }

    /**
     * Looks for Param on the method itself, then on a same-signature method of its direct
     * superclass (unless that is Object), then of each directly implemented interface in
     * declaration order. It returns null when none has it, and searches only one level up.
     */
    private final Param findParamAnnotation(Method method) {
        Param param = method.getAnnotation(Param.class);
        if (param != null) return param;

        Class<?> superClass = method.getDeclaringClass().getSuperclass();
        if (superClass != null) {
            if (!Intrinsics.areEqual(superClass, Object.class)) {
                try {
                    // getMethod sees only public methods, so a non-public superclass method throws
                    // NoSuchMethodException, which is ignored.
                    Method superMethod = (superClass).getMethod(method.getName(), method.getParameterTypes());
                    Param superAnnotation = superMethod.getAnnotation(Param.class);
                    if (superAnnotation != null) return superAnnotation;
                } catch (NoSuchMethodException ignored) {}
            }
        }

        Class<?>[] interfaces = method.getDeclaringClass().getInterfaces();

        for (Class<?> interfaceClass : interfaces) {
            try {
                Method interfaceMethod = (interfaceClass).getMethod(method.getName(), method.getParameterTypes());
                Param interfaceAnnotation = interfaceMethod.getAnnotation(Param.class);
                if (interfaceAnnotation != null) return interfaceAnnotation;
            } catch (NoSuchMethodException ignored) {}
        }

        return null;
    }

    /**
     * Gathers methods declared on the class and on each superclass up to but excluding Object,
     * including non-public ones. A SecurityException stops the walk and keeps the methods found so
     * far.
     */
    private final List<Method> getAllMethods(Class<?> clazz) {
        List<Method> methods = new ArrayList<>(Arrays.asList(clazz.getDeclaredMethods()));
        Class<?> superClass = clazz;

        while ((superClass = superClass.getSuperclass()) != null) {
            if (Intrinsics.areEqual(superClass, Object.class)) break;
            try {
                Collections.addAll(methods, superClass.getDeclaredMethods());
            } catch (SecurityException ignored) {
                break;
            }
        }

        return methods;
    }

    private final void initProviders() {
        refreshProviders();
    }

    private final void registerProvider(Object provider) {
        for (Method method : getAllMethods(provider.getClass())) {
            Param param = findParamAnnotation(method);
            if (param != null) {
                String key = param.key();

                // Methods are later invoked with no arguments, so each entry keeps the method
                // together with the instance it is called on.
                providerParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(
                        new Provider(param, method, provider)
                );
            }
        }
    }

    private final void sortProvidersParams() {
        Iterator<Map.Entry<String, List<Provider>>> iterator = providerParamsMap.entrySet().iterator();
        // Highest priority first
        Comparator<Provider> comparator = new Comparator<Provider>() {
            @Override
            public final int compare(Provider first, Provider second) {
                // Arguments are swapped so larger priorities sort first, e.g. 1, 5, 3 becomes 5,
                // 3, 1. Collections.sort is stable, so equal priorities keep registration order.
                return ComparisonsKt.compareValues(second.getAnnotation().priority(), first.getAnnotation().priority());
            }
        };

        while (iterator.hasNext()) {
            List<Provider> providers = iterator.next().getValue();

            if (providers.size() <= 1) continue;

            Collections.sort(providers, comparator);
        }
    }

    @Override
    public Object getParam(String key) {
        // Example: a priority-5 provider returning null and a priority-1 provider returning "x"
        // yield "x". An exception from one provider is logged and the next one is tried.
        List<Provider> providers = providerParamsMap.get(key);

        if (providers == null) return null;

        Object result = null;

        for (Provider provider : providers) {
            if (result != null) break;

            try {
                result = provider.getMethod().invoke(provider.getProvider());
            } catch (Exception exception) {
                Log.INSTANCE.getAnalytics().warn("Error getting param:" + key + " " + exception.getMessage());
            }
        }

        return result;
    }

    @Override
    public Map<String, String> getParams(List<String> params, Map<String, String> extraParams) {
        HashMap<String, String> response = new HashMap<>();

        for (String key : params) {
            List<Provider> providers = providerParamsMap.get(key);

            // Keys with no provider are left out of the result rather than mapped to null.
            if (providers == null) continue;

            for (Provider provider : providers) {
                if (response.containsKey(key)) break;

                try {
                    Object value = provider.getMethod().invoke(provider.getProvider());
                    if (value != null) {
                        // The annotation key equals the lookup key because the map is indexed by
                        // it. Values go through StringUtil, so map values become JSON text.
                        response.put(provider.getAnnotation().key(), StringUtil.INSTANCE.toString(value));
                    }
                } catch (Exception exception) {
                    Log.INSTANCE.getAnalytics().warn("Error getting param:" + key + " " + exception.getMessage());
                }
            }
        }

        // Extra params are applied last and overwrite any provider value with the same key.
        response.putAll(extraParams);
        return response;
    }

    @Override
    public void refreshProviders() {
        // Clearing first keeps a refresh from appending to lists built by an earlier registration.
        providerParamsMap.clear();
        providers.clear();

        providers.addAll(paramsProviders.getProviders());

        for (Object provider : providers) {
            registerProvider(provider);
        }

        sortProvidersParams();
    }
}
