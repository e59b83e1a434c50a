/*
 * Models the compressed floating-point load fld based on the stack pointer, register index 2, with
 * a 9-bit byte offset that must be a multiple of 8. rd is not range-checked and is encoded through
 * its own 5-bit image. The Info classes build the op alone or inside instruction16. syntax, image
 * and action call init, which checks only the offset alignment. action then runs fld on sp with
 * the offset rebuilt from bits 8..3.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_fldsp extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_fldsp", c_fldsp.class, null);
      // Arguments info
      addArgument("rd", F.INFO);
      // The offset is 6+3 = 9 bits wide, so byte offsets 0 to 511 fit, and the alignment rule
      // leaves 0, 8, up to 504.
      addArgument("offset", Type.CARD(6+3));
      // Shortcuts
      addShortcut(new c_fldsp.Info_instruction16(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F rd = (F)getArgument("rd", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new c_fldsp(rd, offset);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_fldsp", instruction16.class, null);
      // Arguments info
      addArgument("rd", F.INFO);
      addArgument("offset", Type.CARD(6+3));
    }

    /**
     * Same lookup as Info.create, but the new op is wrapped in instruction16.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F rd = (F)getArgument("rd", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new instruction16(new c_fldsp(rd, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new c_fldsp.Info();

  /* Primitive fields. */
  public final F rd;
  public final Immediate offset;

  /* Primitive constructor. */
  public c_fldsp(F rd, Immediate offset)
  {
    this.rd = rd;
    this.offset = offset;
    // Arguments
    addArgument("rd", rd);
    addArgument("offset", offset);
  }

  public void init(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;

    // Only alignment is asserted: 40 (000101000) passes and 44 (000101100) fails. There is no
    // register check, because the encoding carries rd in full.
    Execution.assertion(offset.access().bitField(2, 0).load().equals(
                Data.valueOf(Type.CARD(3), 0)),
              "C.FLDSP: offset<2..0> != 0");
  }

  public String syntax(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);
    // The base register is rendered by building X with index 2, the same register action uses, so
    // the text and the executed access name one base.
    return String.format("c.fldsp %s, %d(%s)",
        rd.text(__vars),
        offset.access().load().bigIntegerValue(),
        new X(new Immediate(Data.valueOf(Type.CARD(5), 2))).text(__vars));
  }

  public String image(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);
    // The layout is 001, offset bit 5, rd's 5-character image, offset bits 4..3, offset bits 8..6,
    // 10, giving 3+1+5+2+3+2 = 16. For offset 40 the offset fields are 1, 01 and 000.
    return String.format("001%1s%5s%2s%3s10",
              offset.access().bitField(5, 5).load().toString(), // 1 imm[5]
              rd.image(__vars),                                 // 5 rd
              offset.access().bitField(4, 3).load().toString(), // 2
              offset.access().bitField(8, 6).load().toString());// 3
  }

  /**
   * Bits 8..3 are zero-extended to 12 bits and shifted left 3; 504 gives 111111 = 63, and 63 << 3
   * = 504. init's alignment check means no set bits are lost.
   */
  public void action(ProcessingElement __pe, TemporaryVariables __tmps)
  {
    final PE __p = (PE)__pe;
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);

    // RV-ISA: c.fldsp rd, offset[8:3](sp) => fld rd, {offset, 3'b0}(sp)
    final IsaPrimitive __inst =
      new fld(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 2))),
              new Immediate(
                Data.zeroExtend(Type.CARD(12),
                    offset.access().bitField(8, 3).load())
                    .shiftLeft(Data.valueOf(Type.CARD(12), 3))));

    __inst.execute(__p, __vars);
  }
}
