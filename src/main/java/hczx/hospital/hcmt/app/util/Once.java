/*
 * Records, per host object, which tags have already run: host() returns a small object over that
 * host's tag set, and run() executes its block only the first time its tag is added. The map holds
 * hosts weakly, so a host's tags go with the host.
 */
package hczx.hospital.hcmt.app.util;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Runs a block at most once per host and tag: {@code Once.host(this).run("tag", () -> ...)}.
 */
public final class Once {
    private static final Map<Object, Set<String>> DONE = new WeakHashMap<>();
    private final Set<String> mTags;

    private Once(Set<String> tags) {
        mTags = tags;
    }

    public static synchronized Once host(Object host) {
        Set<String> tags = DONE.get(host);
        if (tags == null) {
            tags = new HashSet<>();
            DONE.put(host, tags);
        }
        return new Once(tags);
    }

    public void run(String tag, Runnable block) {
        // add returns false for a tag already in the set, so a second run with the same tag on the
        // same host skips its block.
        if (mTags.add(tag)) {
            block.run();
        }
    }
}
