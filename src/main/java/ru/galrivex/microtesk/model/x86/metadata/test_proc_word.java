/*
 * Registers test_proc_word as operation metadata in the same pattern: a wrapper plus a nested
 * "instruction" entry, linked through "#root". Its op1 and op2 are typed by TypeDefs.WORD through
 * the two-argument MetaArgument constructor, so, unlike the other variants here, no ArgumentMode
 * is given.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class test_proc_word extends MetaOperation {

  private static test_proc_word instance = null;

  public static test_proc_word get() {
    if (null == instance) instance = new test_proc_word();
    return instance;
  }

  private test_proc_word() {
    // All flags are false and the last value is 0 in the wrapper. The nested entry sets only its
    // first three flags.
    super("test_proc_word", "test_proc_word", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", TypeDefs.WORD));
    addArgument(new MetaArgument("op2", TypeDefs.WORD));

    addShortcut("#root", instruction_test_proc_word.get());
  }

  private static final class instruction_test_proc_word extends MetaOperation {

    private static instruction_test_proc_word instance = null;

    public static instruction_test_proc_word get() {
      if (null == instance) instance = new instruction_test_proc_word();
      return instance;
    }

    private instruction_test_proc_word() {
      super("test_proc_word", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", TypeDefs.WORD));
      addArgument(new MetaArgument("op2", TypeDefs.WORD));
    }
  }
}
