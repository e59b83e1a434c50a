/*
 * Describes and executes a move from a coprocessor-0 register into a general register. Info builds
 * an mfc0 from the named arguments rt and cs. Its "#root" shortcut Info_instruction builds the
 * same operation wrapped in an instruction. syntax and image render the two operands, and action
 * copies the value across.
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
import ru.galrivex.microtesk.model.minimips.mode.RCOP0;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class mfc0 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
        super(IsaPrimitiveKind.OP, "mfc0", mfc0.class, null);
        addArgument("rt", REG.INFO);
        addArgument("cs", RCOP0.INFO);
      // The shortcut's create returns an instruction holding a new mfc0, so callers in the "#root"
      // context get a complete instruction directly.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rt = (REG)getArgument("rt", args);
      RCOP0 cs = (RCOP0)getArgument("cs", args);
        return new mfc0(rt, cs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mfc0", instruction.class, null);
        addArgument("rt", REG.INFO);
        addArgument("cs", RCOP0.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rt = (REG)getArgument("rt", args);
      RCOP0 cs = (RCOP0)getArgument("cs", args);
      return new instruction(new mfc0(rt, cs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final REG rt;
    public final RCOP0 cs;

    /**
     * Both operands must be accepted by their mode descriptors; the checks run only when
     * assertions are enabled.
     */
    public mfc0(REG rt, RCOP0 cs)
    {
        assert REG.INFO.isSupported(rt);
        assert RCOP0.INFO.isSupported(cs);

        this.rt = rt;
        this.cs = cs;
    }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars _tempVars = (TempVars) tempVars;
    //mfc0  $rt, $cs: Move from Coprocessor 0: R[rt] <- COP0R[cs]
    return String.format(
        "mfc0 %s, %s",
        rt.syntax(_tempVars),
        cs.syntax(_tempVars)
    );
  }

  /**
   * Places the rt field before the cs field, matching the argument order, between a fixed leading
   * bit string and a fixed trailing one.
   */
  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars _tempVars = (TempVars) tempVars;
    //mfc0  $rt, $cs: Move from Coprocessor 0: R[rt] <- COP0R[cs]
    return String.format(
        "01000000000%s%s00000000000",
        rt.image(_tempVars),
        cs.image(_tempVars)
    );
  }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
      PE _pe = (PE) procElem;
      TempVars _tempVars = (TempVars) tempVars;

      // The cs value is loaded first and then stored into rt; cs itself is left unchanged.
      rt.access(_pe, _tempVars).store(
          cs.access(_pe, _tempVars).load()
      );
    }
}
