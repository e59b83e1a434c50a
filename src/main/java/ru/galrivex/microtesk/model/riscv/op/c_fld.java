/*
 * Models the 16-bit compressed load of a double-precision floating-point value: rd is passed to F,
 * the base register is rs1, and the offset is an unsigned 8-bit immediate. Factories build it bare
 * or wrapped in instruction16. syntax prints the offset in decimal before the base register. image
 * encodes only offset bits 7 to 3. action rebuilds the offset from those same bits shifted left by
 * 3 and runs the full fld operation, with both register values offset by 8.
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
import ru.galrivex.microtesk.model.riscv.mode.CF;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_fld extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_fld", c_fld.class, null);

      addArgument("rd", CF.INFO);
      addArgument("rs1", CX.INFO);
      // The offset is declared as an 8-bit CARD, so it is unsigned and ranges from 0 to 255.
      addArgument("offset", Type.CARD(8));
      // Shortcut under "#root" to the factory that wraps the instruction in instruction16.
      addShortcut(new Info_instruction16(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final CF rd = (CF) getArgument("rd", args);
      final CX rs1 = (CX) getArgument("rs1", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      return new c_fld(rd, rs1, offset);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_fld", instruction16.class, null);

      addArgument("rd", CF.INFO);
      addArgument("rs1", CX.INFO);
      addArgument("offset", Type.CARD(8));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final CF rd = (CF) getArgument("rd", args);
      final CX rs1 = (CX) getArgument("rs1", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      // The same three named arguments are read; the result is the instruction16 wrapper.
      return new instruction16(new c_fld(rd, rs1, offset));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final CF rd;
  public final CX rs1;
  public final Immediate offset;

  public c_fld(CF rd, CX rs1, Immediate offset)
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.offset = offset;

    // Names must match the Info classes so lookups by key agree.
    addArgument("rd", rd);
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
    // The full 8-bit offset is printed, including bits 2 to 0, which image and action do not use.
    return String.format("c.fld %s, %d(%s)", rd.text(vars), offset.access().load().bigIntegerValue(), rs1.text(vars));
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

    // Sixteen characters: 001, then offset bits 5 to 3, rs1's image, offset bits 7 to 6, rd's
    // image, then 00. Offset bits 2 to 0 have no place in the encoding.
    return String.format("001%3s%3s%2s%3s00",
        offset.access().bitField(5, 3).load().toString(),
        rs1.image(vars),
        offset.access().bitField(7, 6).load().toString(),
        rd.image(vars));
  }

  /**
   * Executes actions described by ISA specification. 
   */
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Both register values are zero-extended to 5 bits plus 8. The offset keeps only bits 7 to 3
    // and is shifted left by 3, so 200 (11001000) stays 200 while 13 becomes 8, because the low
    // three bits are dropped.
    new fld(
        new F(new Immediate((Data.zeroExtend(Type.CARD(5), rd.i.access().load()).add(Data.valueOf(Type.CARD(5), 8))))),
        new X(new Immediate((Data.zeroExtend(Type.CARD(5), rs1.i.access().load()).add(Data.valueOf(Type.CARD(5), 8))))), 
        new Immediate((Data.zeroExtend(Type.CARD(12), offset.access().bitField(7, 3).load())).shiftLeft(Data.valueOf(Type.CARD(12), 3)))
    ).execute(pe, vars);
  }

  /**
   * Implements the initialization code specified in the ISA specification.
   */
  @Override
  public void init(final TemporaryVariables tempVars)
  {
    // The cast is the method's only effect.
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  /** 
   * Implements the decode code specified in the ISA specification.
   */
  @Override
  public void decode(final TemporaryVariables tempVars)
  {
    // No decode work is performed besides casting tempVars.
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

}
