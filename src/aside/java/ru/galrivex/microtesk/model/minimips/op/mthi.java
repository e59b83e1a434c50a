/*
 * Describes and executes a move from general register rs into HI. Info and its "#root" shortcut
 * Info_instruction build the operation from the single argument rs, the shortcut wrapping it in an
 * instruction. syntax and image render rs, and action performs the write.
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

public final class mthi extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
        super(IsaPrimitiveKind.OP, "mthi", mthi.class, null);
        addArgument("rs", REG.INFO);
        addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rs = (REG)getArgument("rs", args);
        return new mthi(rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mthi", instruction.class, null);
        addArgument("rs", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rs = (REG)getArgument("rs", args);
      return new instruction(new mthi(rs));
    }
  }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final REG rs;

    /**
     * rs must be accepted by REG.INFO; the check runs only when assertions are enabled.
     */
    public mthi(REG rs)
    {
        assert REG.INFO.isSupported(rs);
        this.rs = rs;
    }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars _tempVars = (TempVars) tempVars;

    //mthi $rs: Move to HI: HI <- R[rs]
    return
        String.format(
            "mthi %s",
            rs.syntax(_tempVars)
        );
  }

  /**
   * Places the rs field right after the fixed six-character prefix and before a fixed tail; no
   * other register field appears.
   */
  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars _tempVars = (TempVars) tempVars;
    //mthi $rs: Move to HI: HI <- R[rs]
    return
        String.format(
            "000000%s000000000000000010001"
            ,
            rs.image(_tempVars)
        );
  }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
      PE _pe = (PE) procElem;
      TempVars _tempVars = (TempVars) tempVars;
      // Only element 0 of HI is written, and LO is untouched, unlike mult, which writes both.
      _pe.HI.access(0).store( rs.access(_pe, _tempVars).load());
    }
}
