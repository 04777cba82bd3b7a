/*
 * Holds one business-day rule of a calendar: an optional weekday number or fixed date plus a start
 * and end time, persisted in BUSCAL_BUSINESS_DAY with audit, soft-delete and optimistic-version
 * columns. Each public setter reads the old value, writes through a protected _persistence_set_
 * method, then fires Jmix property listeners. That protected method first checks that the
 * attribute is fetched and then notifies the persistence provider's change listener. The calendar
 * reference lives both in a plain field and in a value holder, and the accessors keep the two in
 * step. The nested JmixEntityEntry exposes id, audit, deletion and version values to Jmix through
 * the public accessors, so those paths also fire listeners.
 */
package io.jmix.businesscalendar.entities;

import io.jmix.core.EntityEntry;
import io.jmix.core.annotation.DeletedBy;
import io.jmix.core.annotation.DeletedDate;
import io.jmix.core.entity.BaseEntityEntry;
import io.jmix.core.entity.EntityEntryAuditable;
import io.jmix.core.entity.EntityEntryHasUuid;
import io.jmix.core.entity.EntityEntrySoftDelete;
import io.jmix.core.entity.EntityEntryVersioned;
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
import jakarta.persistence.Version;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Date;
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
import org.springframework.data.annotation.CreatedBy;
import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedBy;
import org.springframework.data.annotation.LastModifiedDate;

/**
 * Implements the EclipseLink contracts for cloning, fetch groups, change tracking, lazy holders
 * and cache keys, and the Jmix entity contracts. Both frameworks can therefore read and write
 * state through _persistence_get, _persistence_set and __getEntityEntry.
 */
@JmixEntity
@Table(name = "BUSCAL_BUSINESS_DAY")
@Entity(name = "buscal_BusinessDay")
public class BusinessDayEntity implements Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject,
        FetchGroupTracker, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, ChangeTracker,
        PersistenceWeavedChangeTracking, io.jmix.core.Entity, JmixEntityEntryEnhanced, JmixSettersEnhanced {

    /**
     * Marked for Jmix to generate on creation; the same UUID is what JmixEntityEntry returns from
     * getUuid, getEntityId and getGeneratedIdOrNull.
     */
    @JmixGeneratedValue
    @Column(name = "ID", nullable = false)
    @Id
    private UUID id;

    /**
     * Declared lazy, so the field alone can be stale; the value holder _persistence_calendar_vh is
     * the copy that _persistence_get_calendar reads from and copies back into this field.
     */
    @JoinColumn(name = "CALENDAR_ID")
    @ManyToOne(fetch = FetchType.LAZY)
    private CalendarEntity calendar;

    /**
     * Nothing in this class checks that startTime is before endTime; both may be null.
     */
    @Column(name = "START_TIME")
    private LocalTime startTime;

    @Column(name = "END_TIME")
    private LocalTime endTime;

    /**
     * fixedDate and dayOfWeek are independent nullable columns; this class does not require either
     * one to be set, and it does not check the range of dayOfWeek.
     */
    @Column(name = "FIXED_DATE")
    private LocalDate fixedDate;

    @Column(name = "DAY_OF_WEEK")
    private Integer dayOfWeek;

    /**
     * Optimistic-lock counter for the persistence provider; JmixEntityEntry also exposes it
     * through getVersion and setVersion.
     */
    @Version
    @Column(name = "VERSION", nullable = false)
    private Integer version;

    /**
     * The four audit fields below are reachable by Jmix through the EntityEntryAuditable methods
     * of JmixEntityEntry, which pass values through the public setters.
     */
    @CreatedBy
    @Column(name = "CREATED_BY")
    private String createdBy;

    @CreatedDate
    @Column(name = "CREATED_DATE")
    private Date createdDate;

    @LastModifiedBy
    @Column(name = "LAST_MODIFIED_BY")
    private String lastModifiedBy;

    @LastModifiedDate
    @Column(name = "LAST_MODIFIED_DATE")
    private Date lastModifiedDate;

    /**
     * With deletedDate, this forms the soft-delete pair; only deletedDate decides
     * JmixEntityEntry.isDeleted.
     */
    @DeletedBy
    @Column(name = "DELETED_BY")
    private String deletedBy;

    @DeletedDate
    @Column(name = "DELETED_DATE")
    private Date deletedDate;

    /**
     * Fixed stream identifier; changing it makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = -1440306620302235360L;

    /**
     * Primary key object kept by the provider, separate from the id field; transient, so it is not
     * serialized, and cleared on clone.
     */
    protected transient Object _persistence_primaryKey;

    /**
     * Identity-map cache key assigned by the provider; transient like the primary key.
     */
    protected transient CacheKey _persistence_cacheKey;

    /**
     * Routed through _persistence_get_id so the fetch-group check runs even for the identifier.
     */
    public UUID getId() {
        return _persistence_get_id();
    }

    /**
     * The order of steps matters. The old value is read first, and that read runs the fetch check.
     * The set then raises the provider change event. Last, the Jmix listeners get the value read
     * back after the set, not the argument.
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
     * getCalendar here makes sure the value holder exists and syncs the field from it, so
     * __oldValue is the holder's current reference rather than a possibly stale field.
     */
    public void setCalendar(CalendarEntity calendar) {
        CalendarEntity __oldValue = getCalendar();
        _persistence_set_calendar(calendar);
        EntityInternals.fireListeners(this, "calendar", __oldValue, getCalendar());
    }

    public LocalTime getStartTime() {
        return _persistence_get_startTime();
    }

    /**
     * Example: changing 08:00 to 09:00 sends the provider listener one event (08:00 → 09:00) and
     * then the Jmix listeners the same pair; the same pattern holds for every setter in this
     * class.
     */
    public void setStartTime(LocalTime startTime) {
        LocalTime __oldValue = getStartTime();
        _persistence_set_startTime(startTime);
        EntityInternals.fireListeners(this, "startTime", __oldValue, getStartTime());
    }

    public LocalTime getEndTime() {
        return _persistence_get_endTime();
    }

    public void setEndTime(LocalTime endTime) {
        LocalTime __oldValue = getEndTime();
        _persistence_set_endTime(endTime);
        EntityInternals.fireListeners(this, "endTime", __oldValue, getEndTime());
    }

    public LocalDate getFixedDate() {
        return _persistence_get_fixedDate();
    }

    public void setFixedDate(LocalDate fixedDate) {
        LocalDate __oldValue = getFixedDate();
        _persistence_set_fixedDate(fixedDate);
        EntityInternals.fireListeners(this, "fixedDate", __oldValue, getFixedDate());
    }

    public Integer getDayOfWeek() {
        return _persistence_get_dayOfWeek();
    }

    public void setDayOfWeek(Integer dayOfWeek) {
        Integer __oldValue = getDayOfWeek();
        _persistence_set_dayOfWeek(dayOfWeek);
        EntityInternals.fireListeners(this, "dayOfWeek", __oldValue, getDayOfWeek());
    }

    public Integer getVersion() {
        return _persistence_get_version();
    }

    public void setVersion(Integer version) {
        Integer __oldValue = getVersion();
        _persistence_set_version(version);
        EntityInternals.fireListeners(this, "version", __oldValue, getVersion());
    }

    public String getCreatedBy() {
        return _persistence_get_createdBy();
    }

    public void setCreatedBy(String createdBy) {
        String __oldValue = getCreatedBy();
        _persistence_set_createdBy(createdBy);
        EntityInternals.fireListeners(this, "createdBy", __oldValue, getCreatedBy());
    }

    public Date getCreatedDate() {
        return _persistence_get_createdDate();
    }

    public void setCreatedDate(Date createdDate) {
        Date __oldValue = getCreatedDate();
        _persistence_set_createdDate(createdDate);
        EntityInternals.fireListeners(this, "createdDate", __oldValue, getCreatedDate());
    }

    public String getLastModifiedBy() {
        return _persistence_get_lastModifiedBy();
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        String __oldValue = getLastModifiedBy();
        _persistence_set_lastModifiedBy(lastModifiedBy);
        EntityInternals.fireListeners(this, "lastModifiedBy", __oldValue, getLastModifiedBy());
    }

    public Date getLastModifiedDate() {
        return _persistence_get_lastModifiedDate();
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        Date __oldValue = getLastModifiedDate();
        _persistence_set_lastModifiedDate(lastModifiedDate);
        EntityInternals.fireListeners(this, "lastModifiedDate", __oldValue, getLastModifiedDate());
    }

    public String getDeletedBy() {
        return _persistence_get_deletedBy();
    }

    public void setDeletedBy(String deletedBy) {
        String __oldValue = getDeletedBy();
        _persistence_set_deletedBy(deletedBy);
        EntityInternals.fireListeners(this, "deletedBy", __oldValue, getDeletedBy());
    }

    public Date getDeletedDate() {
        return _persistence_get_deletedDate();
    }

    public void setDeletedDate(Date deletedDate) {
        Date __oldValue = getDeletedDate();
        _persistence_set_deletedDate(deletedDate);
        EntityInternals.fireListeners(this, "deletedDate", __oldValue, getDeletedDate());
    }

    /**
     * Runs on a shallow clone, which shares every field with its source. The calendar holder is
     * cloned so the copy can change its reference without touching the source. The listener,
     * session and primary key are dropped so the clone reports no changes to the source's tracker.
     */
    public Object _persistence_post_clone() {
        if (_persistence_calendar_vh != null) {
            _persistence_calendar_vh = ((WeavedAttributeValueHolderInterface) _persistence_calendar_vh.clone());
        }
        // Null property change listener.
        _persistence_listener = null;
        // A null fetch group makes _persistence_isAttributeFetched treat every attribute of the
        // clone as fetched.
        _persistence_fetchGroup = null;
        // Null session.
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    /**
     * Uses Object.clone, which copies every field by reference, including _jmixEntityEntry. Any
     * throwable is passed on unchanged through rethrow, so the method needs no throws clause.
     */
    public Object _persistence_shallow_clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns the provider's cached key, not the id field; the two are set by different paths.
     */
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
     * Ignores the argument and returns an empty instance that the provider fills in itself.
     */
    public Object _persistence_new(PersistenceObject original) {
        return new BusinessDayEntity();
    }

    /**
     * Raw field read that bypasses the fetch checks, listeners and value holder. For calendar it
     * returns the plain field, which may differ from the holder. Each name is compared by
     * reference with the literals, and null comes back when none matches, the same as for an unset
     * field.
     */
    public Object _persistence_get(String attributeName) {
        if (attributeName == "calendar") {
            return calendar;
        }
        if (attributeName == "fixedDate") {
            return fixedDate;
        }
        if (attributeName == "lastModifiedDate") {
            return lastModifiedDate;
        }
        if (attributeName == "lastModifiedBy") {
            return lastModifiedBy;
        }
        if (attributeName == "version") {
            return version;
        }
        if (attributeName == "deletedBy") {
            return deletedBy;
        }
        if (attributeName == "dayOfWeek") {
            return dayOfWeek;
        }
        if (attributeName == "createdDate") {
            return createdDate;
        }
        if (attributeName == "createdBy") {
            return createdBy;
        }
        if (attributeName == "deletedDate") {
            return deletedDate;
        }
        if (attributeName == "startTime") {
            return startTime;
        }
        if (attributeName == "id") {
            return id;
        }
        if (attributeName == "endTime") {
            return endTime;
        }
        return null;
    }

    /**
     * Raw field write with no fetch check, change event or Jmix listener; a value of the wrong
     * type throws ClassCastException from the cast, and an unmatched name is ignored.
     */
    public void _persistence_set(String attributeName, Object value) {
        if (attributeName == "calendar") {
            // Only the plain field changes here; the value holder keeps its old reference until
            // one of the holder methods syncs them.
            this.calendar = ((CalendarEntity) value);
            return;
        }
        if (attributeName == "fixedDate") {
            this.fixedDate = ((LocalDate) value);
            return;
        }
        if (attributeName == "lastModifiedDate") {
            this.lastModifiedDate = ((Date) value);
            return;
        }
        if (attributeName == "lastModifiedBy") {
            this.lastModifiedBy = ((String) value);
            return;
        }
        if (attributeName == "version") {
            this.version = ((Integer) value);
            return;
        }
        if (attributeName == "deletedBy") {
            this.deletedBy = ((String) value);
            return;
        }
        if (attributeName == "dayOfWeek") {
            this.dayOfWeek = ((Integer) value);
            return;
        }
        if (attributeName == "createdDate") {
            this.createdDate = ((Date) value);
            return;
        }
        if (attributeName == "createdBy") {
            this.createdBy = ((String) value);
            return;
        }
        if (attributeName == "deletedDate") {
            this.deletedDate = ((Date) value);
            return;
        }
        if (attributeName == "startTime") {
            this.startTime = ((LocalTime) value);
            return;
        }
        if (attributeName == "id") {
            this.id = ((UUID) value);
            return;
        }
        if (attributeName == "endTime") {
            this.endTime = ((LocalTime) value);
            return;
        }
    }

    /**
     * Transient, so the holder is not serialized; after deserialization it is rebuilt from the
     * field on first use.
     */
    @Transient
    protected WeavedAttributeValueHolderInterface _persistence_calendar_vh;

    /**
     * Creates the holder on demand, wrapping the current field value, and marks it as new so
     * _persistence_get_calendar_vh knows it must reconcile it with the field.
     */
    protected void _persistence_initialize_calendar_vh() {
        if (_persistence_calendar_vh == null) {
            this._persistence_calendar_vh = new ValueHolder(this.calendar);
            this._persistence_calendar_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * Hands the holder to the provider. If the holder is new or coordinated with the property, the
     * field value is read and written back whenever it differs from the holder's reference, so
     * both sides agree before use.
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
     * The provider installs a holder. If it is already instantiated, its value is pushed through
     * the setter, which raises a change event when the reference differs. Otherwise the field is
     * nulled so the next get resolves through the holder instead of returning a stale reference.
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
     * The holder is the source of truth: after the fetch check, the field is overwritten with the
     * holder's value on every read.
     */
    protected CalendarEntity _persistence_get_calendar() {
        this._persistence_checkFetched("calendar");
        _persistence_initialize_calendar_vh();
        this.calendar = ((CalendarEntity) _persistence_calendar_vh.getValue());
        return this.calendar;
    }

    /**
     * The field is refreshed from the holder before the change event so the event carries the real
     * old reference. Only then are the field and the holder both set to the new value, keeping
     * them equal.
     */
    protected void _persistence_set_calendar(CalendarEntity calendar) {
        this._persistence_checkFetchedForSet("calendar");
        _persistence_initialize_calendar_vh();
        this.calendar = ((CalendarEntity) _persistence_calendar_vh.getValue());
        _persistence_propertyChange("calendar", this.calendar, calendar);
        this.calendar = calendar;
        _persistence_calendar_vh.setValue(calendar);
    }

    /**
     * Pattern shared by all scalar getters below: the fetch check runs before the field is
     * returned, so an attribute outside the current fetch group is handed to EntityManagerImpl
     * first.
     */
    protected LocalDate _persistence_get_fixedDate() {
        _persistence_checkFetched("fixedDate");
        return fixedDate;
    }

    /**
     * Pattern shared by all scalar setters below: the event is raised before assignment, so the
     * listener sees the value being replaced.
     */
    protected void _persistence_set_fixedDate(LocalDate fixedDate) {
        _persistence_checkFetchedForSet("fixedDate");
        _persistence_propertyChange("fixedDate", this.fixedDate, fixedDate);
        this.fixedDate = fixedDate;
    }

    protected Date _persistence_get_lastModifiedDate() {
        _persistence_checkFetched("lastModifiedDate");
        return lastModifiedDate;
    }

    protected void _persistence_set_lastModifiedDate(Date lastModifiedDate) {
        _persistence_checkFetchedForSet("lastModifiedDate");
        _persistence_propertyChange("lastModifiedDate", this.lastModifiedDate, lastModifiedDate);
        this.lastModifiedDate = lastModifiedDate;
    }

    protected String _persistence_get_lastModifiedBy() {
        _persistence_checkFetched("lastModifiedBy");
        return lastModifiedBy;
    }

    protected void _persistence_set_lastModifiedBy(String lastModifiedBy) {
        _persistence_checkFetchedForSet("lastModifiedBy");
        _persistence_propertyChange("lastModifiedBy", this.lastModifiedBy, lastModifiedBy);
        this.lastModifiedBy = lastModifiedBy;
    }

    protected Integer _persistence_get_version() {
        _persistence_checkFetched("version");
        return version;
    }

    protected void _persistence_set_version(Integer version) {
        _persistence_checkFetchedForSet("version");
        _persistence_propertyChange("version", this.version, version);
        this.version = version;
    }

    protected String _persistence_get_deletedBy() {
        _persistence_checkFetched("deletedBy");
        return deletedBy;
    }

    protected void _persistence_set_deletedBy(String deletedBy) {
        _persistence_checkFetchedForSet("deletedBy");
        _persistence_propertyChange("deletedBy", this.deletedBy, deletedBy);
        this.deletedBy = deletedBy;
    }

    protected Integer _persistence_get_dayOfWeek() {
        _persistence_checkFetched("dayOfWeek");
        return dayOfWeek;
    }

    protected void _persistence_set_dayOfWeek(Integer dayOfWeek) {
        _persistence_checkFetchedForSet("dayOfWeek");
        _persistence_propertyChange("dayOfWeek", this.dayOfWeek, dayOfWeek);
        this.dayOfWeek = dayOfWeek;
    }

    protected Date _persistence_get_createdDate() {
        _persistence_checkFetched("createdDate");
        return createdDate;
    }

    protected void _persistence_set_createdDate(Date createdDate) {
        _persistence_checkFetchedForSet("createdDate");
        _persistence_propertyChange("createdDate", this.createdDate, createdDate);
        this.createdDate = createdDate;
    }

    protected String _persistence_get_createdBy() {
        _persistence_checkFetched("createdBy");
        return createdBy;
    }

    protected void _persistence_set_createdBy(String createdBy) {
        _persistence_checkFetchedForSet("createdBy");
        _persistence_propertyChange("createdBy", this.createdBy, createdBy);
        this.createdBy = createdBy;
    }

    protected Date _persistence_get_deletedDate() {
        _persistence_checkFetched("deletedDate");
        return deletedDate;
    }

    protected void _persistence_set_deletedDate(Date deletedDate) {
        _persistence_checkFetchedForSet("deletedDate");
        _persistence_propertyChange("deletedDate", this.deletedDate, deletedDate);
        this.deletedDate = deletedDate;
    }

    protected LocalTime _persistence_get_startTime() {
        _persistence_checkFetched("startTime");
        return startTime;
    }

    protected void _persistence_set_startTime(LocalTime startTime) {
        _persistence_checkFetchedForSet("startTime");
        _persistence_propertyChange("startTime", this.startTime, startTime);
        this.startTime = startTime;
    }

    protected UUID _persistence_get_id() {
        _persistence_checkFetched("id");
        return id;
    }

    protected void _persistence_set_id(UUID id) {
        _persistence_checkFetchedForSet("id");
        _persistence_propertyChange("id", this.id, id);
        this.id = id;
    }

    protected LocalTime _persistence_get_endTime() {
        _persistence_checkFetched("endTime");
        return endTime;
    }

    protected void _persistence_set_endTime(LocalTime endTime) {
        _persistence_checkFetchedForSet("endTime");
        _persistence_propertyChange("endTime", this.endTime, endTime);
        this.endTime = endTime;
    }

    /**
     * Change-tracking listener installed by the provider; null means changes are not reported.
     */
    protected transient PropertyChangeListener _persistence_listener;

    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return _persistence_listener;
    }

    public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
        this._persistence_listener = listener;
    }

    /**
     * The values are compared by reference, so two distinct but equal objects, such as two equal
     * LocalTime instances, still raise an event, while null to null or the same reference does
     * not. Example: setting dayOfWeek from a boxed 3 to another boxed 3 can fire if the boxes are
     * distinct objects.
     */
    public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
        if (_persistence_listener != null && oldValue != newValue) {
            _persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
        }
    }

    /**
     * A null value means all attributes count as fetched.
     */
    @Transient
    protected FetchGroup _persistence_fetchGroup;

    protected transient boolean _persistence_shouldRefreshFetchGroup;

    /**
     * Session the instance is attached to; reset to null by _persistence_post_clone.
     */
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
     * Returns true for every name when no fetch group is set; otherwise the fetch group decides by
     * its membership.
     */
    public boolean _persistence_isAttributeFetched(String attribute) {
        return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute);
    }

    /**
     * Propagates unfetched attribute access in a weaved get method.
     */
    public void _persistence_checkFetched(String attributeName) {
        if (!_persistence_isAttributeFetched(attributeName)) {
            EntityManagerImpl.processUnfetchedAttribute(this, attributeName);
        }
    }

    /**
     * Propagates unfetched attribute access in a weaved set method.
     */
    public void _persistence_checkFetchedForSet(String attributeName) {
        if (!_persistence_isAttributeFetched(attributeName)) {
            EntityManagerImpl.processUnfetchedAttributeForSet(this, attributeName);
        }
    }

    /**
     * Created on first request and replaced by __copyEntityEntry; transient to the persistence
     * mapping.
     */
    @Transient
    private EntityEntry _jmixEntityEntry;

    @Override
    public EntityEntry __getEntityEntry() {
        // Built once and then reused, so state that Jmix stores in the entry persists across
        // calls.
        if (_jmixEntityEntry == null) {
            _jmixEntityEntry = new JmixEntityEntry(this);
        }
        return _jmixEntityEntry;
    }

    @Override
    public void __copyEntityEntry() {
        // A new entry bound to this instance is filled from the current one. This matters after a
        // shallow clone, whose _jmixEntityEntry still points at the source's entry.
        JmixEntityEntry jmixEntityEntry = new JmixEntityEntry(this);
        jmixEntityEntry.copy(_jmixEntityEntry);
        this._jmixEntityEntry = jmixEntityEntry;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashing both go through EntityInternals, so they stay consistent with each
        // other.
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

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // EntityInternals gets the stream and the id attribute name before the default field
        // serialization runs.
        EntityInternals.beforeWriteObject(this, stream, "id");
        stream.defaultWriteObject();
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // Mirrors writeObject: the hook runs before the default field deserialization.
        EntityInternals.beforeReadObject(this, stream, "id");
        stream.defaultReadObject();
    }

    // Rethrows the given throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable lets a checked exception escape without a throws
        // clause; the RuntimeException return type lets callers write throw rethrow(e) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }

    /**
     * Adapter exposing this entity's id, audit, soft-delete and version fields to Jmix; every
     * method casts getSource() to BusinessDayEntity and uses the public accessors, so fetch checks
     * and listeners apply.
     */
    public static class JmixEntityEntry extends BaseEntityEntry implements EntityEntryAuditable, EntityEntrySoftDelete, EntityEntryHasUuid, EntityEntryVersioned {

        public JmixEntityEntry(io.jmix.core.Entity source) {
            super(source);
        }

        @Override
        public boolean isDeleted() {
            // Soft-deleted exactly when deletedDate is non-null; deletedBy plays no part.
            return ((BusinessDayEntity) getSource()).getDeletedDate() != null;
        }

        @Override
        public UUID getUuid() {
            // getUuid, getEntityId and getGeneratedIdOrNull all return the same id field.
            return ((BusinessDayEntity) getSource()).getId();
        }

        @Override
        public void setUuid(UUID uuid) {
            ((BusinessDayEntity) getSource()).setId(uuid);
        }

        @Override
        public void setCreatedDate(Object value) {
            ((BusinessDayEntity) getSource()).setCreatedDate((Date) value);
        }

        @Override
        public Object getCreatedDate() {
            return ((BusinessDayEntity) getSource()).getCreatedDate();
        }

        /**
         * The Class getters tell callers which value type each audit setter casts to: Date for the
         * date fields and String for the user fields.
         */
        @Override
        public Class getCreatedDateClass() {
            return Date.class;
        }

        @Override
        public void setCreatedBy(Object value) {
            ((BusinessDayEntity) getSource()).setCreatedBy((String) value);
        }

        @Override
        public Object getCreatedBy() {
            return ((BusinessDayEntity) getSource()).getCreatedBy();
        }

        @Override
        public Class getCreatedByClass() {
            return String.class;
        }

        @Override
        public void setLastModifiedDate(Object value) {
            ((BusinessDayEntity) getSource()).setLastModifiedDate((Date) value);
        }

        @Override
        public Object getLastModifiedDate() {
            return ((BusinessDayEntity) getSource()).getLastModifiedDate();
        }

        @Override
        public Class getLastModifiedDateClass() {
            return Date.class;
        }

        @Override
        public void setLastModifiedBy(Object value) {
            ((BusinessDayEntity) getSource()).setLastModifiedBy((String) value);
        }

        @Override
        public Object getLastModifiedBy() {
            return ((BusinessDayEntity) getSource()).getLastModifiedBy();
        }

        @Override
        public Class getLastModifiedByClass() {
            return String.class;
        }

        @Override
        public void setDeletedDate(Object value) {
            ((BusinessDayEntity) getSource()).setDeletedDate((Date) value);
        }

        @Override
        public Object getDeletedDate() {
            return ((BusinessDayEntity) getSource()).getDeletedDate();
        }

        @Override
        public Class getDeletedDateClass() {
            return Date.class;
        }

        @Override
        public void setDeletedBy(Object value) {
            ((BusinessDayEntity) getSource()).setDeletedBy((String) value);
        }

        @Override
        public Object getDeletedBy() {
            return ((BusinessDayEntity) getSource()).getDeletedBy();
        }

        @Override
        public Class getDeletedByClass() {
            return String.class;
        }

        @Override
        public void setVersion(Object value) {
            ((BusinessDayEntity) getSource()).setVersion((Integer) value);
        }

        @Override
        public Object getVersion() {
            return ((BusinessDayEntity) getSource()).getVersion();
        }

        /**
         * Casts to UUID, so any other identifier type throws ClassCastException; setUuid and
         * setGeneratedId write the same field.
         */
        @Override
        public void setEntityId(Object value) {
            ((BusinessDayEntity) getSource()).setId((UUID) value);
        }

        @Override
        public Object getEntityId() {
            return ((BusinessDayEntity) getSource()).getId();
        }

        @Override
        public Object getGeneratedIdOrNull() {
            return ((BusinessDayEntity) getSource()).getId();
        }

        @Override
        public void setGeneratedId(Object value) {
            ((BusinessDayEntity) getSource()).setId((UUID) value);
        }
    }
}
