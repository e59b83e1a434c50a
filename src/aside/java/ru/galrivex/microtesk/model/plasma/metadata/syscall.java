package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

/**
 * Declares no arguments. The fourth flag is true in both this class and instruction_syscall, while
 * the fifth and sixth stay false, unlike sb, sh and sw.
 */
public final class syscall extends MetaOperation
{
  private static syscall instance = null;

  public static syscall get()
  {
    if(null == instance) instance = new syscall();

    return instance;
  }

  private syscall()
  {
    super(
      "syscall", "syscall", false, false, false, true, false, false, 0
    );

    addShortcut("#root", instruction_syscall.get());
  }

  private static final class instruction_syscall extends MetaOperation
  {
    private static instruction_syscall instance = null;

    public static instruction_syscall get()
    {
      if(null == instance) instance = new instruction_syscall();
      return instance;
    }

    private instruction_syscall()
    {
      super(
        "syscall", "instruction", true, true, true, true, false, false, 0
      );
    }
  }
}
