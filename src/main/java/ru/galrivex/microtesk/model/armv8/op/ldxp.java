/*
 * Models the operation printed as ldxp, which takes two 64-bit target registers rt1 and rt2 and a
 * base register rn. Info declares the three register operands and creates the bare operation from
 * a name-keyed map. The "#root" shortcut Info_instruction creates it inside an instruction
 * instead. Text and image only read the operands, and action runs an XR_GENERAL_64 built from rt1,
 * rt2, rn and fixed immediates against the processing element.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ldxp extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ldxp", ldxp.class, null);
      // All three operands use the 64-bit REG mode; the order declared here is the order create
      // and the constructor use.
      addArgument("rt1", REG.INFO);
      addArgument("rt2", REG.INFO);
      addArgument("rn", REG.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Each register is fetched by its declared name, and a primitive of another type under a
      // name fails the cast.
      final REG rt1 = (REG) getArgument("rt1", args);
      final REG rt2 = (REG) getArgument("rt2", args);
      final REG rn = (REG) getArgument("rn", args);

      return new ldxp(rt1, rt2, rn);
    }
  };

  /**
   * Same three-register signature as Info, but the result is wrapped in an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ldxp", instruction.class, null);
      addArgument("rt1", REG.INFO);
      addArgument("rt2", REG.INFO);
      addArgument("rn", REG.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rt1 = (REG) getArgument("rt1", args);
      final REG rt2 = (REG) getArgument("rt2", args);
      final REG rn = (REG) getArgument("rn", args);

      return new instruction(
        new ldxp(rt1, rt2, rn)
);
    }
  };

  /**
   * Constructed once; the Info constructor also constructs and attaches Info_instruction.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt1;
  public final REG rt2;
  public final REG rn;

  public ldxp(final REG rt1, final REG rt2, final REG rn) {
    modifier = Primitive.Modifier.NORMAL;
    this.rt1 = rt1;
    this.rt2 = rt2;
    this.rn = rn;
    addArgument("rt1", rt1);
    addArgument("rt2", rt2);
    // The names registered must match the descriptor's "rt1", "rt2" and "rn".
    addArgument("rn", rn);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The two targets print in operand order, and the base prints as "sp" when its index loads as
    // 31. The offset is fixed at #0.
    return String.format("ldxp %s, %s, [%s, #%d]"
,rt1.text(vars)
,rt2.text(vars)
,(rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31)))? "sp":rn.text(vars)
,0
)
;
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The encoded field order differs from the text order: rt2's image comes first after the
    // constant prefix, then rn, then rt1. The %5s fields pad with spaces, so each register image
    // must be five characters long.
    return String.format("11001000011111110%5s%5s%5s"
,rt2.image(vars)
,rn.image(vars)
,rt1.image(vars)
)
;
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // Both targets go straight into the XR_GENERAL_64, next to a REG_32 with index 31, and the
    // constants 128 and 64 are passed as byte immediates.
    new XR_GENERAL_64(
      new Immediate(Data.valueOf(TypeDefs.BYTE,0)),
      new REG_32(new Immediate(Data.valueOf(TypeDefs.INDEX,31))),
      rt1,
      rt2,
      rn,
      new Immediate(Data.valueOf(TypeDefs.BYTE,128)),
      new Immediate(Data.valueOf(TypeDefs.AccType,4)),
      new Immediate(Data.valueOf(TypeDefs.BIT,1)),
      new Immediate(Data.valueOf(TypeDefs.BYTE,64)))
      .execute(pe,vars);
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

};
