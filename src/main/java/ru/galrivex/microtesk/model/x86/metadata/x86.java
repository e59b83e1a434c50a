/*
 * Builds one operation-kind group named "x86" on first request, with the metadata objects returned
 * by each listed class's get() as its members, and returns that same object on every later call.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Top-level group that collects every operation group and standalone operation. Anything not
 * listed here is not a member of it.
 */
public final class x86 extends MetaGroup {

  /**
   * Stays null until the first get() call creates the group.
   */
  private static x86 instance = null;

  public static x86 get() {
    if (null == instance) instance = new x86();
    return instance;
  }

  /**
   * Private, so get() is the only way to obtain the group; each member's get() runs when this
   * constructor does.
   */
  private x86() {
    super(
        MetaGroup.Kind.OP,
        "x86",
        new MetaData[]
        {
          mov.get(), xchg.get(), add.get(), sub.get(), push.get(), pop.get(), mul.get(), imul.get(),
          div.get(), idiv.get(), pushA.get(), popA.get(), adc.get(), sbb.get(), inc.get(), dec.get(),
          test.get(), and.get(), xor.get(), or.get(), not.get(), neg.get(), cmp.get(),
          jmp.get(), jo.get(), jno.get(), jc.get(), jnc.get(), jz.get(), jnz.get(), js.get(),
          jns.get(), jp.get(), jpe.get(), jnp.get(), jpo.get(), ja.get(), jae.get(), jb.get(),
          jbe.get(), je.get(), jne.get(), jna.get(), jnae.get(), jnb.get(), jnbe.get(), jg.get(),
          jge.get(), jl.get(), jle.get(), jng.get(), jnge.get(), jnl.get(), jnle.get(), int_.get(),
          lea.get()
        });
  }
}
