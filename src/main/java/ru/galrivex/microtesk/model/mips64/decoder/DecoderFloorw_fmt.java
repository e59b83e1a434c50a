/*
 * Decodes the 32-bit floorw_fmt instruction, made of opcode 010001, a format field read through
 * DecoderFMT_FORMAT, a 5-bit zero field, the fs and fd register fields and function code 001111.
 * Each field is consumed in order from the reset position, and the first failed match or null read
 * makes decode return null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.floorw_fmt;

public final class DecoderFloorw_fmt extends DecoderItem
{
  private static DecoderFloorw_fmt instance = null;
  
  public static DecoderFloorw_fmt get()
  {
    if (null == instance)
      instance = new DecoderFloorw_fmt();
    return instance;
  }

  private DecoderFloorw_fmt()
  {
    // Mask bits are set over the opcode, the zero field and the function code, and clear over the
    // format and two register fields: 6+5+5+5+5+6 = 32.
    super(32, true, "01000100000000000000000000001111", "11111100000111110000000000111111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!this.isOpcMatch(image))
    {
      return null;
    }
    resetPosition();
    TempVars vars__ = TempVars.newFactory().create();
    IsaPrimitive op_fmt = null;
    FR fd = null;
    FR fs = null;
    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6)))
      return null;
    op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
      return null;
    // fs is read before fd, matching the encoding order, while floorw_fmt receives them as fd, fs.
    fs = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fs)
      return null;
    fd = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fd)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("001111", 2, 6)))
      return null;
    return newResult(new floorw_fmt(op_fmt, fd, fs));
  }
}
