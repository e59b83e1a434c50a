/*
 * Models nop, an operation with no operands whose encoding is borrowed from addi while its
 * execution changes nothing. Info and its "#root" shortcut Info_instruction take no arguments and
 * ignore the map passed to create.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

// Type: op
public final class nop extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "nop", nop.class, null);
 
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new nop();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "nop", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new instruction(new nop());
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // The text has no operands, so the temporaries are not consulted.
    return String.format("nop");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // Both register operands are X with 5-bit index 0 and the 12-bit immediate is 0. %32s
    // left-pads the addi image with spaces only if it is shorter than 32 characters and never
    // truncates it.
    return String.format("%32s", new addi(new X(new Immediate(Data.valueOf(Type.CARD(5), 0x0))), new X(new Immediate(Data.valueOf(Type.CARD(5), 0x0))), new Immediate(Data.valueOf(Type.CARD(12), 0x0))).image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    // No addi is built or executed here, so running nop changes no state, though the cast still
    // requires procElem to be a PE.
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
