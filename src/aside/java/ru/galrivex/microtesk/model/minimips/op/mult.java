/*
 * Describes and executes a signed multiply of two general registers into the HI and LO pair. Info
 * and its "#root" shortcut Info_instruction build it from rs and rt, the shortcut wrapping it in
 * an instruction. action forms the full product in the mult_result temporary held by TempVars,
 * then splits it between HI and LO.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.mode.REG;

public final class mult extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mult", mult.class, null);
      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rs = (REG)getArgument("rs", args);
      REG rt = (REG)getArgument("rt", args);
      return new mult(rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mult", instruction.class, null);
      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rs = (REG)getArgument("rs", args);
      REG rt = (REG)getArgument("rt", args);
      return new instruction(new mult(rs, rt));
    }
  }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rs;
  public final REG rt;

    public mult(REG rs, REG rt)
    {
        assert REG.INFO.isSupported(rs);
        assert REG.INFO.isSupported(rt);

        this.rs = rs;
        this.rt = rt;
    }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars _tempVars = (TempVars) tempVars;
    //mult $rs, $rt: Multiply (signed): (HI, LO) <- R[rs] * R[rt]
    return String.format(
        "mult %s, %s",
        rs.syntax(_tempVars),
        rt.syntax(_tempVars)
    );
  }

  /**
   * The rs field comes before rt, matching the argument order, after a fixed prefix and before a
   * fixed tail.
   */
  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars _tempVars = (TempVars) tempVars;
    //mult $rs, $rt: Multiply (signed): (HI, LO) <- R[rs] * R[rt]
    return String.format(
        "000000%s%s0000000000011000",
        rs.image(_tempVars),
        rt.image(_tempVars)
    );
  }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
      PE _pe = (PE) procElem;
      TempVars _tempVars = (TempVars) tempVars;

      // Both operands are sign-extended to 64 bits before multiplying, so the high half carries
      // the sign of the product; for example, -2 times 3 gives -6, which is 0xFFFFFFFFFFFFFFFA.
      _tempVars.mult_result.access().store(
          Data.signExtend(Type.INT(64), rs.access(_pe, _tempVars).load()).multiply(
          Data.signExtend(Type.INT(64), rt.access(_pe, _tempVars).load())));
      // Both bit fields are read only after mult_result has been stored. Bits 63..32 go to HI and
      // bits 31..0 to LO, so the example above leaves HI at 0xFFFFFFFF and LO at 0xFFFFFFFA.
      _pe.HI.access(0).store(_tempVars.mult_result.access().bitField(63,32).load());
      _pe.LO.access(0).store(_tempVars.mult_result.access().bitField(31, 0).load());
    }
}
