/*
 * Gathers seven system-space decoders into one lazily created, shared 32-bit group: exception
 * generation and return, debug state, system registers, system instructions, hints and barriers.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderArmV8System extends DecoderGroup
{
  private static DecoderArmV8System instance = null;

  public static DecoderArmV8System get()
  {
    if(null == instance)
      instance = new DecoderArmV8System();
    return instance;
  }

  private DecoderArmV8System()
  {
    super(32,true,null);
    add(DecoderExceptionGeneration.get());
    add(DecoderExceptionReturnOp.get());
    add(DecoderDebugState.get());
    add(DecoderSystemRegInstructions.get());
    add(DecoderSystemInstructions.get());
    add(DecoderHintInstructions.get());
    // DecoderBarriersAndCLREX is itself a group, so this group nests another group as a child.
    add(DecoderBarriersAndCLREX.get());
  }
}
