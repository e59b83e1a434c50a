/*
 * Models mret, an operation with no arguments: Info creates it directly, and its "#root" shortcut
 * Info_instruction creates it wrapped in an instruction. Its assembly text and bit image are
 * constants. action adds nothing of its own and passes all state changes to xret.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.MEPC;

public final class mret extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mret", mret.class, null);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new mret();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mret", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new instruction(new mret());
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * The constructor is empty because there are no operands to store or to register with
   * addArgument.
   */
  public mret()
  {
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    return String.format("mret");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    // The whole 32-character image is one fixed string, because no operand field varies.
    return String.format("00110000001000000000000001110011");
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // A fresh MEPC mode is handed to xret, and xret carries out the whole effect; nothing is done
    // before or after the call.
    new xret(new MEPC()).execute(pe__, vars__);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
  }
}
