/*
 * Describes syscall as a lazily created singleton with a nested operation linked as its "#root"
 * shortcut. Neither object declares any arguments.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

public final class syscall extends MetaOperation {
  public static syscall get() {
    if (null == instance) {
      instance = new syscall();
    }
    return instance;
  }
  private static syscall instance = null;
  private syscall() {
    // The sixth flag is true here, which is the only flag that differs from the other outer
    // operations in these files.
    super("syscall", "syscall", false, false, false, true, false, false, 0);
    addShortcut("#root", instruction_syscall.get());
  }
  private static final class instruction_syscall extends MetaOperation {
    public static instruction_syscall get() {
      if (null == instance) {
        instance = new instruction_syscall();
      }
      return instance;
    }
    private static instruction_syscall instance = null;
    private instruction_syscall() {
      // Keeps the sixth flag true and also sets the first three, with "instruction" as the name.
      super("syscall", "instruction", true, true, true, true, false, false, 0);
    }
  }
}
