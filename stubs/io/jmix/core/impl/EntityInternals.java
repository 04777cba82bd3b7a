// Stand-in for the host framework's type: only what this project's entities call. The real host supplies it.
package io.jmix.core.impl;

import io.jmix.core.Entity;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Objects;

/**
 * What the entities delegate to: change notification, identity by id, and the id written ahead
 * of the default serialized fields.
 */
public final class EntityInternals {

    private EntityInternals() {
    }

    public static void fireListeners(Entity entity, String property, Object oldValue, Object newValue) {
        if (Objects.equals(oldValue, newValue)) {
            return;
        }
        for (PropertyChangeListener listener : entity.__getEntityEntry().getPropertyChangeListeners()) {
            listener.propertyChange(new PropertyChangeEvent(entity, property, oldValue, newValue));
        }
    }

    public static boolean equals(Entity entity, Object other) {
        if (entity == other) {
            return true;
        }
        if (other == null || entity.getClass() != other.getClass()) {
            return false;
        }
        Object id = entity.__getEntityEntry().getEntityId();
        return id != null && id.equals(((Entity) other).__getEntityEntry().getEntityId());
    }

    public static int hashCode(Entity entity) {
        Object id = entity.__getEntityEntry().getEntityId();
        return id != null ? id.hashCode() : System.identityHashCode(entity);
    }

    public static String toString(Entity entity) {
        return entity.getClass().getName() + "-" + entity.__getEntityEntry().getEntityId();
    }

    public static void beforeWriteObject(Entity entity, ObjectOutputStream out, String idProperty) throws IOException {
        try {
            out.writeObject(idField(entity, idProperty).get(entity));
        } catch (IllegalAccessException e) {
            throw new IOException(e);
        }
    }

    public static void beforeReadObject(Entity entity, ObjectInputStream in, String idProperty) throws IOException, ClassNotFoundException {
        try {
            idField(entity, idProperty).set(entity, in.readObject());
        } catch (IllegalAccessException e) {
            throw new IOException(e);
        }
    }

    private static Field idField(Entity entity, String idProperty) throws IOException {
        try {
            Field field = entity.getClass().getDeclaredField(idProperty);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IOException(e);
        }
    }
}
