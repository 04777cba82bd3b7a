// Stand-in for the host framework's type: only what this project's entities call. The real host supplies it.
package io.jmix.core;

public enum DeletePolicy {
    /**
     * Only CASCADE here; Jmix also has DENY and UNLINK.
     */
    CASCADE
}
