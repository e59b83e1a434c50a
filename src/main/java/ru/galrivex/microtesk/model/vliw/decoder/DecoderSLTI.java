/*
 * Decodes a 32-bit image into an SLTI operation with two registers and an immediate, giving null
 * if the 6-bit opcode or a register read fails. After 001010 it reads rs and rt, 5 bits each
 * through DecoderR, which leaves 32 - 16 = 16 bits for the TypeDefs.SHORT immediate.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.SLTI;

public final class DecoderSLTI extends DecoderItem
{
  private static DecoderSLTI instance = null;

  public static DecoderSLTI get()
  {
    if(null == instance) instance = new DecoderSLTI();
    return instance;
  }

  /**
   * Only the top 6 mask bits are set, because no fixed field follows the immediate.
   */
  private DecoderSLTI() { super(32, true, "00101000000000000000000000000000", "11111100000000000000000000000000"); }
  
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img)) return null;
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    R    rt=null, rs=null;
    Immediate imm=null;

    if(!matchNextOpc(image, BitVector.valueOf("001010", 2, 6))) return null;
    rs = (R)readNextPrimitive(image, DecoderR.get()); if(null == rs) return null;
    rt = (R)readNextPrimitive(image, DecoderR.get()); if(null == rt) return null;
    imm=readNextImmediate(image, TypeDefs.SHORT);

    // The fields are read as rs, rt, but SLTI takes rt first.
    return newResult(new SLTI(rt, rs, imm));
  }
}
