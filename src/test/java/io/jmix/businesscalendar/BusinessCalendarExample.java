/*
 * Runs the calendar entities end to end in one program. It opens the "buscal" unit, gives each
 * entity a random id, and saves one calendar with five business days and two holidays in a single
 * transaction. It then loads the calendar in a new entity manager and prints its name, code,
 * version, business days, holidays and one business day's calendar code.
 */
package io.jmix.businesscalendar;

import io.jmix.businesscalendar.entities.BusinessDayEntity;
import io.jmix.businesscalendar.entities.CalendarEntity;
import io.jmix.businesscalendar.entities.HolidayEntity;
import io.jmix.core.Entity;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.Persistence;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Does the host's part: opens the persistence unit, sets ids as the host would, saves a calendar
 * with business days Monday to Friday and two holidays, then loads it back and prints it.
 */
public class BusinessCalendarExample {

    public static void main(String[] args) {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("buscal");
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        CalendarEntity calendar = withId(new CalendarEntity());
        calendar.setName("Office");
        calendar.setCode("OFFICE");
        em.persist(calendar);
        // DayOfWeek values run from 1 for Monday to 5 for Friday, so this saves five business
        // days.
        for (int day = DayOfWeek.MONDAY.getValue(); day <= DayOfWeek.FRIDAY.getValue(); day++) {
            BusinessDayEntity businessDay = withId(new BusinessDayEntity());
            businessDay.setCalendar(calendar);
            businessDay.setDayOfWeek(day);
            businessDay.setStartTime(LocalTime.of(9, 0));
            businessDay.setEndTime(LocalTime.of(18, 0));
            em.persist(businessDay);
        }
        for (LocalDate date : new LocalDate[]{LocalDate.of(2027, 1, 1), LocalDate.of(2027, 12, 25)}) {
            HolidayEntity holiday = withId(new HolidayEntity());
            holiday.setCalendar(calendar);
            holiday.setFixedDate(date);
            em.persist(holiday);
        }
        // The calendar was persisted before its days and holidays, and all of them commit
        // together.
        em.getTransaction().commit();
        em.close();

        em = emf.createEntityManager();
        CalendarEntity loaded = em.find(CalendarEntity.class, calendar.getId());
        // After one commit the version is 1, as the test class also checks.
        System.out.println("Calendar " + loaded.getName() + " (" + loaded.getCode() + "), version " + loaded.getVersion());
        // Sorted on a copy so the output runs Monday to Friday whatever order the collection loads
        // in, and the entity's own list is not reordered.
        List<BusinessDayEntity> businessDays = new ArrayList<>(loaded.getBusinessDays());
        businessDays.sort(Comparator.comparing(BusinessDayEntity::getDayOfWeek));
        for (BusinessDayEntity businessDay : businessDays) {
            System.out.println("  business day " + DayOfWeek.of(businessDay.getDayOfWeek())
                    + " " + businessDay.getStartTime() + "-" + businessDay.getEndTime());
        }
        for (HolidayEntity holiday : loaded.getHolidays()) {
            System.out.println("  holiday " + holiday.getFixedDate());
        }
        // A business day's calendar leads back to the same calendar, so this prints OFFICE.
        System.out.println("A business day's calendar: " + loaded.getBusinessDays().get(0).getCalendar().getCode());
        em.close();
        emf.close();
    }

    /**
     * Sets a random UUID through the entity entry, which puts it in the entity's id, and returns
     * the same instance so it can be used inline.
     */
    static <T extends Entity> T withId(T entity) {
        entity.__getEntityEntry().setGeneratedId(UUID.randomUUID());
        return entity;
    }
}
