/*
 * Describes and executes a move from the LO register into general register rd. Info and its
 * "#root" shortcut Info_instruction both build the operation from the single argument rd, the
 * shortcut wrapping it in an instruction. action performs the copy.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class mflo extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
        super(IsaPrimitiveKind.OP, "mflo", mflo.class, null);
        addArgument("rd", REG.INFO);
        addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rd = (REG)getArgument("rd", args);
        return new mflo(rd);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mflo", instruction.class, null);
        addArgument("rd", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rd = (REG)getArgument("rd", args);
      return new instruction(new mflo(rd));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final REG rd;

    /**
     * rd must be accepted by REG.INFO; the check runs only when assertions are enabled.
     */
    public mflo(REG rd)
    {
        assert REG.INFO.isSupported(rd);

        this.rd = rd;
    }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars _tempVars = (TempVars) tempVars;
    //mflo  $rd: Move from LO: R[rd] <- LO
    return String.format(
        "mflo %s",
        rd.syntax(_tempVars)
    );
  }

  /**
   * The only variable part of the bit string is the rd field, which sits between a fixed leading
   * and a fixed trailing bit string.
   */
  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars _tempVars = (TempVars) tempVars;
    //mflo  $rd: Move from LO: R[rd] <- LO
    return String.format(
        "0000000000000000%s00000010010",
        rd.image(_tempVars)
    );
  }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
      PE _pe = (PE) procElem;
      TempVars _tempVars = (TempVars) tempVars;

      // LO is read through element 0, the same index mthi and mult use for HI and LO; only rd is
      // written.
      rd.access(_pe, _tempVars).store(
          _pe.LO.access(0).load()
      );
    }
}
