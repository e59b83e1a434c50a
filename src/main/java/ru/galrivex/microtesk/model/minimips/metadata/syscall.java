/*
 * Holds the metadata for syscall: an outer operation with no arguments that registers a nested,
 * argument-free operation under "#root".
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class syscall extends MetaOperation {
  private static syscall instance = null;

  public static syscall get() {
    if(null == instance) instance = new syscall();
    return instance;
  }

  private syscall() {
    // Only the fourth flag is true, a pattern that no other operation in these files uses; the
    // trailing number is 0.
    super("syscall", "syscall", false, false, false, true, false, false, 0);
    addShortcut("#root", instruction_syscall.get());
  }

  private final static class instruction_syscall extends MetaOperation {
    private static instruction_syscall instance = null;

    public static instruction_syscall get() {
      if(null == instance) instance = new instruction_syscall();
      return instance;
    }

    private instruction_syscall() {
      super("syscall", "instruction", true, false, false, true, false, false, 0);
    }
  }
}
