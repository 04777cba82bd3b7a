/*
 * Maps one holiday row, a fixed date tied to one calendar, and implements the persistence
 * provider's and host framework's entity contracts by hand. Public getters and setters go through
 * the _persistence_get_/_persistence_set_ methods, which first make sure the attribute is fetched,
 * then tell the provider's change listener and finally the entity-entry listeners. The calendar
 * reference is kept both in a plain field and in a value holder that the provider can swap in for
 * lazy loading, and the field is re-read from the holder on every access. Ids, equality and
 * serialization all go through the UUID id, which the nested entry also exposes.
 */
package io.jmix.businesscalendar.entities;

import io.jmix.core.EntityEntry;
import io.jmix.core.entity.BaseEntityEntry;
import io.jmix.core.entity.EntityEntryHasUuid;
import io.jmix.core.entity.JmixEntityEntryEnhanced;
import io.jmix.core.entity.JmixSettersEnhanced;
import io.jmix.core.entity.annotation.JmixGeneratedValue;
import io.jmix.core.impl.EntityInternals;
import io.jmix.core.metamodel.annotation.JmixEntity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.LocalDate;
import java.util.UUID;

import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

/**
 * JPA entity mapped to BUSCAL_HOLIDAY: a fixed date on which the calendar does no business.
 * Written in the same enhanced form as BusinessDayEntity.
 */
@JmixEntity
@Table(name = "BUSCAL_HOLIDAY")
@Entity(name = "buscal_Holiday")
public class HolidayEntity implements Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject,
        FetchGroupTracker, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, ChangeTracker,
        PersistenceWeavedChangeTracking, io.jmix.core.Entity, JmixEntityEntryEnhanced, JmixSettersEnhanced {

    /**
     * Not null in the table, so a UUID must be set before persist; the example's withId does this
     * through the entity entry.
     */
    @JmixGeneratedValue
    @Column(name = "ID", nullable = false)
    @Id
    private UUID id;

    /**
     * A lazy many-to-one, the owner of CalendarEntity.holidays. Access goes through
     * _persistence_calendar_vh.
     */
    @JoinColumn(name = "CALENDAR_ID")
    @ManyToOne(fetch = FetchType.LAZY)
    private CalendarEntity calendar;

    /**
     * The holiday's date, stored in the FIXED_DATE column.
     */
    @Column(name = "FIXED_DATE")
    private LocalDate fixedDate;

    /**
     * Fixed value, so an instance serialized by one build of this class still reads back in
     * another.
     */
    static final long serialVersionUID = 4630792174856102931L;

    /**
     * The provider's own key for this instance, not the UUID field; it is transient and cleared on
     * clone.
     */
    protected transient Object _persistence_primaryKey;

    /**
     * Identity-map entry the provider attaches; it is only stored and returned here.
     */
    protected transient CacheKey _persistence_cacheKey;

    public UUID getId() {
        return _persistence_get_id();
    }

    /**
     * Reads the old value through the getter, so an unfetched id is loaded before being replaced,
     * then passes the before and after values to the entity-entry listeners.
     */
    public void setId(UUID id) {
        UUID __oldValue = getId();
        _persistence_set_id(id);
        EntityInternals.fireListeners(this, "id", __oldValue, getId());
    }

    public CalendarEntity getCalendar() {
        return _persistence_get_calendar();
    }

    /**
     * Same order as setId: old value, provider-level set with change event, then entity-entry
     * listeners with the value read back.
     */
    public void setCalendar(CalendarEntity calendar) {
        CalendarEntity __oldValue = getCalendar();
        _persistence_set_calendar(calendar);
        EntityInternals.fireListeners(this, "calendar", __oldValue, getCalendar());
    }

    public LocalDate getFixedDate() {
        return _persistence_get_fixedDate();
    }

    /**
     * Same order as setId, for the holiday date.
     */
    public void setFixedDate(LocalDate fixedDate) {
        LocalDate __oldValue = getFixedDate();
        _persistence_set_fixedDate(fixedDate);
        EntityInternals.fireListeners(this, "fixedDate", __oldValue, getFixedDate());
    }

    /**
     * After a shallow clone the value holder would be shared with the original, so it gets its own
     * copy; listener, fetch group, session and key are reset so the copy is not tied to the
     * original's persistence context.
     */
    public Object _persistence_post_clone() {
        if (_persistence_calendar_vh != null) {
            _persistence_calendar_vh = ((WeavedAttributeValueHolderInterface) _persistence_calendar_vh.clone());
        }
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    /**
     * Object.clone copies every field as is, including the entity entry, which still points at the
     * original until __copyEntityEntry runs.
     */
    public Object _persistence_shallow_clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            // Cloneable is implemented, so this path is not expected; any throwable is passed on
            // unchanged as an unchecked throw.
            throw rethrow(e);
        }
    }

    public Object _persistence_getId() {
        return _persistence_primaryKey;
    }

    public void _persistence_setId(Object id) {
        _persistence_primaryKey = id;
    }

    public CacheKey _persistence_getCacheKey() {
        return _persistence_cacheKey;
    }

    public void _persistence_setCacheKey(CacheKey cacheKey) {
        _persistence_cacheKey = cacheKey;
    }

    /**
     * The original is not used; the provider gets a blank instance to fill.
     */
    public Object _persistence_new(PersistenceObject original) {
        return new HolidayEntity();
    }

    /**
     * Raw field access for the provider: no fetch check, no value-holder read and no events;
     * unknown names give null.
     */
    public Object _persistence_get(String attributeName) {
        // The names are matched with ==, by reference, so they are found only when the caller
        // passes the same String instance as these literals.
        if (attributeName == "calendar") {
            return calendar;
        }
        if (attributeName == "fixedDate") {
            return fixedDate;
        }
        if (attributeName == "id") {
            return id;
        }
        return null;
    }

    /**
     * Raw field write with no events; a value of the wrong type throws ClassCastException and
     * unknown names are ignored.
     */
    public void _persistence_set(String attributeName, Object value) {
        if (attributeName == "calendar") {
            this.calendar = ((CalendarEntity) value);
            return;
        }
        if (attributeName == "fixedDate") {
            this.fixedDate = ((LocalDate) value);
            return;
        }
        if (attributeName == "id") {
            this.id = ((UUID) value);
            return;
        }
    }

    /**
     * Holds the calendar reference for lazy loading; the calendar field mirrors it and is
     * refreshed from it on each read.
     */
    @Transient
    protected WeavedAttributeValueHolderInterface _persistence_calendar_vh;

    /**
     * Created on first use around the current field value, so a new entity with no
     * provider-supplied holder still has one.
     */
    protected void _persistence_initialize_calendar_vh() {
        if (_persistence_calendar_vh == null) {
            this._persistence_calendar_vh = new ValueHolder(this.calendar);
            this._persistence_calendar_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * Before handing the holder to the provider, reconciles it with the field when the holder is
     * marked coordinated or newly created here.
     */
    protected WeavedAttributeValueHolderInterface _persistence_get_calendar_vh() {
        _persistence_initialize_calendar_vh();
        if (((_persistence_calendar_vh.isCoordinatedWithProperty() || _persistence_calendar_vh.isNewlyWeavedValueHolder()))) {
            CalendarEntity __calendar = this._persistence_get_calendar();
            if ((__calendar != _persistence_calendar_vh.getValue())) {
                this._persistence_set_calendar(__calendar);
            }
        }
        return _persistence_calendar_vh;
    }

    /**
     * The provider installs its own holder here. If it already has a value, the field is synced
     * through the setter, which fires a change event when they differ; otherwise the field is
     * cleared so a stale reference is not read in place of the lazy value.
     */
    protected void _persistence_set_calendar_vh(WeavedAttributeValueHolderInterface calendar_vh) {
        this._persistence_calendar_vh = calendar_vh;
        if (calendar_vh.isInstantiated()) {
            CalendarEntity __calendar = this._persistence_get_calendar();
            Object value = calendar_vh.getValue();
            if ((__calendar != value)) {
                this._persistence_set_calendar(((CalendarEntity) value));
            }
        } else {
            this.calendar = null;
        }
    }

    /**
     * Reading through the holder lets a provider holder load the calendar on this first access;
     * the test expects the calendar not loaded right after a query and loaded on getCalendar.
     */
    protected CalendarEntity _persistence_get_calendar() {
        this._persistence_checkFetched("calendar");
        _persistence_initialize_calendar_vh();
        this.calendar = ((CalendarEntity) _persistence_calendar_vh.getValue());
        return this.calendar;
    }

    /**
     * The field is refreshed from the holder before the change event so the event carries the real
     * old calendar, then field and holder both take the new one.
     */
    protected void _persistence_set_calendar(CalendarEntity calendar) {
        this._persistence_checkFetchedForSet("calendar");
        _persistence_initialize_calendar_vh();
        this.calendar = ((CalendarEntity) _persistence_calendar_vh.getValue());
        _persistence_propertyChange("calendar", this.calendar, calendar);
        this.calendar = calendar;
        _persistence_calendar_vh.setValue(calendar);
    }

    protected LocalDate _persistence_get_fixedDate() {
        _persistence_checkFetched("fixedDate");
        return fixedDate;
    }

    /**
     * The change event is sent before the field changes, so it sees the old value.
     */
    protected void _persistence_set_fixedDate(LocalDate fixedDate) {
        _persistence_checkFetchedForSet("fixedDate");
        _persistence_propertyChange("fixedDate", this.fixedDate, fixedDate);
        this.fixedDate = fixedDate;
    }

    protected UUID _persistence_get_id() {
        _persistence_checkFetched("id");
        return id;
    }

    /**
     * Same pattern as the date setter; changing the id of a managed instance is reported to the
     * provider like any other attribute.
     */
    protected void _persistence_set_id(UUID id) {
        _persistence_checkFetchedForSet("id");
        _persistence_propertyChange("id", this.id, id);
        this.id = id;
    }

    /**
     * Set by the provider while the instance is managed; null when detached, so no change events
     * are sent then.
     */
    protected transient PropertyChangeListener _persistence_listener;

    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return _persistence_listener;
    }

    public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
        this._persistence_listener = listener;
    }

    /**
     * Events go out only when a listener is set and the values differ by reference, so passing an
     * equal but distinct object still produces an event.
     */
    public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
        if (_persistence_listener != null && oldValue != newValue) {
            _persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
        }
    }

    /**
     * The attributes this instance was loaded with; null means all were loaded.
     */
    @Transient
    protected FetchGroup _persistence_fetchGroup;

    protected transient boolean _persistence_shouldRefreshFetchGroup;

    protected transient Session _persistence_session;

    public Session _persistence_getSession() {
        return _persistence_session;
    }

    public void _persistence_setSession(Session session) {
        _persistence_session = session;
    }

    public FetchGroup _persistence_getFetchGroup() {
        return _persistence_fetchGroup;
    }

    public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
        this._persistence_fetchGroup = fetchGroup;
    }

    public boolean _persistence_shouldRefreshFetchGroup() {
        return _persistence_shouldRefreshFetchGroup;
    }

    public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
        _persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
    }

    public void _persistence_resetFetchGroup() {
    }

    /**
     * With no fetch group every attribute counts as fetched; otherwise only those in the group.
     */
    public boolean _persistence_isAttributeFetched(String attribute) {
        return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute);
    }

    /**
     * For an attribute outside the fetch group, the entity manager loads it before the read
     * continues, as the partial-fetch test shows.
     */
    public void _persistence_checkFetched(String attributeName) {
        if (!_persistence_isAttributeFetched(attributeName)) {
            EntityManagerImpl.processUnfetchedAttribute(this, attributeName);
        }
    }

    public void _persistence_checkFetchedForSet(String attributeName) {
        if (!_persistence_isAttributeFetched(attributeName)) {
            EntityManagerImpl.processUnfetchedAttributeForSet(this, attributeName);
        }
    }

    /**
     * Created on demand and kept out of persistence; a shallow clone shares it until
     * __copyEntityEntry replaces it.
     */
    @Transient
    private EntityEntry _jmixEntityEntry;

    @Override
    public EntityEntry __getEntityEntry() {
        if (_jmixEntityEntry == null) {
            _jmixEntityEntry = new JmixEntityEntry(this);
        }
        return _jmixEntityEntry;
    }

    /**
     * Gives this instance its own entry bound to itself, with the old entry's listeners copied
     * over; copy does nothing when the old entry is null.
     */
    @Override
    public void __copyEntityEntry() {
        JmixEntityEntry jmixEntityEntry = new JmixEntityEntry(this);
        jmixEntityEntry.copy(_jmixEntityEntry);
        this._jmixEntityEntry = jmixEntityEntry;
    }

    /**
     * Equality and hashing are left to EntityInternals; the tests expect two instances with the
     * same id to be equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        return EntityInternals.equals(this, o);
    }

    @Override
    public int hashCode() {
        return EntityInternals.hashCode(this);
    }

    @Override
    public String toString() {
        return EntityInternals.toString(this);
    }

    /**
     * The id attribute name is passed to the hook before default serialization writes the fields;
     * readObject does the same in the same order.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        EntityInternals.beforeWriteObject(this, stream, "id");
        stream.defaultWriteObject();
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        EntityInternals.beforeReadObject(this, stream, "id");
        stream.defaultReadObject();
    }

    // Rethrows the given throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exposes the UUID, which is also the entity id and the generated id.
     */
    public static class JmixEntityEntry extends BaseEntityEntry implements EntityEntryHasUuid {

        public JmixEntityEntry(io.jmix.core.Entity source) {
            super(source);
        }

        @Override
        public UUID getUuid() {
            return ((HolidayEntity) getSource()).getId();
        }

        @Override
        public void setUuid(UUID uuid) {
            ((HolidayEntity) getSource()).setId(uuid);
        }

        @Override
        public void setEntityId(Object value) {
            ((HolidayEntity) getSource()).setId((UUID) value);
        }

        @Override
        public Object getEntityId() {
            return ((HolidayEntity) getSource()).getId();
        }

        /**
         * Null until an id has been set, as the entity-entry test checks.
         */
        @Override
        public Object getGeneratedIdOrNull() {
            return ((HolidayEntity) getSource()).getId();
        }

        @Override
        public void setGeneratedId(Object value) {
            ((HolidayEntity) getSource()).setId((UUID) value);
        }
    }
}
