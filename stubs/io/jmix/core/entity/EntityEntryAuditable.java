// Stand-in for the host framework's type: only what this project's entities call. The real host supplies it.
package io.jmix.core.entity;

public interface EntityEntryAuditable {

    void setCreatedDate(Object date);

    Object getCreatedDate();

    Class getCreatedDateClass();

    void setCreatedBy(Object user);

    Object getCreatedBy();

    Class getCreatedByClass();

    void setLastModifiedDate(Object date);

    Object getLastModifiedDate();

    Class getLastModifiedDateClass();

    void setLastModifiedBy(Object user);

    Object getLastModifiedBy();

    Class getLastModifiedByClass();
}
