package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Stand-in for Forge's EventBus: dispatches each posted event to the listeners of its type. */
public class EventBus implements IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();
    private final Set<Object> registered = new HashSet<>();
    private final Consumer<Class<?>> classChecker;

    public EventBus() {
        this(type -> {});
    }

    /** A bus whose class checker throws for an event type that may not be listened to on it. */
    public EventBus(Consumer<Class<?>> classChecker) {
        this.classChecker = classChecker;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // The event type is the consumer's type argument, read off its class.
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        classChecker.accept(type);
        listeners.add(Map.entry(type, (Consumer<Event>) consumer));
    }

    @Override
    public void register(Object target) {
        // A target registered before is not registered twice.
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        Object receiver = isClass ? null : target;
        for (Method method : owner.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            Class<?> type = method.getParameterTypes()[0];
            classChecker.accept(type);
            method.setAccessible(true);
            listeners.add(Map.entry(type, event -> {
                try {
                    method.invoke(receiver, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @Override
    public void post(Event event) {
        for (Map.Entry<Class<?>, Consumer<Event>> listener : List.copyOf(listeners)) {
            if (listener.getKey().isInstance(event)) listener.getValue().accept(event);
        }
    }
}
