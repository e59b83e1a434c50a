/*
 * Models the 16-bit compressed AND-immediate instruction on the register named by rd and a 6-bit
 * immediate. Two factories build it from the operands rd and imm, either bare or wrapped in
 * instruction16. syntax prints the immediate in decimal. image splits the immediate around the
 * register field. action sign-extends the immediate to 12 bits and hands it, with the register
 * index offset by 8, to the full andi operation.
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
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_andi extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_andi", c_andi.class, null);

      addArgument("rd", CX.INFO);
      // The immediate is declared as a 6-bit INT, so image has exactly bits 5 to 0 to place.
      addArgument("imm", Type.INT(6));
      // Shortcut under "#root" to the factory that returns the instruction already wrapped in
      // instruction16.
      addShortcut(new Info_instruction16(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final CX rd = (CX) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new c_andi(rd, imm);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_andi", instruction16.class, null);

      addArgument("rd", CX.INFO);
      addArgument("imm", Type.INT(6));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final CX rd = (CX) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      // The wrapper is returned instead of the bare c_andi; both factories read the same two named
      // arguments.
      return new instruction16(new c_andi(rd, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final CX rd;
  public final Immediate imm;

  public c_andi(CX rd, Immediate imm)
  {
    this.rd = rd;
    this.imm = imm;

    // Operand names match those in both Info classes, so the base class can look the operands up
    // by the same keys.
    addArgument("rd", rd);
    addArgument("imm", imm);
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
    // The immediate is printed through bigIntegerValue with %d, so the text shows a number, not
    // the bit pattern image uses.
    return String.format("c.andi %s, %d", rd.text(vars), imm.access().load().bigIntegerValue());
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

    // Sixteen characters: 100, then immediate bit 5, then 10, then rd's 3-character image, then
    // immediate bits 4 to 0, then 01. The immediate is split, so bit 5 sits apart from the low
    // five bits.
    return String.format("100%1s10%3s%5s01",
        imm.access().bitField(5, 5).load().toString(),
        rd.image(vars),
        imm.access().bitField(4, 0).load().toString());
  }

  /**
   * Executes actions described by ISA specification. 
   */
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The register value is zero-extended to 5 bits plus 8 (for example 0 becomes 8), and rd
    // serves as both destination and source. The 6-bit immediate is sign-extended to 12 bits, so
    // 111111 becomes twelve ones while 011111 stays 31.
    new andi(
        new X(new Immediate((Data.zeroExtend(Type.CARD(5), rd.i.access().load()).add(Data.valueOf(Type.CARD(5), 8))))),
        new X(new Immediate((Data.zeroExtend(Type.CARD(5), rd.i.access().load()).add(Data.valueOf(Type.CARD(5), 8))))), 
        new Immediate((Data.signExtend(Type.CARD(12), imm.access().load())))
    ).execute(pe, vars);
  }

  /**
   * Implements the initialization code specified in the ISA specification.
   */
  @Override
  public void init(final TemporaryVariables tempVars)
  {
    // Only casts tempVars; the method has no other effect.
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  /** 
   * Implements the decode code specified in the ISA specification.
   */
  @Override
  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

}
