/*
 * Wraps one 32-bit unsigned immediate argument, imm, as a MODE primitive whose location is that
 * immediate itself. The Info descriptor declares the argument, and create fetches it from the
 * argument map by name. init copies imm into the shared jump_imm32 temporary. syntax and image
 * both call init before formatting, so rendering the operand also leaves jump_imm32 set.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

public final class PSEUDO_IMM extends IsaPrimitive
{
  public final static String NAME = "PSEUDO_IMM"; 

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.MODE, "PSEUDO_IMM", PSEUDO_IMM.class, Type.CARD(32));
      // The name "imm" must match the lookup in create and the name the constructor registers, or
      // the argument will not be found.
      addArgument("imm",Type.CARD(32));
    }

    @Override 
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) 
    {
      final Immediate imm = getArgument("imm",args);
      return new PSEUDO_IMM(imm);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate imm;
  public PSEUDO_IMM(final Immediate imm)
  {
    this.imm = imm;
    // Registers the argument with the base class under the same name the descriptor declares.
    addArgument("imm",imm);
  }
  @Override public void init(final TemporaryVariables tempVars) 
  {
    final TempVars vars = (TempVars)tempVars;  
    vars.jump_imm32.access().store(imm.access().load());
  }

  @Override public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // Prints uppercase hex with a 0x prefix, so a loaded value of 255 becomes "0xFF".
    return String.format("0x%X", imm.access().load().bigIntegerValue(false));
  }

  @Override public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("%s", imm.access().load().toString());
  }

  @Override public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Returns the immediate's own location, so access needs neither init nor any
    // processing-element state.
    return annotate(imm.access(), vars);
  }
}
