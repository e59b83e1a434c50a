/*
 * Builds one lazily created, shared 32-bit decoder group that holds the conditional-branch,
 * immediate unconditional-branch and register unconditional-branch decoders.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderArmV8Bpu extends DecoderGroup
{
  private static DecoderArmV8Bpu instance = null;

  public static DecoderArmV8Bpu get()
  {
    // The first call creates the group, and every later call returns that same object.
    if(null == instance)
      instance = new DecoderArmV8Bpu();
    return instance;
  }

  private DecoderArmV8Bpu()
  {
    super(32,true,null);
    add(DecoderCondBranch.get());
    add(DecoderUncondBranchImm.get());
    add(DecoderUncondBranchReg.get());
  }
}
