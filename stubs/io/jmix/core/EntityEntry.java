// Stand-in for the host framework's type: only what this project's entities call. The real host supplies it.
package io.jmix.core;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;

public interface EntityEntry extends Serializable {

    Entity getSource();

    Object getEntityId();

    void setEntityId(Object id);

    Object getGeneratedIdOrNull();

    void setGeneratedId(Object id);

    void copy(EntityEntry entry);

    void addPropertyChangeListener(PropertyChangeListener listener);

    List<PropertyChangeListener> getPropertyChangeListeners();
}
