/*
 * Models the 32-bit STXP form: rs, rt1 and rt2 are all 32-bit registers and rn is the base
 * register. syntax renders assembly text, image renders a 32-character encoding and action
 * executes the op. Info builds the op from a name-keyed argument map, and its "#root" shortcut
 * Info_instruction yields it wrapped in an instruction. init runs before every output path, and
 * action delegates to XR_GENERAL_32 with fixed constants.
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

//STXP  (<Ws>, <Wt1>, <Wt2>, [<Xn|SP>{,#0}])
public final class stxp_32 extends IsaPrimitive
{
  /**
   * Declares three 32-bit registers and a base register; create and the constructor rely on
   * exactly these names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "stxp_32", stxp_32.class, null);

      addArgument("rs", REG_32.INFO);
      addArgument("rt1", REG_32.INFO);
      addArgument("rt2", REG_32.INFO);
      addArgument("rn", REG.INFO);

      // The shortcut lets the model build the wrapped instruction directly from this description.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // A ClassCastException follows if an entry under one of these names is of another primitive
      // type.
      final REG_32 rs = (REG_32) getArgument("rs", args);
      final REG_32 rt1 = (REG_32) getArgument("rt1", args);
      final REG_32 rt2 = (REG_32) getArgument("rt2", args);
      final REG rn = (REG) getArgument("rn", args);

      return new stxp_32(rs, rt1, rt2, rn);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "stxp_32", instruction.class, null);

      addArgument("rs", REG_32.INFO);
      addArgument("rt1", REG_32.INFO);
      addArgument("rt2", REG_32.INFO);
      addArgument("rn", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rs = (REG_32) getArgument("rs", args);
      final REG_32 rt1 = (REG_32) getArgument("rt1", args);
      final REG_32 rt2 = (REG_32) getArgument("rt2", args);
      final REG rn = (REG) getArgument("rn", args);

      // Takes the same operands as Info.create but returns them wrapped in an instruction.
      return new instruction( new stxp_32(rs, rt1, rt2, rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rs;
  public final REG_32 rt1;
  public final REG_32 rt2;
  public final REG rn;

  public stxp_32(final REG_32 rs, final REG_32 rt1, final REG_32 rt2, final REG rn)
  {
    this.modifier = Primitive.Modifier.NORMAL;

    this.rs = rs;
    this.rt1 = rt1;
    this.rt2 = rt2;
    this.rn = rn;

    // Registers the operands under the names Info declares, keeping name-based lookups consistent
    // with the fields.
    addArgument("rs", rs);
    addArgument("rt1", rt1);
    addArgument("rt2", rt2);
    addArgument("rn", rn);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;

    final TempVars vars = (TempVars) tempVars;

  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;

    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // The printed text matches the 64-bit stxp form; only the register texts differ. rn with index
    // 31 becomes "sp" and the offset is always #0.
    return String.format("stxp %s, %s, %s, [%s, #%d]",
                         rs.text(vars),
                         rt1.text(vars),
                         rt2.text(vars),
                         rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(vars),
                         0);
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;

    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Matches the 64-bit stxp layout except for the leading "10" in place of "11". Fields appear
    // as rs, rt2, rn, rt1, and 11 + 5 + 1 + 5 + 5 + 5 = 32 when each image fills its width.
    return String.format("10001000001%5s0%5s%5s%5s",
                         rs.image(vars),
                         rt2.image(vars),
                         rn.image(vars),
                         rt1.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Both data registers are supplied, with the flag set to 1 as in stxp. The byte constants are
    // 64 and 32 here, where stxp passes 128 and 64 to XR_GENERAL_64, and the access type is fixed.
    new XR_GENERAL_32(new Immediate(Data.valueOf(TypeDefs.BYTE, 1)),
                      rs,
                      rt1,
                      rt2,
                      rn,
                      new Immediate(Data.valueOf(TypeDefs.BYTE, 64)),
                      new Immediate(Data.valueOf(TypeDefs.AccType, 4)),
                      new Immediate(Data.valueOf(TypeDefs.BIT, 1)),
                      new Immediate(Data.valueOf(TypeDefs.BYTE, 32))).execute(pe, vars);
  }

  /**
   * Empty apart from the cast; nothing is decoded for this op.
   */
  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
