/*
 * Decoder group for 16-bit commands, used by DecoderInstruction. Its constructor adds the five
 * command decoders nop, ml, mh, ld and st, each obtained through its own get.
 */
package ru.galrivex.microtesk.model.vmem.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderCommand extends DecoderGroup 
{
  private static DecoderCommand instance = null;
  public static DecoderCommand get()
  {
    if (null == instance)
      instance = new DecoderCommand();
    return instance;
  }

  private DecoderCommand()
  {
    super(16, true, null);
    add(DecoderNop.get());
    add(DecoderMl.get());
    add(DecoderMh.get());
    add(DecoderLd.get());
    add(DecoderSt.get());
  }
}
