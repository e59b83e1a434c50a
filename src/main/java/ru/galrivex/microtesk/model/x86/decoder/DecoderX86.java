/*
 * Builds the top-level x86 decoder as one group of per-instruction decoders: mov, xchg,
 * arithmetic, stack, logic, compare, conditional and unconditional jumps, int and lea. Each added
 * entry comes from its own get(), and groups such as DecoderTest and DecoderXchg call get() on
 * their items in their constructors. So the first DecoderX86.get() builds the whole tree of
 * decoder singletons it reaches.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderX86 extends DecoderGroup
{
  private static DecoderX86 instance = null;
  
  public static DecoderX86 get()
  {
    if (null == instance)
      instance = new DecoderX86();
    return instance;
  }

  private DecoderX86()
  {
    // DecoderTest and DecoderXor pass the same 57, false, null arguments to their DecoderGroup.
    super(57, false, null);
    // Entries are added in this order. Several jump decoders with different names, such as Jc and
    // Jb or Jz and Je, are each added as separate entries.
    add(DecoderMov.get());
    add(DecoderXchg.get());
    add(DecoderAdd.get());
    add(DecoderSub.get());
    add(DecoderPush.get());
    add(DecoderPop.get());
    add(DecoderMul.get());
    add(DecoderImul.get());
    add(DecoderDiv.get());
    add(DecoderIdiv.get());
    add(DecoderPushA.get());
    add(DecoderPopA.get());
    add(DecoderAdc.get());
    add(DecoderSbb.get());
    add(DecoderInc.get());
    add(DecoderDec.get());
    add(DecoderTest.get());
    add(DecoderAnd.get());
    add(DecoderXor.get());
    add(DecoderOr.get());
    add(DecoderNot.get());
    add(DecoderNeg.get());
    add(DecoderCmp.get());
    add(DecoderJmp.get());
    add(DecoderJo.get());
    add(DecoderJno.get());
    add(DecoderJc.get());
    add(DecoderJnc.get());
    add(DecoderJz.get());
    add(DecoderJnz.get());
    add(DecoderJs.get());
    add(DecoderJns.get());
    add(DecoderJp.get());
    add(DecoderJpe.get());
    add(DecoderJnp.get());
    add(DecoderJpo.get());
    add(DecoderJa.get());
    add(DecoderJae.get());
    add(DecoderJb.get());
    add(DecoderJbe.get());
    add(DecoderJe.get());
    add(DecoderJne.get());
    add(DecoderJna.get());
    add(DecoderJnae.get());
    add(DecoderJnb.get());
    add(DecoderJnbe.get());
    add(DecoderJg.get());
    add(DecoderJge.get());
    add(DecoderJl.get());
    add(DecoderJle.get());
    add(DecoderJng.get());
    add(DecoderJnge.get());
    add(DecoderJnl.get());
    add(DecoderJnle.get());
    add(DecoderInt_.get());
    add(DecoderLea.get());
  }
}
