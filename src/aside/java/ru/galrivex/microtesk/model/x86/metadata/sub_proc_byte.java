/*
 * Singleton metadata for a two-operand byte helper whose op1 and op2 are both declared by
 * TypeDefs.BYTE with no argument mode. The first flag is true, the rest false, and the last value
 * is 0.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class sub_proc_byte extends MetaOperation
{
  private static sub_proc_byte instance = null;
  public static sub_proc_byte get() {
    if( null == instance )
      instance = new sub_proc_byte();
    return instance;
  }
  private sub_proc_byte() {
    super("sub_proc_byte",
        "sub_proc_byte",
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
