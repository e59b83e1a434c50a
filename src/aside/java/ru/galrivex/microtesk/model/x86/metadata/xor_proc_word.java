/*
 * Word-typed form of xor_proc_byte: op1 and op2 are declared as TypeDefs.WORD without modes. The
 * single instance is created on the first get() call and returned on every later call.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class xor_proc_word extends MetaOperation
{
  private static xor_proc_word instance = null;
  public static xor_proc_word get() {
    if( null == instance )
      instance = new xor_proc_word();
    return instance;
  }
  private xor_proc_word() {
    super("xor_proc_word",
        "xor_proc_word",
        true, false, false, false, false, false, 0
        );
    addArgument(new MetaArgument("op1",
        TypeDefs.WORD
        ));
    addArgument(new MetaArgument("op2",
        TypeDefs.WORD
        ));
    }
  }
