/*
 * Lazily built metadata for a two-operand byte helper: both arguments, op1 and op2, are declared
 * by TypeDefs.BYTE only. Unlike the instruction-level metadata, it has no IN or INOUT modes and no
 * shortcuts.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class test_proc_byte extends MetaOperation
{
  private static test_proc_byte instance = null;
  public static test_proc_byte get() {
    if( null == instance )
      instance = new test_proc_byte();
    return instance;
  }
  private test_proc_byte() {
    super("test_proc_byte",
        "test_proc_byte",
        true, false, false, false, false, false, 0
        );
    addArgument(new MetaArgument("op1",
        TypeDefs.BYTE
        ));
    addArgument(new MetaArgument("op2",
        TypeDefs.BYTE
        ));
    }
  }
