/*
 * Models the compressed single-precision floating-point load flw, with rd and rs1 limited to
 * registers 8 to 15 and a 5-bit offset that counts 4-byte words, not bytes. The Info classes
 * create the op plain or wrapped in instruction16. syntax, image and action call init, which
 * checks only the register ranges. image scatters the offset bits to their positions in the 16-bit
 * encoding. action scales the offset by 4 and delegates to flw.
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

public final class c_flw extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_flw", c_flw.class, null);
      // Arguments info
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
      // The field holds 0..31 words; action shifts it left 2, giving byte offsets 0 to 124.
      addArgument("offset", Type.CARD(5));
      // Shortcuts
      addShortcut(new c_flw.Info_instruction16(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F rd = (F)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new c_flw(rd, rs1, offset);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_flw", instruction16.class, null);
      // Arguments info
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
      addArgument("offset", Type.CARD(5));
    }

    /**
     * Same argument lookup as Info.create; the result is wrapped in instruction16.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F rd = (F)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new instruction16(new c_flw(rd, rs1, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new c_flw.Info();

  /* Primitive fields. */
  public final F rd;
  public final X rs1;
  public final Immediate offset;

  /* Primitive constructor. */
  public c_flw(F rd, X rs1, Immediate offset)
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.offset = offset;
    // Arguments
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("offset", offset);
  }

  /**
   * No alignment check is needed, because the two low zero bits are added by the shift in action
   * rather than stored in the field.
   */
  public void init(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;

    // Both registers must have index bits 4..3 == 01, which leaves indices 8..15: f15 (01111)
    // passes, f16 (10000) fails.
    Execution.assertion(rd.i.access().bitField(4, 3).load().equals(
                Data.valueOf(Type.CARD(2), 1)),
              "C.FLW: Only registers f8-f15 are allowed!");
    Execution.assertion(rs1.i.access().bitField(4, 3).load().equals(
                Data.valueOf(Type.CARD(2), 1)),
              "C.FLW: Only registers x8-x15 are allowed!");
  }

  public String syntax(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);
    // The printed number is the stored field, not the byte offset: a field of 5 prints as 5, while
    // action reads rs1 + 20.
    return String.format("c.flw %s, %d(%s)",
        rd.text(__vars),
        offset.access().load().bigIntegerValue(),
        rs1.text(__vars));
  }

  public String image(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);
    // Field bit k stands for immediate bit k+2, hence the labels: field bits 3..1 are imm[5:3],
    // bit 0 is imm[2] and bit 4 is imm[6]. The layout 3+3+3+1+1+3+2 gives 16. A field of 5 (00101)
    // gives 010, then 1, then 0.
    return String.format("011%s%s%s%s%s00",
              offset.access().bitField(3, 1).load().toString(), // 3 imm[5:3]
              rs1.i.access().bitField(2, 0).load().toString(),  // 3 rs1'
              offset.access().bitField(0, 0).load().toString(), // 1 imm[2]
              offset.access().bitField(4, 4).load().toString(), // 1 imm[6]
              rd.i.access().bitField(2, 0).load().toString());  // 3
  }

  /**
   * The whole 5-bit field is zero-extended to 12 bits and shifted left 2: 31 becomes 124 and 5
   * becomes 20.
   */
  public void action(ProcessingElement __pe, TemporaryVariables __tmps)
  {
    final PE __p = (PE)__pe;
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);

    // RV-ISA: c.flw rd', offset[6:2](rs1') => flw rd', {offset, 2'b0}(rs1')
    final IsaPrimitive __inst =
      new flw(rd, rs1,
              new Immediate(
                Data.zeroExtend(Type.CARD(12),
                    offset.access().load())
                    .shiftLeft(Data.valueOf(Type.CARD(12), 2))));

    // flw carries out the access with this op's processing element and temporaries.
    __inst.execute(__p, __vars);
  }
}
