/*
 * Decodes a 64-bit image into a LOAD_IMM mode holding one immediate. Null pattern and mask are
 * passed to the superclass, so no fixed bits are declared.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.LOAD_IMM;

public final class DecoderLOAD_IMM extends DecoderItem
{
  private static DecoderLOAD_IMM instance  = null;

  public static DecoderLOAD_IMM get()
  {
    if (null == instance)
      instance = new DecoderLOAD_IMM();
    return instance;
  }

  private DecoderLOAD_IMM()
  {
    super(64,true,
      null,
      null);
  }

  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;
    resetPosition();
    final TempVars vars =
      TempVars.newFactory().create();
    Immediate imm = null;
    // No constant fields are checked here. The whole result comes from a single TypeDefs.DWORD
    // immediate read from the rewound position.
    imm = readNextImmediate(image,TypeDefs.DWORD);
    return newResult(new LOAD_IMM(imm));
  }
}
