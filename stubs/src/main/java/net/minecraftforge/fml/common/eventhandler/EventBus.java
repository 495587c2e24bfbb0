// Stand-in for the host (Minecraft 1.12.2 / Forge): the event bus calling @SubscribeEvent methods.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final class Listener {
        final Object target; // null for a static handler
        final Method method;
        final Class<?> eventType;
        final Type generic;  // required type argument of a GenericEvent, or null for any

        Listener(Object target, Method method, Class<?> eventType, Type generic) {
            this.target = target;
            this.method = method;
            this.eventType = eventType;
            this.generic = generic;
        }

        boolean fits(Event event) {
            if (!eventType.isInstance(event)) return false;
            return generic == null || !(event instanceof GenericEvent) || ((GenericEvent<?>) event).getGenericType() == generic;
        }
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Object, List<Listener>> registered = new IdentityHashMap<>();
    private final Map<Class<?>, List<Method>> handlers = new HashMap<>();

    /** An instance registers its non-static handlers; a Class its static ones. Twice adds nothing. */
    public synchronized void register(Object target) {
        if (registered.containsKey(target)) return;
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        List<Listener> own = new ArrayList<>();
        for (Method m : handlers.computeIfAbsent(cls, EventBus::subscribers)) {
            if (Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Handler " + m + " must take one Event parameter");
            Type generic = null;
            Type p = m.getGenericParameterTypes()[0];
            if (p instanceof ParameterizedType && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) {
                Type arg = ((ParameterizedType) p).getActualTypeArguments()[0];
                if (arg instanceof Class) generic = arg;
                else if (arg instanceof ParameterizedType) generic = ((ParameterizedType) arg).getRawType();
            }
            m.setAccessible(true);
            own.add(new Listener(isClass ? null : target, m, m.getParameterTypes()[0], generic));
        }
        registered.put(target, own);
        listeners.addAll(own);
    }

    /** The public methods of a class that carry @SubscribeEvent (or override one that does). */
    private static List<Method> subscribers(Class<?> cls) {
        List<Method> found = new ArrayList<>();
        for (Method m : cls.getMethods())
            if (isSubscriber(cls, m)) found.add(m);
        return found;
    }

    /** True if the method or the method it overrides carries @SubscribeEvent. */
    private static boolean isSubscriber(Class<?> cls, Method m) {
        if (m.isAnnotationPresent(SubscribeEvent.class)) return true;
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                if (c.getDeclaredMethod(m.getName(), m.getParameterTypes()).isAnnotationPresent(SubscribeEvent.class)) return true;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return false;
    }

    public synchronized void unregister(Object target) {
        List<Listener> own = registered.remove(target);
        if (own != null) listeners.removeAll(own);
    }

    /** Calls each fitting handler in registration order; returns whether the event was canceled. */
    public boolean post(Event event) {
        // Listeners run strictly in registration order with no EventPriority sorting, and the loop
        // stops at the first cancel; Forge orders listeners by priority and, after a cancel, still
        // calls those marked to receive canceled events.
        for (Listener l : listeners) {
            if (event.isCanceled()) break;
            if (!l.fits(event)) continue;
            invoke(l.method, l.target, event);
        }
        return event.isCanceled();
    }

    /** Calls a handler, letting what it throws through unwrapped. */
    public static void invoke(Method method, Object target, Object event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
