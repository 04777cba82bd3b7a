/*
 * Maps one business calendar row in BUSCAL_CALENDAR: a unique code, a display name,
 * cascade-deleted holiday and business-day collections, an optimistic-lock version, and audit and
 * soft-delete columns. Each public setter first reads the old value through its getter. It then
 * calls a protected _persistence_set_ accessor, which checks the attribute against the current
 * FetchGroup, notifies the EclipseLink PropertyChangeListener and writes the field. Last, it fires
 * Jmix listeners through EntityInternals. The nested JmixEntityEntry exposes id, audit,
 * soft-delete and version values to Jmix as plain Objects by casting and calling those same public
 * setters, so its writes get the same checks and events. Equality, hashing, string form and
 * serialization hooks are handed to EntityInternals.
 */
package io.jmix.businesscalendar.entities;

import io.jmix.core.DeletePolicy;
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
import io.jmix.core.entity.annotation.OnDelete;
import io.jmix.core.impl.EntityInternals;
import io.jmix.core.metamodel.annotation.Composition;
import io.jmix.core.metamodel.annotation.InstanceName;
import io.jmix.core.metamodel.annotation.JmixEntity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;
import jakarta.persistence.Version;
import jakarta.validation.constraints.NotNull;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;
import org.springframework.data.annotation.CreatedBy;
import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedBy;
import org.springframework.data.annotation.LastModifiedDate;

/**
 * Implements EclipseLink's tracking interfaces and Jmix's entity contracts together. One instance
 * therefore carries persistence bookkeeping (session, fetch group, cache key, listener, primary
 * key) in extra fields next to its mapped columns.
 */
@JmixEntity
@Table(name = "BUSCAL_CALENDAR")
@Entity(name = "buscal_Calendar")
public class CalendarEntity implements Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject,
        FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking,
        io.jmix.core.Entity, JmixEntityEntryEnhanced, JmixSettersEnhanced {

    /**
     * A fixed serial version lets Java deserialization accept streams written by this class for as
     * long as its serialized fields stay compatible.
     */
    static final long serialVersionUID = -3488079096783322141L;
    /**
     * The listener stays null until the persistence layer attaches one; while it is null,
     * _persistence_propertyChange does nothing.
     */
    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return  this._persistence_listener;
    }

    public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
        this._persistence_listener = listener;
    }

    /**
     * Fires only when a listener is set and the values differ by reference (!=), not by equals.
     * Setting name to the very String instance it already holds sends nothing, while an equal but
     * distinct String still sends an event.
     */
    public void _persistence_propertyChange(String propertyName, Object oldValue, Object newValue) {
        if(this._persistence_listener != null && oldValue != newValue) {
            this._persistence_listener.propertyChange(new PropertyChangeEvent(this, propertyName, oldValue, newValue));
        }

    }

    /**
     * The session is attached by the persistence layer and cleared again on clones by
     * _persistence_post_clone.
     */
    public Session _persistence_getSession() {
        return this._persistence_session;
    }

    public void _persistence_setSession(Session session) {
        this._persistence_session = session;
    }

    public FetchGroup _persistence_getFetchGroup() {
        return this._persistence_fetchGroup;
    }

    public void _persistence_setFetchGroup(FetchGroup group) {
        this._persistence_fetchGroup = group;
    }

    public boolean _persistence_shouldRefreshFetchGroup() {
        return this._persistence_shouldRefreshFetchGroup;
    }

    public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefresh) {
        this._persistence_shouldRefreshFetchGroup = shouldRefresh;
    }

    public void _persistence_resetFetchGroup() {
    }

    /**
     * A null fetch group means the object was loaded whole, so every attribute counts as fetched.
     * Otherwise only the listed attributes do; with a group holding {id, name}, "code" returns
     * false.
     */
    public boolean _persistence_isAttributeFetched(String attribute) {
        return this._persistence_fetchGroup == null || this._persistence_fetchGroup.containsAttributeInternal(attribute);
    }

    /**
     * Reading an attribute outside the fetch group is handed to EntityManagerImpl before the field
     * value is returned, so a partly loaded field is never read silently.
     */
    public void _persistence_checkFetched(String attribute) {
        if(!this._persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttribute(this, attribute);
        }

    }

    /**
     * The write-side counterpart runs before the setter reads the current field as the old value,
     * so that value is dealt with first for an unfetched attribute.
     */
    public void _persistence_checkFetchedForSet(String attribute) {
        if(!this._persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
        }

    }

    /**
     * Holds the primary key as the persistence layer tracks it, apart from the id field. Being
     * transient, it is not written by Java serialization.
     */
    public Object _persistence_getId() {
        return this._persistence_primaryKey;
    }

    public void _persistence_setId(Object primaryKey) {
        this._persistence_primaryKey = primaryKey;
    }

    public CacheKey _persistence_getCacheKey() {
        return this._persistence_cacheKey;
    }

    public void _persistence_setCacheKey(CacheKey key) {
        this._persistence_cacheKey = key;
    }

    /**
     * Returns a fresh empty instance through the implicit no-arg constructor; the argument is not
     * used.
     */
    public Object _persistence_new(PersistenceObject object) {
        return new CalendarEntity();
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same holidays and
     * businessDays list objects. rethrow passes any Throwable on unchanged, without wrapping it.
     */
    public Object _persistence_shallow_clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Clears listener, fetch group, session and primary key on the copy, so it sends no events to
     * the original's listener and is not tied to its session. The cache key, the refresh flag and
     * _jmixEntityEntry keep the values the shallow clone copied.
     */
    public Object _persistence_post_clone() {
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        return this;
    }

    /**
     * Reads a field by attribute name with ==, so the argument must be the same String instance as
     * the literal (interned constants are). Any name that matches nothing, including an equal but
     * non-identical String, returns null. No fetch check or event is involved.
     */
    public Object _persistence_get(String attribute) {
        return attribute == "code"?this.code:(attribute == "createdDate"?this.createdDate:(attribute == "holidays"?this.holidays:(attribute == "createdBy"?this.createdBy:(attribute == "lastModifiedDate"?this.lastModifiedDate:(attribute == "deletedDate"?this.deletedDate:(attribute == "lastModifiedBy"?this.lastModifiedBy:(attribute == "name"?this.name:(attribute == "businessDays"?this.businessDays:(attribute == "id"?this.id:(attribute == "version"?this.version:(attribute == "deletedBy"?this.deletedBy:null)))))))))));
    }

    /**
     * Writes the field directly, skipping fetch checks and change events. Unknown names are
     * ignored with no error, and a value of the wrong type fails with ClassCastException at the
     * cast. The two collections are assigned through a raw List with no element check.
     */
    public void _persistence_set(String attribute, Object value) {
        if(attribute == "code") {
            this.code = (String)value;
        } else if(attribute == "createdDate") {
            this.createdDate = (Date)value;
        } else if(attribute == "holidays") {
            this.holidays = (List)value;
        } else if(attribute == "createdBy") {
            this.createdBy = (String)value;
        } else if(attribute == "lastModifiedDate") {
            this.lastModifiedDate = (Date)value;
        } else if(attribute == "deletedDate") {
            this.deletedDate = (Date)value;
        } else if(attribute == "lastModifiedBy") {
            this.lastModifiedBy = (String)value;
        } else if(attribute == "name") {
            this.name = (String)value;
        } else if(attribute == "businessDays") {
            this.businessDays = (List)value;
        } else if(attribute == "id") {
            this.id = (UUID)value;
        } else if(attribute == "version") {
            this.version = (Integer)value;
        } else if(attribute == "deletedBy") {
            this.deletedBy = (String)value;
        }

    }

    /**
     * Each protected getter below follows this pattern: check the attribute against the fetch
     * group, then return the field.
     */
    protected String _persistence_get_code() {
        this._persistence_checkFetched("code");
        return this.code;
    }

    /**
     * The order matters in each protected setter: the fetch check runs first so the field read as
     * the old value is valid, the event goes out while the field still holds that old value, and
     * only then is the field overwritten.
     */
    protected void _persistence_set_code(String code) {
        this._persistence_checkFetchedForSet("code");
        this._persistence_propertyChange("code", this.code, code);
        this.code = code;
    }

    protected Date _persistence_get_createdDate() {
        this._persistence_checkFetched("createdDate");
        return this.createdDate;
    }

    protected void _persistence_set_createdDate(Date createdDate) {
        this._persistence_checkFetchedForSet("createdDate");
        this._persistence_propertyChange("createdDate", this.createdDate, createdDate);
        this.createdDate = createdDate;
    }

    protected List _persistence_get_holidays() {
        this._persistence_checkFetched("holidays");
        return this.holidays;
    }

    protected void _persistence_set_holidays(List holidays) {
        this._persistence_checkFetchedForSet("holidays");
        this._persistence_propertyChange("holidays", this.holidays, holidays);
        this.holidays = holidays;
    }

    protected String _persistence_get_createdBy() {
        this._persistence_checkFetched("createdBy");
        return this.createdBy;
    }

    protected void _persistence_set_createdBy(String createdBy) {
        this._persistence_checkFetchedForSet("createdBy");
        this._persistence_propertyChange("createdBy", this.createdBy, createdBy);
        this.createdBy = createdBy;
    }

    protected Date _persistence_get_lastModifiedDate() {
        this._persistence_checkFetched("lastModifiedDate");
        return this.lastModifiedDate;
    }

    protected void _persistence_set_lastModifiedDate(Date lastModifiedDate) {
        this._persistence_checkFetchedForSet("lastModifiedDate");
        this._persistence_propertyChange("lastModifiedDate", this.lastModifiedDate, lastModifiedDate);
        this.lastModifiedDate = lastModifiedDate;
    }

    protected Date _persistence_get_deletedDate() {
        this._persistence_checkFetched("deletedDate");
        return this.deletedDate;
    }

    protected void _persistence_set_deletedDate(Date deletedDate) {
        this._persistence_checkFetchedForSet("deletedDate");
        this._persistence_propertyChange("deletedDate", this.deletedDate, deletedDate);
        this.deletedDate = deletedDate;
    }

    protected String _persistence_get_lastModifiedBy() {
        this._persistence_checkFetched("lastModifiedBy");
        return this.lastModifiedBy;
    }

    protected void _persistence_set_lastModifiedBy(String lastModifiedBy) {
        this._persistence_checkFetchedForSet("lastModifiedBy");
        this._persistence_propertyChange("lastModifiedBy", this.lastModifiedBy, lastModifiedBy);
        this.lastModifiedBy = lastModifiedBy;
    }

    protected String _persistence_get_name() {
        this._persistence_checkFetched("name");
        return this.name;
    }

    protected void _persistence_set_name(String name) {
        this._persistence_checkFetchedForSet("name");
        this._persistence_propertyChange("name", this.name, name);
        this.name = name;
    }

    protected List _persistence_get_businessDays() {
        this._persistence_checkFetched("businessDays");
        return this.businessDays;
    }

    protected void _persistence_set_businessDays(List businessDays) {
        this._persistence_checkFetchedForSet("businessDays");
        this._persistence_propertyChange("businessDays", this.businessDays, businessDays);
        this.businessDays = businessDays;
    }

    /**
     * Goes through the same fetch and change checks as any other attribute, so replacing the id of
     * a tracked instance is reported to the listener.
     */
    protected UUID _persistence_get_id() {
        this._persistence_checkFetched("id");
        return this.id;
    }

    protected void _persistence_set_id(UUID id) {
        this._persistence_checkFetchedForSet("id");
        this._persistence_propertyChange("id", this.id, id);
        this.id = id;
    }

    protected Integer _persistence_get_version() {
        this._persistence_checkFetched("version");
        return this.version;
    }

    /**
     * Normally set by the persistence layer as it increments the version; writing it by hand
     * changes the value used for the optimistic-lock check.
     */
    protected void _persistence_set_version(Integer version) {
        this._persistence_checkFetchedForSet("version");
        this._persistence_propertyChange("version", this.version, version);
        this.version = version;
    }

    protected String _persistence_get_deletedBy() {
        this._persistence_checkFetched("deletedBy");
        return this.deletedBy;
    }

    protected void _persistence_set_deletedBy(String deletedBy) {
        this._persistence_checkFetchedForSet("deletedBy");
        this._persistence_propertyChange("deletedBy", this.deletedBy, deletedBy);
        this.deletedBy = deletedBy;
    }

    /**
     * Filled by Jmix's generated-value support rather than by the database. The column forbids
     * null, so an id must exist before insert.
     */
    @JmixGeneratedValue
    @Column(
            name = "ID",
            nullable = false
    )
    @Id
    private UUID id;
    @InstanceName
    @Column(
            name = "NAME",
            nullable = false
    )
    @NotNull
    private String name;
    /**
     * The unique constraint lives in the database, so a second calendar with the same code fails
     * when it is stored, not when the setter is called.
     */
    @Column(
            name = "CODE",
            nullable = false,
            unique = true
    )
    @NotNull
    private String code;
    /**
     * As a composition with CASCADE delete, holidays belong to the calendar and are removed with
     * it. mappedBy puts the foreign key on HolidayEntity.calendar, so adding to this list without
     * setting that field on the holiday does not store the link.
     */
    @OnDelete(DeletePolicy.CASCADE)
    @Composition
    @OneToMany(
            mappedBy = "calendar"
    )
    private List<HolidayEntity> holidays;
    /**
     * Follows the same ownership and cascade rules as holidays; the link is stored through
     * BusinessDayEntity.calendar.
     */
    @OnDelete(DeletePolicy.CASCADE)
    @Composition
    @OneToMany(
            mappedBy = "calendar"
    )
    private List<BusinessDayEntity> businessDays;
    /**
     * Optimistic-lock counter: an update made from a stale version is rejected rather than
     * overwriting newer data.
     */
    @Column(
            name = "VERSION",
            nullable = false
    )
    @Version
    private Integer version;
    /**
     * Filled by the auditing support, together with the three audit fields below.
     */
    @CreatedBy
    @Column(
            name = "CREATED_BY"
    )
    private String createdBy;
    @CreatedDate
    @Column(
            name = "CREATED_DATE"
    )
    private Date createdDate;
    @LastModifiedBy
    @Column(
            name = "LAST_MODIFIED_BY"
    )
    private String lastModifiedBy;
    @LastModifiedDate
    @Column(
            name = "LAST_MODIFIED_DATE"
    )
    private Date lastModifiedDate;
    /**
     * deletedDate and deletedBy record a soft delete. Only deletedDate decides whether the
     * calendar counts as deleted (see isDeleted).
     */
    @DeletedBy
    @Column(
            name = "DELETED_BY"
    )
    private String deletedBy;
    @DeletedDate
    @Column(
            name = "DELETED_DATE"
    )
    private Date deletedDate;

    /**
     * The Java-transient fields below are skipped by defaultWriteObject.
     */
    protected transient Object _persistence_primaryKey;
    protected transient CacheKey _persistence_cacheKey;
    protected transient PropertyChangeListener _persistence_listener;
    /**
     * Excluded from JPA mapping, but not Java-transient, so the fetch group is part of the
     * serialized form.
     */
    @Transient
    protected FetchGroup _persistence_fetchGroup;
    protected transient boolean _persistence_shouldRefreshFetchGroup;
    protected transient Session _persistence_session;

    @Transient
    private EntityEntry _jmixEntityEntry;

    /**
     * Getters go through the protected accessors, so reading an attribute outside the fetch group
     * triggers the fetch handling.
     */
    public List<BusinessDayEntity> getBusinessDays(){
        return _persistence_get_businessDays();
    }

    /**
     * The old value is read through the getter so the fetch check runs. The write then notifies
     * the EclipseLink listener, and fireListeners notifies Jmix with the old value and the value
     * read back after the write. Every public setter follows this sequence.
     */
    public void setBusinessDays(List<BusinessDayEntity> businessDays){
        List<BusinessDayEntity> oldBusinessDays = getBusinessDays();
        _persistence_set_businessDays(businessDays);
        EntityInternals.fireListeners(this, "businessDays", oldBusinessDays, getBusinessDays());
    }

    public List<HolidayEntity> getHolidays(){
        return _persistence_get_holidays();
    }

    public void setHolidays(List<HolidayEntity> holidays){
        List<HolidayEntity> oldHolidays = getHolidays();
        _persistence_set_holidays(holidays);
        EntityInternals.fireListeners(this, "holidays", oldHolidays, getHolidays());
    }

    public UUID getId(){
        return _persistence_get_id();
    }

    /**
     * Changes the identity used by equals and hashCode through EntityInternals, so changing the id
     * of an instance held in a hash-based collection leaves it under its old hash.
     */
    public void setId(UUID id){
        UUID oldId = getId();
        _persistence_set_id(id);
        EntityInternals.fireListeners(this, "id", oldId, getId());
    }

    public String getName(){
        return _persistence_get_name();
    }

    public void setName(String name){
        String oldName = getName();
        _persistence_set_name(name);
        EntityInternals.fireListeners(this, "name", oldName, getName());
    }

    public String getCode(){
        return _persistence_get_code();
    }

    public void setCode(String code){
        String oldCode = getCode();
        _persistence_set_code(code);
        EntityInternals.fireListeners(this, "code", oldCode, getCode());
    }

    public Integer getVersion(){
        return _persistence_get_version();
    }

    public void setVersion(Integer version){
        Integer oldVersion = getVersion();
        _persistence_set_version(version);
        EntityInternals.fireListeners(this, "version", oldVersion, getVersion());
    }

    public String getCreatedBy(){
        return _persistence_get_createdBy();
    }

    public void setCreatedBy(String createdBy){
        String oldCreatedBy = getCreatedBy();
        _persistence_set_createdBy(createdBy);
        EntityInternals.fireListeners(this, "createdBy", oldCreatedBy, getCreatedBy());
    }

    public Date getCreatedDate(){
        return _persistence_get_createdDate();
    }

    public void setCreatedDate(Date createdDate){
        Date oldCreatedDate = getCreatedDate();
        _persistence_set_createdDate(createdDate);
        EntityInternals.fireListeners(this, "createdDate", oldCreatedDate, getCreatedDate());
    }

    public String getLastModifiedBy(){
        return _persistence_get_lastModifiedBy();
    }

    public void setLastModifiedBy(String lastModifiedBy){
        String oldLastModifiedBy = getLastModifiedBy();
        _persistence_set_lastModifiedBy(lastModifiedBy);
        EntityInternals.fireListeners(this, "lastModifiedBy", oldLastModifiedBy, getLastModifiedBy());
    }

    public Date getLastModifiedDate(){
        return _persistence_get_lastModifiedDate();
    }

    public void setLastModifiedDate(Date lastModifiedDate){
        Date oldLastModifiedDate = getLastModifiedDate();
        _persistence_set_lastModifiedDate(lastModifiedDate);
        EntityInternals.fireListeners(this, "lastModifiedDate", oldLastModifiedDate, getLastModifiedDate());
    }

    public String getDeletedBy(){
        return _persistence_get_deletedBy();
    }

    public void setDeletedBy(String deletedBy){
        String oldDeletedBy = getDeletedBy();
        _persistence_set_deletedBy(deletedBy);
        EntityInternals.fireListeners(this, "deletedBy", oldDeletedBy, getDeletedBy());
    }

    public Date getDeletedDate(){
        return _persistence_get_deletedDate();
    }

    /**
     * Setting a non-null date marks the calendar as deleted for JmixEntityEntry.isDeleted; setting
     * null undoes that.
     */
    public void setDeletedDate(Date deletedDate){
        Date oldDeletedDate = getDeletedDate();
        _persistence_set_deletedDate(deletedDate);
        EntityInternals.fireListeners(this, "deletedDate", oldDeletedDate, getDeletedDate());
    }

    /**
     * Created on first request and then reused, so later calls return the same object with its
     * state.
     */
    public EntityEntry __getEntityEntry() {
        if (_jmixEntityEntry == null) {
            _jmixEntityEntry = new JmixEntityEntry(this);
        }
        return _jmixEntityEntry;
    }

    /**
     * Gives this instance a new entry whose source is this instance, with the previous entry's
     * state copied into it. After a shallow clone, this stops the two instances from sharing one
     * entry.
     */
    public void __copyEntityEntry() {
        BaseEntityEntry entry = new JmixEntityEntry(this);
        entry.copy(_jmixEntityEntry);
        _jmixEntityEntry = entry;
    }

    /**
     * Equality, hashing and toString come from EntityInternals rather than from comparing fields.
     */
    public boolean equals(Object other) {
        return EntityInternals.equals(this, other);
    }

    public int hashCode() {
        return EntityInternals.hashCode(this);
    }

    public String toString() {
        return EntityInternals.toString(this);
    }

    /**
     * The hook gets the identifier attribute name "id" and runs before the default field writing.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        EntityInternals.beforeWriteObject(this, stream, "id");
        stream.defaultWriteObject();
    }

    /**
     * Mirrors writeObject: the hook runs before defaultReadObject, in the same order as on the
     * writing side.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        EntityInternals.beforeReadObject(this, stream, "id");
        stream.defaultReadObject();
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the Throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }


    /**
     * Adapts the entity for Jmix services as untyped values. Every method casts getSource() to
     * CalendarEntity, so the source must be one, or the method throws ClassCastException. Setters
     * call the entity's public setters, so fetch checks and both kinds of listener events still
     * apply.
     */
    public static class JmixEntityEntry extends BaseEntityEntry implements EntityEntryAuditable, EntityEntrySoftDelete, EntityEntryHasUuid, EntityEntryVersioned {

        /**
         * Entity id, generated id and uuid are all read from and written to the one id field.
         */
        public Object getEntityId() {
            return ((CalendarEntity) getSource()).getId();
        }
        /**
         * Casts to UUID: any other type throws ClassCastException, and null clears the id.
         */
        public void setEntityId(Object entityId) {
            ((CalendarEntity) getSource()).setId((java.util.UUID) entityId);
        }        public Object getGeneratedIdOrNull() {
            // Returns null until an id has been assigned.
            return ((CalendarEntity) getSource()).getId();
        }
        public void setGeneratedId(Object generatedId) {
            ((CalendarEntity) getSource()).setId((java.util.UUID) generatedId);
        }        public void setCreatedDate(Object createdDate) {
            ((CalendarEntity) getSource()).setCreatedDate((java.util.Date) createdDate);
        }
        public Object getCreatedDate() {
            return ((CalendarEntity) getSource()).getCreatedDate();
        }
        /**
         * Each *Class getter tells callers which type to pass to the matching Object setter; these
         * audit setters cast to Date or String.
         */
        public Class getCreatedDateClass() {
            return java.util.Date.class;
        }        public void setCreatedBy(Object createdBy) {
            ((CalendarEntity) getSource()).setCreatedBy((java.lang.String) createdBy);
        }
        public Object getCreatedBy() {
            return ((CalendarEntity) getSource()).getCreatedBy();
        }
        public Class getCreatedByClass() {
            return java.lang.String.class;
        }        public void setLastModifiedDate(Object lastModifiedDate) {
            ((CalendarEntity) getSource()).setLastModifiedDate((java.util.Date) lastModifiedDate);
        }
        public Object getLastModifiedDate() {
            return ((CalendarEntity) getSource()).getLastModifiedDate();
        }
        public Class getLastModifiedDateClass() {
            return java.util.Date.class;
        }        public void setLastModifiedBy(Object lastModifiedBy) {
            ((CalendarEntity) getSource()).setLastModifiedBy((java.lang.String) lastModifiedBy);
        }
        public Object getLastModifiedBy() {
            return ((CalendarEntity) getSource()).getLastModifiedBy();
        }
        public Class getLastModifiedByClass() {
            return java.lang.String.class;
        }        public void setDeletedDate(Object deletedDate) {
            ((CalendarEntity) getSource()).setDeletedDate((java.util.Date) deletedDate);
        }
        public Object getDeletedDate() {
            return ((CalendarEntity) getSource()).getDeletedDate();
        }
        public Class getDeletedDateClass() {
            return java.util.Date.class;
        }        public void setDeletedBy(Object deletedBy) {
            ((CalendarEntity) getSource()).setDeletedBy((java.lang.String) deletedBy);
        }
        public Object getDeletedBy() {
            return ((CalendarEntity) getSource()).getDeletedBy();
        }
        public Class getDeletedByClass() {
            return java.lang.String.class;
        }        
        
        /**
         * Derived only from deletedDate. A set deletedDate with deletedBy null still counts as
         * deleted, and deletedBy alone does not.
         */
        public boolean isDeleted() {
            return ((CalendarEntity) getSource()).getDeletedDate() != null;
        }
        public java.util.UUID getUuid() {
            return ((CalendarEntity) getSource()).getId();
        }
        public void setUuid(java.util.UUID uuid) {
            ((CalendarEntity) getSource()).setId(uuid);
        }
        /**
         * Casts to Integer, so any other numeric type, such as a Long, throws ClassCastException.
         */
        public void setVersion(Object version) {
            ((CalendarEntity) getSource()).setVersion((java.lang.Integer) version);
        }
        public Object getVersion() {
            return ((CalendarEntity) getSource()).getVersion();
        }

        /**
         * BaseEntityEntry keeps the source; getSource() returns it to every method above.
         */
        public JmixEntityEntry(io.jmix.core.Entity source) {
            super(source);
        }
    }
    
}
