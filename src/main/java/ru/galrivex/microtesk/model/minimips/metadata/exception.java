/*
 * Holds the exception operation's metadata as a lazily built singleton that takes no arguments and
 * has only its first flag set.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * get() constructs the single instance on its first call and returns that same object on every
 * later call.
 */
public final class exception extends MetaOperation {
  public static exception get() {
    if (null == instance) {
      instance = new exception();
    }
    return instance;
  }
  private static exception instance = null;
  private exception() {
    super("exception", "exception", true, false, false, false, false, false, 0);
  }
}
