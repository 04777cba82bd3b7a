// Stand-in for the host framework's type: only what this project's entities call. The real host supplies it.
package io.jmix.core.entity;

import io.jmix.core.Entity;
import io.jmix.core.EntityEntry;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the entity it belongs to and the listeners told of its changes. The listeners are not
 * serialized with the entity.
 */
public abstract class BaseEntityEntry implements EntityEntry {

    protected Entity source;

    protected transient List<PropertyChangeListener> propertyChangeListeners;

    public BaseEntityEntry(Entity source) {
        this.source = source;
    }

    @Override
    public Entity getSource() {
        return source;
    }

    @Override
    public void copy(EntityEntry entry) {
        if (entry != null) {
            propertyChangeListeners = new ArrayList<>(entry.getPropertyChangeListeners());
        }
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (propertyChangeListeners == null) {
            propertyChangeListeners = new ArrayList<>();
        }
        propertyChangeListeners.add(listener);
    }

    @Override
    public List<PropertyChangeListener> getPropertyChangeListeners() {
        return propertyChangeListeners == null ? List.of() : propertyChangeListeners;
    }
}
