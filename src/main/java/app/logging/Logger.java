/*
 * Fans log calls out to every tree in a shared volatile array, which starts as an empty array so
 * broadcasting does nothing until trees are installed. The broadcast tree forwards verbose and
 * debug to each current tree. tag stores a one-shot per-thread tag on each tree and returns
 * broadcast, so a chained call such as tag("x").debug("hi") lets every tree pick up and clear its
 * own tag. LogTree.log drops null or empty messages, formats only when arguments are given, and
 * hands the text to the subclass's println.
 */
package app.logging;

import java.util.ArrayList;
import java.util.List;

public final class Logger {

    /**
     * One shared empty array, so a freshly loaded Logger has zero trees and each broadcast loop
     * runs zero times.
     */
    public static final LogTree[] NO_TREES = new LogTree[0];

    public static final List<LogTree> treeList = new ArrayList<>();

    /** Current trees; each call reads this array once. */
    public static volatile LogTree[] trees = NO_TREES;

    /** Forwards every call to all current trees. */
    public static final LogTree broadcast = new LogTree() {
        @Override
        public void verbose(String message, Object... args) {
            // The enhanced for reads the volatile field once, so a concurrent swap of trees does
            // not affect a loop already in progress.
            for (LogTree tree : trees) {
                tree.verbose(message, args);
            }
        }

        @Override
        public void debug(String message, Object... args) {
            for (LogTree tree : trees) {
                tree.debug(message, args);
            }
        }

        @Override
        public void println(int priority, String tag, String message, Throwable throwable) {
            // broadcast only forwards verbose and debug; calling log or println on it directly
            // ends here with an AssertionError.
            throw new AssertionError("Missing override for log method.");
        }
    };

    public static abstract class LogTree {
        /** Tag for the next call on this thread; cleared once used. */
        public final ThreadLocal<String> threadTag = new ThreadLocal<>();

        public final void log(int priority, Throwable throwable, String message, Object... args) {
            // The tag is read and removed before the message checks, so it is consumed even when
            // the message is then dropped.
            String tag = this.threadTag.get();
            if (tag != null) {
                this.threadTag.remove();
            }
            // An empty message is treated like null, so log("") prints nothing.
            if (message != null && message.length() == 0) {
                message = null;
            }
            if (message == null) {
                return;
            }
            // Formatting happens only with arguments: debug("%d items", 3) prints "3 items", while
            // debug("100%") is passed on unchanged.
            if (args != null && args.length > 0) {
                message = String.format(message, args);
            }
            println(priority, tag, message, null);
        }

        public void verbose(String message, Object... args) {
            log(2, null, message, args);
        }

        public void debug(String message, Object... args) {
            log(3, null, message, args);
        }

        public abstract void println(int priority, String tag, String message, Throwable throwable);
    }

    /** Sets a one-shot tag on every tree and returns the broadcasting tree. */
    public static LogTree tag(String tag) {
        // The tag is set only for the calling thread and only on trees present now; trees added
        // later do not receive it.
        for (LogTree tree : trees) {
            tree.threadTag.set(tag);
        }
        return broadcast;
    }
}
