// Stand-in for the host framework's type: only what this project's entities call. The real host supplies it.
package io.jmix.core.entity;

import java.util.UUID;

public interface EntityEntryHasUuid {

    UUID getUuid();

    void setUuid(UUID uuid);
}
