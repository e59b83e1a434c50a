/*
 * Models the 16-bit compressed AND instruction. Info and Info_instruction16 build it from the
 * named operands rd and rs2, and the second of them wraps the result in instruction16. syntax and
 * image render it as assembly text and as a 16-character bit string. action adds 8 to each operand
 * value and runs the full and operation, with rd used as both destination and first source. init
 * and decode do nothing beyond casting tempVars.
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

public final class c_and extends IsaPrimitive
{
  /**
   * Factory metadata for the bare instruction: the operand names and order registered here must
   * match the names create reads back and the names the constructor records.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_and", c_and.class, null);

      addArgument("rd", CX.INFO);
      addArgument("rs2", CX.INFO);
      // Registers Info_instruction16 under "#root", so the same two operands can also produce the
      // instruction already wrapped in instruction16.
      addShortcut(new Info_instruction16(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final CX rd = (CX) getArgument("rd", args);
      final CX rs2 = (CX) getArgument("rs2", args);
      return new c_and(rd, rs2);
    }
  }

  /**
   * Second factory with the same operands; its create returns the instruction16 wrapper rather
   * than the c_and itself.
   */
  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_and", instruction16.class, null);

      addArgument("rd", CX.INFO);
      addArgument("rs2", CX.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final CX rd = (CX) getArgument("rd", args);
      final CX rs2 = (CX) getArgument("rs2", args);
      return new instruction16(new c_and(rd, rs2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final CX rd;
  public final CX rs2;

  public c_and(CX rd, CX rs2)
  {
    this.rd = rd;
    this.rs2 = rs2;

    // Records the operands on the base class under the same names Info uses, so lookups by name
    // agree with the factory.
    addArgument("rd", rd);
    addArgument("rs2", rs2);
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
    return String.format("c.and %s, %s", rd.text(vars), rs2.text(vars));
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

    // Builds 16 characters: 100011, then rd's image, then 11, then rs2's image, then 01. Each %3s
    // expects a 3-character image; a shorter one would be padded with spaces and break the bit
    // string.
    return String.format("100011%3s11%3s01",
        rd.image(vars),
        rs2.image(vars));
  }

  /**
   * Executes actions described by ISA specification. 
   */
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Each operand value is zero-extended to 5 bits and 8 is added, so a field value of 3 selects
    // index 11 and values 0 to 7 map to 8 to 15. rd appears twice, as destination and first
    // source, and a new and instance is built and executed on every call.
    new and(
        new X(new Immediate((Data.zeroExtend(Type.CARD(5), rd.i.access().load()).add(Data.valueOf(Type.CARD(5), 8))))),
        new X(new Immediate((Data.zeroExtend(Type.CARD(5), rd.i.access().load()).add(Data.valueOf(Type.CARD(5), 8))))), 
        new X(new Immediate((Data.zeroExtend(Type.CARD(5), rs2.i.access().load()).add(Data.valueOf(Type.CARD(5), 8)))))
    ).execute(pe, vars);
  }

  /**
   * Implements the initialization code specified in the ISA specification.
   */
  @Override
  public void init(final TemporaryVariables tempVars)
  {
    // The cast is the only effect; a non-null object of another type throws ClassCastException.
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
