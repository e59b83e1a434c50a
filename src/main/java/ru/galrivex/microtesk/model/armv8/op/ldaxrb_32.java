/*
 * Models the operation printed as ldaxrb, with a 32-bit target register rt and a base register rn,
 * in three views: assembly text, a binary image string and simulated execution. The nested Info
 * holds the operand signature and builds the operation from an argument map keyed by name. Its
 * shortcut Info_instruction builds the same operation already wrapped in an instruction. syntax
 * and image only read the operands, while action hands all work on the processing element to an
 * XR_GENERAL_32 built from rt, rn and fixed immediates. Each of the three views calls init first
 * with the same temporary variables.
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

public final class ldaxrb_32 extends IsaPrimitive {
  /**
   * The argument names registered here must match the keys create reads and the names the
   * constructor passes to addArgument, because operands are found only by these strings.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ldaxrb_32", ldaxrb_32.class, null);
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);
      // Registering Info_instruction under "#root" lets a caller get the operation already inside
      // an instruction, with the same two operands.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // If the map holds a primitive of another type under this key, the cast throws
      // ClassCastException.
      final REG_32 rt = (REG_32) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);

      return new ldaxrb_32(rt, rn);
    }
  };

  /**
   * Has the same operand signature as Info, but create returns the operation wrapped in an
   * instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ldaxrb_32", instruction.class, null);
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rt = (REG_32) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);

      return new instruction(
        new ldaxrb_32(rt, rn)
);
    }
  };

  /**
   * Shared descriptor used to look up and build this operation; creating it also creates the
   * Info_instruction shortcut.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rt;
  public final REG rn;

  public ldaxrb_32(final REG_32 rt, final REG rn) {
    modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.rn = rn;
    // Registers the operands with the base class under the same names that Info declares.
    addArgument("rt", rt);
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
    // The offset is always printed as #0. A base register whose index loads as 31 prints as "sp",
    // giving "[sp, #0]"; any other index uses rn's own text.
    return String.format("ldaxrb %s, [%s, #%d]"
,rt.text(vars)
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
    // A fixed bit prefix is followed by rn's image and then rt's image. %5s pads with spaces, not
    // zeros, so each register image must already be five characters long for the result to stay a
    // pure bit string.
    return String.format("0000100001011111111111%5s%5s"
,rn.image(vars)
,rt.image(vars)
)
;
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // rt and rn are the only arguments that depend on the operands. Register index 31 fills both
    // REG_32 positions, and the value 8 appears in two of the byte immediates.
    new XR_GENERAL_32(
      new Immediate(Data.valueOf(TypeDefs.BYTE,0)),
      new REG_32(new Immediate(Data.valueOf(TypeDefs.INDEX,31))),
      rt,
      new REG_32(new Immediate(Data.valueOf(TypeDefs.INDEX,31))),
      rn,
      new Immediate(Data.valueOf(TypeDefs.BYTE,8)),
      new Immediate(Data.valueOf(TypeDefs.AccType,6)),
      new Immediate(Data.valueOf(TypeDefs.BIT,0)),
      new Immediate(Data.valueOf(TypeDefs.BYTE,8)))
      .execute(pe,vars);
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

};
