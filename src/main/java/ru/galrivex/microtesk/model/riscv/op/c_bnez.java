/*
 * Models the 16-bit compressed branch that compares one register with register index 0 and
 * delegates to the full bne operation. Its structure matches the compressed beqz model: the same
 * operands, factories and offset handling, differing only in the leading opcode bits 111 and the
 * delegated operation. image places offset bits 7 to 0 around the register field. action
 * sign-extends the offset to 12 bits before building BRANCH_IMM.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.mode.C_BRANCH_OFFSET_M2;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_bnez extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_bnez", c_bnez.class, null);

      addArgument("rs1", CX.INFO);
      // The offset mode is shared with the compressed beqz, so both instructions accept the same
      // range of offsets.
      addArgument("offset", C_BRANCH_OFFSET_M2.INFO);
      // Shortcut under "#root" so the operands can also build the instruction wrapped in
      // instruction16.
      addShortcut(new Info_instruction16(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final CX rs1 = (CX) getArgument("rs1", args);
      final IsaPrimitive offset = (IsaPrimitive) getArgument("offset", args);
      return new c_bnez(rs1, offset);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_bnez", instruction16.class, null);

      addArgument("rs1", CX.INFO);
      addArgument("offset", C_BRANCH_OFFSET_M2.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final CX rs1 = (CX) getArgument("rs1", args);
      final IsaPrimitive offset = (IsaPrimitive) getArgument("offset", args);
      // Returns the instruction16 wrapper around a new c_bnez.
      return new instruction16(new c_bnez(rs1, offset));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final CX rs1;
  public final IsaPrimitive offset;

  public c_bnez(CX rs1, IsaPrimitive offset)
  {
    this.rs1 = rs1;
    this.offset = offset;

    // Records operands under the names used by both factories.
    addArgument("rs1", rs1);
    addArgument("offset", offset);
  }

  /**
   * Returns syntax of the instruction.
   * @return String containing instruction syntax
   */
  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    // Operands format themselves; the offset text comes from C_BRANCH_OFFSET_M2.
    return String.format("c.bnez %s, %s", rs1.text(vars), offset.text(vars));
  }

  /**
   * Returns binary image of the instruction.
   * @return String containing binary code
   */
  @Override
  public String image(final TemporaryVariables tempVars)
  {
    PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Sixteen characters: 111, then offset bit 7, bits 3 to 2, rs1's 3-character image, bits 6 to
    // 5, bits 1 to 0, bit 4, then 01. Changing any %Ns width without changing the field it holds
    // shifts every later bit.
    return String.format("111%1s%2s%3s%2s%2s%1s01",
        offset.access(pe, vars).bitField(7, 7).load().toString(),
        offset.access(pe, vars).bitField(3, 2).load().toString(),
        rs1.image(vars),
        offset.access(pe, vars).bitField(6, 5).load().toString(),
        offset.access(pe, vars).bitField(1, 0).load().toString(),
        offset.access(pe, vars).bitField(4, 4).load().toString());
  }

  /**
   * Executes actions described by ISA specification. 
   */
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The register value plus 8 after 5-bit zero extension is compared with index 0 (value 2
    // selects 10). The offset loaded through access(pe, vars) is sign-extended to 12 bits, so a
    // negative offset stays negative inside BRANCH_IMM.
    new bne(
        new X(new Immediate((Data.zeroExtend(Type.CARD(5), rs1.i.access().load()).add(Data.valueOf(Type.CARD(5), 8))))), 
        new X(new Immediate((Data.valueOf(Type.CARD(5), 0)))), 
        new BRANCH_IMM(new Immediate((Data.signExtend(Type.CARD(12), offset.access(pe, vars).load()))))
    ).execute(pe, vars);
  }

  /**
   * Implements the initialization code specified in the ISA specification.
   */
  @Override
  public void init(final TemporaryVariables tempVars)
  {
    // Only casts tempVars; nothing is initialised.
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  /** 
   * Implements the decode code specified in the ISA specification.
   */
  @Override
  public void decode(final TemporaryVariables tempVars)
  {
    // Decoding does no work beyond the cast.
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

}
