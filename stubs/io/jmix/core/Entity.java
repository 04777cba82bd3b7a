// Stand-in for the host framework's type: only what this project's entities call. The real host supplies it.
package io.jmix.core;

import java.io.Serializable;

public interface Entity extends Serializable {

    EntityEntry __getEntityEntry();

    void __copyEntityEntry();
}
