/*
 * Models the compressed floating-point load fld, with rd and rs1 limited to registers 8 to 15 and
 * an 8-bit byte offset that must be a multiple of 8. The Info classes create the op alone or
 * wrapped in instruction16. syntax, image and action first run init, which asserts those rules.
 * image then packs the offset bits and the low three bits of each register index into 16 bits.
 * action performs the load by building and executing a full fld with the rebuilt offset.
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

public final class c_fld extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_fld", c_fld.class, null);
      // Arguments info
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
      // The offset is 5+3 = 8 bits wide, so 256 bit patterns exist; init narrows the accepted ones
      // to multiples of 8, that is 0, 8, up to 248.
      addArgument("offset", Type.CARD(5+3));
      // Shortcuts
      addShortcut(new c_fld.Info_instruction16(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F rd = (F)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new c_fld(rd, rs1, offset);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_fld", instruction16.class, null);
      // Arguments info
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
      addArgument("offset", Type.CARD(5+3));
    }

    /**
     * Takes the same arguments as Info.create but returns the op inside instruction16; a
     * non-Immediate under "offset" makes the cast throw ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F rd = (F)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new instruction16(new c_fld(rd, rs1, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new c_fld.Info();

  /* Primitive fields. */
  public final F rd;
  public final X rs1;
  public final Immediate offset;

  /* Primitive constructor. */
  public c_fld(F rd, X rs1, Immediate offset)
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.offset = offset;
    // Arguments
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("offset", offset);
  }

  public void init(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;

    // Both register checks use bits 4..3 == 01 of the five-bit index, which keeps indices 8..15;
    // f9 (01001) passes, f2 (00010) fails.
    Execution.assertion(rd.i.access().bitField(4, 3).load().equals(
                Data.valueOf(Type.CARD(2), 1)),
              "C.FLD: Only registers f8-f15 are allowed!");
    Execution.assertion(rs1.i.access().bitField(4, 3).load().equals(
                Data.valueOf(Type.CARD(2), 1)),
              "C.FLD: Only registers x8-x15 are allowed!");
    // Bits 2..0 must be zero, so 168 (10101000) passes and 170 (10101010) fails. image and action
    // both drop these bits, so without this check they would vanish silently.
    Execution.assertion(offset.access().bitField(2, 0).load().equals(
                Data.valueOf(Type.CARD(3), 0)),
              "C.FLD: Offset must be a multiple of 8!");
  }

  public String syntax(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);
    // The offset is printed as a decimal byte offset, so 168 shows as 168, between rd's text and
    // rs1's text in parentheses.
    return String.format("c.fld %s, %d(%s)",
        rd.text(__vars),
        offset.access().load().bigIntegerValue(),
        rs1.text(__vars));
  }

  public String image(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);
    // The layout is 001, offset bits 5..3, rs1 low bits, offset bits 7..6, rd low bits, 00, giving
    // 3+3+3+2+3+2 = 16. For offset 168 the offset fields are 101 and 10.
    return String.format("001%s%s%s%s%s",
              offset.access().bitField(5, 3).load().toString(), // 3 imm[5:3]
              rs1.i.access().bitField(2, 0).load().toString(),  // 3 rs1'
              offset.access().bitField(7, 6).load().toString(), // 2 imm[7:6]
              rd.i.access().bitField(2, 0).load().toString(),   // 3 rd'
              "00");
  }

  /**
   * Execution is delegated to fld with the same registers. The offset rebuilt from bits 7..3 is at
   * most 31 << 3 = 248, well inside the 12-bit immediate.
   */
  public void action(ProcessingElement __pe, TemporaryVariables __tmps)
  {
    final PE __p = (PE)__pe;
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);

    // RV-ISA: c.fld rd', offset[7:3](rs1') => fld rd', {offset, 3'b0}(rs1')
    final IsaPrimitive __inst =
      new fld(rd, rs1,
              new Immediate(
                Data.zeroExtend(Type.CARD(12),
                    offset.access().bitField(7, 3).load())
                    .shiftLeft(Data.valueOf(Type.CARD(12), 3))));

    // Bits 7..3 are zero-extended to 12 bits and shifted left 3. Offset 168 gives 21 << 3 = 168;
    // init has already asserted that bits 2..0 are zero.
    __inst.execute(__p, __vars);
  }
}
