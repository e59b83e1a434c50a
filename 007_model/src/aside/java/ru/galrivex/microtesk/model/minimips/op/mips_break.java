/*
 * Describes and executes a breakpoint operation that takes no operands. Info and the "#root"
 * shortcut Info_instruction create it either bare or wrapped in an instruction. syntax and image
 * return constant strings, and action records the current instruction address before raising an
 * exception.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Execution;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;

public final class mips_break extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
        super(IsaPrimitiveKind.OP, "mips_break", mips_break.class, null);
        addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
        return new mips_break();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mips_break", instruction.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new instruction(new mips_break());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Returns the same text for every instance, since the operation has no operands.
   */
  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars _tempVars = (TempVars) tempVars;
    //Break: break
    return "break";
  }

  /**
   * The bit string is a constant of 32 characters with no operand fields inserted.
   */
  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars _tempVars = (TempVars) tempVars;
    //Break: break
    return
        "00000000000000000000000000001101";
  }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
      PE _pe = (PE) procElem;
      TempVars _tempVars = (TempVars) tempVars;

      // Save the current instruction address in COP0 register 14
      _pe.COP0_R.access(14).store( _pe.CIA.access().load());
      // Runs after the store, so COP0 register 14 already holds the address, whatever the
      // exception call then does.
      Execution.exception("Breakpoint");
    }
}
