/*
 * Models the compressed RISC-V branch-if-zero as a simulator primitive. The nested Info classes
 * describe its two arguments and build an instance from a map of argument primitives, either alone
 * or wrapped in instruction16. syntax, image and action each call init first. init checks that rs1
 * is one of x8 to x15 and initialises the offset operand so that the temporary c_jump_imm8 holds
 * its bits. image then packs those bits with the register's low three bits, and action runs an
 * equivalent beq against register 0.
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
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_IMM;
import ru.galrivex.microtesk.model.riscv.mode.C_BRANCH_OFFSET_M2;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_beqz extends IsaPrimitive
{
  /**
   * Describes the op for the model: its argument names with their kinds, plus a shortcut
   * registered under "#root" whose descriptor builds the same op wrapped in instruction16.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_beqz", c_beqz.class, null);
      // Arguments info
      addArgument("rs1", X.INFO);
      addArgument("offset", C_BRANCH_OFFSET_M2.INFO);
      // Shortcuts
      addShortcut(new c_beqz.Info_instruction16(), "#root");
    }

    /**
     * Arguments are looked up by the names registered in the constructor above. The cast to X
     * throws ClassCastException if the map holds another kind of primitive under "rs1".
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rs1 = (X)getArgument("rs1", args);
      final IsaPrimitive offset = getArgument("offset", args);
      return new c_beqz(rs1, offset);
    }
  }

  /**
   * Has the same argument list as Info but declares instruction16 as the produced class and wraps
   * the new op in it, so the two argument lists must be kept in step.
   */
  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_beqz", instruction16.class, null);
      // Arguments info
      addArgument("rs1", X.INFO);
      addArgument("offset", C_BRANCH_OFFSET_M2.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rs1 = (X)getArgument("rs1", args);
      final IsaPrimitive offset = getArgument("offset", args);
      return new instruction16(new c_beqz(rs1, offset));
    }
  }

  /**
   * Building this descriptor also builds the instruction16 shortcut descriptor.
   */
  public static final IsaPrimitiveInfoAnd INFO = new c_beqz.Info();

  /* Primitive fields. */
  public final X rs1;
  public final IsaPrimitive offset;

  /* Primitive constructor. */
  public c_beqz(X rs1, IsaPrimitive offset)
  {
    // The fields serve the methods below, and addArgument registers the same objects under the
    // names Info uses.
    this.rs1 = rs1;
    this.offset = offset;
    // Arguments
    addArgument("rs1", rs1);
    addArgument("offset", offset);
  }

  public void init(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;

    // The register index has five bits, and bits 4..3 equal to 01 select indices 8 through 15, the
    // only registers the three-bit encoding field can name. For x10 (01010) the check passes; for
    // x5 (00101) it fails.
    Execution.assertion(rs1.i.access().bitField(4, 3).load().equals(
                  Data.valueOf(Type.CARD(2), 1)),
              "C.BEQZ: 16-bit opcode: only registers x8-x15 are allowed!");
    // Fills c_jump_imm8, which image reads, from the offset.
    offset.init(__vars);
  }

  public String syntax(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);
    return String.format("c.beqz %s, %s",
        rs1.text(__vars),
        offset.text(__vars));
  }

  public String image(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);
    // Builds sixteen characters: 110, imm8 bit 7, bits 3..2, the low three bits of rs1 (010 for
    // x10), imm8 bits 6..5, bits 1..0, bit 4, then 01, so 3+1+2+3+2+2+1+2 = 16. The imm8 fields
    // are only meaningful because init ran just above.
    return String.format("110%1s%2s%3s%2s%2s%1s01",
              __vars.c_jump_imm8.access().bitField(7, 7).load().toString(),
              __vars.c_jump_imm8.access().bitField(3, 2).load().toString(),
              (rs1.i.access().bitField(2, 0).load()).toString(),
              __vars.c_jump_imm8.access().bitField(6, 5).load().toString(),
              __vars.c_jump_imm8.access().bitField(1, 0).load().toString(),
              __vars.c_jump_imm8.access().bitField(4, 4).load().toString());
  }

  public void action(ProcessingElement __pe, TemporaryVariables __tmps)
  {
    final PE __p = (PE)__pe;
    final TempVars __vars = (TempVars)__tmps;
    // Running init here means the register check also guards execution, not only text and
    // encoding.
    init(__vars);

    // RV-ISA: c.beqz rs1', offset => beq rs1', zero, offset
    final IsaPrimitive __inst =
      new beq(rs1,
              new X(new Immediate(
                      Data.valueOf(Type.CARD(5),0))),
              new BRANCH_IMM(
                new Immediate(
                  /* sign extend */
                 Data.signExtend(Type.CARD(12),
                                 offset.access(__p,__vars).load()))
              )
            );

    // The same processing element and temporaries are passed on, so the beq's branch acts on this
    // model's state.
    __inst.execute(__p, __vars);
  }
}
