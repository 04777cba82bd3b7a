/*
 * Integration tests that run the calendar entities against the "buscal" persistence unit. One
 * factory is opened before all tests and closed after them, so rows from one test stay visible to
 * the others; each test therefore saves its calendar under its own code, and codes are unique.
 * Most tests start from saveCalendar, which commits a calendar with one business day and one
 * holiday, then check loading, constraints, versioning, change tracking, partial fetch, the entity
 * entry, identity and serialization.
 */
package io.jmix.businesscalendar;

import io.jmix.businesscalendar.entities.BusinessDayEntity;
import io.jmix.businesscalendar.entities.CalendarEntity;
import io.jmix.businesscalendar.entities.HolidayEntity;
import io.jmix.core.EntityEntry;
import io.jmix.core.entity.EntityEntryAuditable;
import io.jmix.core.entity.EntityEntryHasUuid;
import io.jmix.core.entity.EntityEntrySoftDelete;
import io.jmix.core.entity.EntityEntryVersioned;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.OptimisticLockException;
import jakarta.persistence.Persistence;
import jakarta.persistence.RollbackException;

import java.beans.PropertyChangeEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import org.eclipse.persistence.config.QueryHints;
import org.eclipse.persistence.internal.descriptors.changetracking.AttributeChangeListener;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BusinessCalendarEntitiesTest {

    static EntityManagerFactory emf;

    @BeforeAll
    static void open() {
        emf = Persistence.createEntityManagerFactory("buscal");
    }

    @AfterAll
    static void close() {
        emf.close();
    }

    /**
     * Commits the work in a fresh entity manager. If the work or the commit throws, the finally
     * block rolls back any still-active transaction and closes the manager, and the exception
     * reaches the caller; a failed commit shows up as RollbackException.
     */
    static void inTransaction(Consumer<EntityManager> work) {
        EntityManager em = emf.createEntityManager();
        try {
            em.getTransaction().begin();
            work.accept(em);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * Builds an unsaved calendar that already has a random id; null name or code is allowed here
     * so tests can check the database refuses them.
     */
    static CalendarEntity calendar(String name, String code) {
        CalendarEntity calendar = BusinessCalendarExample.withId(new CalendarEntity());
        calendar.setName(name);
        calendar.setCode(code);
        return calendar;
    }

    /**
     * Persists the calendar first, then a Monday 9:00 to 17:00 business day and one holiday
     * pointing at it, all in one transaction; the returned instance is detached once the manager
     * closes.
     */
    static CalendarEntity saveCalendar(String code) {
        CalendarEntity calendar = calendar("Calendar " + code, code);
        inTransaction(em -> {
            em.persist(calendar);
            BusinessDayEntity businessDay = BusinessCalendarExample.withId(new BusinessDayEntity());
            businessDay.setCalendar(calendar);
            businessDay.setDayOfWeek(1);
            businessDay.setStartTime(LocalTime.of(9, 0));
            businessDay.setEndTime(LocalTime.of(17, 0));
            em.persist(businessDay);
            HolidayEntity holiday = BusinessCalendarExample.withId(new HolidayEntity());
            holiday.setCalendar(calendar);
            holiday.setFixedDate(LocalDate.of(2027, 1, 1));
            em.persist(holiday);
        });
        return calendar;
    }

    /**
     * Returns a detached copy from a new manager, used to read the committed version after other
     * transactions.
     */
    static CalendarEntity find(UUID id) {
        EntityManager em = emf.createEntityManager();
        CalendarEntity calendar = em.find(CalendarEntity.class, id);
        em.close();
        return calendar;
    }

    @Test
    void storesAndLoadsCalendarWithBusinessDaysAndHolidays() {
        CalendarEntity saved = saveCalendar("STORE");
        EntityManager em = emf.createEntityManager();
        CalendarEntity calendar = em.find(CalendarEntity.class, saved.getId());
        assertEquals("Calendar STORE", calendar.getName());
        assertEquals(LocalTime.of(9, 0), calendar.getBusinessDays().get(0).getStartTime());
        assertEquals(LocalDate.of(2027, 1, 1), calendar.getHolidays().get(0).getFixedDate());
        em.close();

        em = emf.createEntityManager();
        HolidayEntity holiday = em.createQuery("select h from buscal_Holiday h where h.calendar.code = :code", HolidayEntity.class)
                .setParameter("code", "STORE").getSingleResult();
        // Right after the query the holiday's calendar has not been loaded, which shows the
        // many-to-one is lazy.
        assertFalse(emf.getPersistenceUnitUtil().isLoaded(holiday, "calendar"));
        // The manager is still open, so this read can load the calendar.
        assertEquals("STORE", holiday.getCalendar().getCode());
        BusinessDayEntity businessDay = em.createQuery("select d from buscal_BusinessDay d where d.calendar.code = :code", BusinessDayEntity.class)
                .setParameter("code", "STORE").getSingleResult();
        assertEquals(saved.getId(), businessDay.getCalendar().getId());
        // Exactly one calendar carries this code, so saving did not duplicate it.
        assertEquals(1, em.createQuery("select c from buscal_Calendar c where c.code = :code").setParameter("code", "STORE").getResultList().size());
        em.close();
    }

    @Test
    void refusesCalendarWithoutNameOrCodeAndDuplicateCode() {
        // Saved first so the third persist below breaks the unique code.
        saveCalendar("TAKEN");
        // Each bad calendar fails at commit, which inTransaction reports as RollbackException.
        assertThrows(RollbackException.class, () -> inTransaction(em -> em.persist(calendar(null, "NO-NAME"))));
        assertThrows(RollbackException.class, () -> inTransaction(em -> em.persist(calendar("No code", null))));
        assertThrows(RollbackException.class, () -> inTransaction(em -> em.persist(calendar("Twin", "TAKEN"))));
    }

    @Test
    void countsVersionsAndRefusesUpdateFromStaleCopy() {
        UUID id = saveCalendar("VERSIONED").getId();
        // A first commit gives version 1.
        assertEquals(1, find(id).getVersion());
        EntityManager stale = emf.createEntityManager();
        stale.getTransaction().begin();
        // Loaded at version 1 and left open in its own transaction while another transaction
        // changes the row.
        CalendarEntity staleCopy = stale.find(CalendarEntity.class, id);

        inTransaction(em -> em.find(CalendarEntity.class, id).setName("Renamed"));
        // The rename in another transaction raised the version to 2.
        assertEquals(2, find(id).getVersion());

        staleCopy.setName("Stale");
        // The stale copy still expects version 1, so its commit fails with an optimistic lock
        // error wrapped in RollbackException.
        RollbackException e = assertThrows(RollbackException.class, () -> stale.getTransaction().commit());
        assertInstanceOf(OptimisticLockException.class, e.getCause());
        stale.close();
    }

    @Test
    void setterReportsToPersistenceAndEntryListeners() {
        UUID id = saveCalendar("TRACKED").getId();
        List<PropertyChangeEvent> events = new ArrayList<>();
        inTransaction(em -> {
            CalendarEntity calendar = em.find(CalendarEntity.class, id);
            // Listener on the entity entry, separate from the provider's change listener checked
            // below.
            calendar.__getEntityEntry().addPropertyChangeListener(events::add);
            calendar.setName("Tracked");
            // An equal value in a new String; the single event checked after commit shows this
            // second set did not reach the entry listener.
            calendar.setName(new String("Tracked"));
            // While managed, the provider's listener is an attribute change listener that records
            // which attributes changed.
            AttributeChangeListener listener = (AttributeChangeListener) calendar._persistence_getPropertyChangeListener();
            assertTrue(listener.getObjectChangeSet().getChangedAttributeNames().contains("name"));
        });
        assertEquals(1, events.size());
        assertEquals("name", events.get(0).getPropertyName());
        assertEquals("Calendar TRACKED", events.get(0).getOldValue());
        assertEquals("Tracked", events.get(0).getNewValue());
        assertEquals("Tracked", find(id).getName());
    }

    @Test
    void loadsAttributeLeftOutOfFetchGroupOnFirstRead() {
        saveCalendar("PARTIAL");
        EntityManager em = emf.createEntityManager();
        // The fetch-group hint loads only name, leaving code unfetched.
        CalendarEntity calendar = em.createQuery("select c from buscal_Calendar c where c.name = :name", CalendarEntity.class)
                .setParameter("name", "Calendar PARTIAL")
                .setHint(QueryHints.FETCH_GROUP_ATTRIBUTE, "name")
                .getSingleResult();
        assertFalse(calendar._persistence_isAttributeFetched("code"));
        // Reading code loads it on first access; the manager must still be open for that.
        assertEquals("PARTIAL", calendar.getCode());
        em.close();
    }

    @Test
    void entityEntryReadsAndWritesIdVersionAuditAndDeletion() {
        // Never persisted yet, so its entry has no id.
        BusinessDayEntity businessDay = new BusinessDayEntity();
        EntityEntry entry = businessDay.__getEntityEntry();
        assertNull(entry.getGeneratedIdOrNull());
        UUID id = UUID.randomUUID();
        // Sets the UUID through the entry, which routes to setId; entity id and UUID then report
        // it.
        entry.setGeneratedId(id);
        assertEquals(id, entry.getEntityId());
        assertEquals(id, ((EntityEntryHasUuid) entry).getUuid());

        Date created = new Date(1_000_000L);
        EntityEntryAuditable audit = (EntityEntryAuditable) entry;
        audit.setCreatedBy("alice");
        audit.setCreatedDate(created);
        audit.setLastModifiedBy("bob");
        audit.setLastModifiedDate(created);
        EntityEntrySoftDelete softDelete = (EntityEntrySoftDelete) entry;
        softDelete.setDeletedBy("carol");
        // Deleted only once a deleted date is set; setting deletedBy alone leaves it false.
        assertFalse(softDelete.isDeleted());
        softDelete.setDeletedDate(created);
        assertTrue(softDelete.isDeleted());
        inTransaction(em -> em.persist(businessDay));
        // Persist manages this same instance, so the entry read before persisting shows version 1
        // after commit.
        assertEquals(1, ((EntityEntryVersioned) entry).getVersion());

        EntityManager em = emf.createEntityManager();
        BusinessDayEntity loaded = em.find(BusinessDayEntity.class, id);
        // Every audit and soft-delete value set through the entry comes back from the database.
        assertEquals(List.of("alice", created, "bob", created, "carol", created),
                List.of(loaded.getCreatedBy(), loaded.getCreatedDate(), loaded.getLastModifiedBy(),
                        loaded.getLastModifiedDate(), loaded.getDeletedBy(), loaded.getDeletedDate()));
        em.close();

        // The shallow clone shares the original's entry until __copyEntityEntry gives it one bound
        // to the clone; the original entry still points at the original.
        BusinessDayEntity copy = (BusinessDayEntity) businessDay._persistence_shallow_clone();
        copy.__copyEntityEntry();
        assertSame(copy, copy.__getEntityEntry().getSource());
        assertSame(businessDay, entry.getSource());
    }

    @Test
    void identityGoesByIdAndSurvivesSerialization() throws Exception {
        // Identity checks: equal ids make equal entities and hash codes, a different id does not,
        // and toString names the class and id.
        CalendarEntity saved = saveCalendar("SERIAL");
        CalendarEntity sameId = new CalendarEntity();
        sameId.setId(saved.getId());
        assertEquals(saved, sameId);
        assertEquals(saved.hashCode(), sameId.hashCode());
        assertNotEquals(saved, calendar("Other", "OTHER"));
        assertTrue(saved.toString().contains("CalendarEntity") && saved.toString().contains(saved.getId().toString()));

        EntityManager em = emf.createEntityManager();
        CalendarEntity calendar = em.find(CalendarEntity.class, saved.getId());
        // Loaded before the manager closes so the list has contents when serialized.
        BusinessDayEntity businessDay = calendar.getBusinessDays().get(0);
        em.close();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Both detached entities go into one stream, so they read back as one object graph.
            out.writeObject(List.of(calendar, businessDay));
        }
        List<?> back;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            back = (List<?>) in.readObject();
        }
        CalendarEntity calendarBack = (CalendarEntity) back.get(0);
        BusinessDayEntity businessDayBack = (BusinessDayEntity) back.get(1);
        assertEquals(saved.getId(), calendarBack.getId());
        assertEquals("SERIAL", calendarBack.getCode());
        assertEquals(businessDay.getId(), businessDayBack.getId());
        assertEquals(LocalTime.of(17, 0), businessDayBack.getEndTime());
        // After reading back with no session, setters and getters still work on the detached
        // copies.
        calendarBack.setName("Changed");
        businessDayBack.setEndTime(LocalTime.of(16, 0));
        assertEquals("Changed", calendarBack.getName());
    }
}
