// Stand-in for the host framework's type: only what this project's entities call. The real host supplies it.
package io.jmix.core.entity;

public interface EntityEntrySoftDelete {

    boolean isDeleted();

    void setDeletedDate(Object date);

    Object getDeletedDate();

    Class getDeletedDateClass();

    void setDeletedBy(Object user);

    Object getDeletedBy();

    Class getDeletedByClass();
}
