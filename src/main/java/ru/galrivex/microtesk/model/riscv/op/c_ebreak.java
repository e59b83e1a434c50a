package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

/**
 * Compressed breakpoint with no operands. Nothing is registered with addArgument, so both Info
 * factories ignore the argument map.
 */
public final class c_ebreak extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_ebreak", c_ebreak.class, null);

      // Allows building the op already wrapped in an instruction16.
      addShortcut(new Info_instruction16(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new c_ebreak();
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_ebreak", instruction16.class, null);

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new instruction16(new c_ebreak());
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();


  public c_ebreak()
  {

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
    return String.format("c.ebreak");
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

    // From bit 15: 1001, then two five-bit fields that must both be zero, then opcode 10. The zero
    // register fields separate this encoding from other compressed instructions that share 1001.
    // Each Data must print as five characters to keep the image sixteen bits.
    return String.format("1001%5s%5s10",
        Data.valueOf(Type.CARD(5), 0).toString(),
        Data.valueOf(Type.CARD(5), 0).toString());
  }

  /**
   * Executes actions described by ISA specification. 
   */
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The instruction has no action of its own.
  }

  /**
   * Implements the initialization code specified in the ISA specification.
   */
  @Override
  public void init(final TemporaryVariables tempVars)
  {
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
