/*
 * Models the compressed RISC-V branch-if-not-zero as a simulator primitive. The Info classes
 * register its arguments and create it from an argument map, either plain or wrapped in
 * instruction16. syntax, image and action all start with init. init asserts that rs1 lies in x8 to
 * x15 and initialises the offset so that c_jump_imm8 is filled. image packs c_jump_imm8 and the
 * register's low bits behind opcode bits 111, and action builds and executes a bne that compares
 * rs1 with register 0.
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

public final class c_bnez extends IsaPrimitive
{
  /**
   * Gives the argument names and kinds used to build this op, and attaches under "#root" a second
   * descriptor that yields the op inside instruction16.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_bnez", c_bnez.class, null);
      // Arguments info
      addArgument("rs1", X.INFO);
      addArgument("offset", C_BRANCH_OFFSET_M2.INFO);
      // Shortcuts
      addShortcut(new c_bnez.Info_instruction16(), "#root");
    }

    /**
     * The argument names must match those added in the constructor above. A primitive of the wrong
     * kind under "rs1" makes the cast throw ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rs1 = (X)getArgument("rs1", args);
      final IsaPrimitive offset = getArgument("offset", args);
      return new c_bnez(rs1, offset);
    }
  }

  /**
   * Mirrors Info's arguments but produces instruction16 around a new c_bnez, so any change to the
   * argument list has to be made in both descriptors.
   */
  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_bnez", instruction16.class, null);
      // Arguments info
      addArgument("rs1", X.INFO);
      addArgument("offset", C_BRANCH_OFFSET_M2.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rs1 = (X)getArgument("rs1", args);
      final IsaPrimitive offset = getArgument("offset", args);
      return new instruction16(new c_bnez(rs1, offset));
    }
  }

  /**
   * Creating this shared descriptor also creates its instruction16 shortcut descriptor.
   */
  public static final IsaPrimitiveInfoAnd INFO = new c_bnez.Info();

  /* Primitive fields. */
  public final X rs1;
  public final IsaPrimitive offset;

  /* Primitive constructor. */
  public c_bnez(X rs1, IsaPrimitive offset)
  {
    // The operands are kept for the methods below and registered under the names that Info
    // declares.
    this.rs1 = rs1;
    this.offset = offset;
    // Arguments
    addArgument("rs1", rs1);
    addArgument("offset", offset);
  }

  public void init(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;

    // Bits 4..3 of the five-bit register index must be 01, which leaves only indices 8..15, since
    // the encoding holds just the low three bits. x12 (01100) passes, x3 (00011) fails.
    Execution.assertion(rs1.i.access().bitField(4, 3).load().equals(
                  Data.valueOf(Type.CARD(2), 1)),
              "C.BNEZ: 16-bit opcode: only registers x8-x15 are allowed!");
    // Fills c_jump_imm8, which image reads, from the offset.
    offset.init(__vars);
  }

  public String syntax(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);

    return String.format("c.bnez %s, %s",
        rs1.text(__vars),
        offset.text(__vars));
  }

  public String image(TemporaryVariables __tmps)
  {
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);
    // Builds 111, imm8[7], imm8[3:2], rs1 bits 2..0, imm8[6:5], imm8[1:0], imm8[4], then 01:
    // 3+1+2+3+2+2+1+2 = 16 characters. For x12 the register field is 100. Calling init first is
    // what fills c_jump_imm8.
    return String.format("111%1s%2s%3s%2s%2s%1s01",
              __vars.c_jump_imm8.access().bitField(7, 7).load().toString(),
              __vars.c_jump_imm8.access().bitField(3, 2).load().toString(),
              (rs1.i.access().bitField(2, 0).load()).toString(),
              __vars.c_jump_imm8.access().bitField(6, 5).load().toString(),
              __vars.c_jump_imm8.access().bitField(1, 0).load().toString(),
              __vars.c_jump_imm8.access().bitField(4, 4).load().toString());
  }

  /**
   * A branch on rs1 != 0 is expressed as bne with register index 0 as the second source, and the
   * offset is sign-extended to 12 bits for BRANCH_IMM.
   */
  public void action(ProcessingElement __pe, TemporaryVariables __tmps)
  {
    final PE __p = (PE)__pe;
    final TempVars __vars = (TempVars)__tmps;
    init(__vars);

    // RV-ISA: c.bnez rs1', offset => bne rs1', zero, offset
    final IsaPrimitive __inst =
      new bne(rs1,
              new X(new Immediate(
                      Data.valueOf(Type.CARD(5),0))),
              new BRANCH_IMM(
                new Immediate(
                  /* sign extend */
                 Data.signExtend(Type.CARD(12),
                                 offset.access(__p,__vars).load()))
              )
            );

    // Executing with this op's processing element and temporaries lets the branch update this
    // model's state.
    __inst.execute(__p, __vars);
  }
}
