/*
 * Models the operation printed as ldaxrh, with a 32-bit target rt and a base register rn, as
 * assembly text, an image bit string and an executable action. Info declares the two operands and
 * builds the bare operation from a map keyed by name. Its "#root" shortcut Info_instruction builds
 * the same operation inside an instruction. Execution does not touch registers or memory here: it
 * builds an XR_GENERAL_32 from rt, rn and constant immediates and runs it on the processing
 * element.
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

public final class ldaxrh_32 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ldaxrh_32", ldaxrh_32.class, null);
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);
      // This shortcut gives a second construction path that yields an instruction wrapper instead
      // of the bare operation.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Operands are looked up by the names declared above, and a wrong primitive type fails at
      // the cast.
      final REG_32 rt = (REG_32) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);

      return new ldaxrh_32(rt, rn);
    }
  };

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ldaxrh_32", instruction.class, null);
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rt = (REG_32) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);

      return new instruction(
        new ldaxrh_32(rt, rn)
);
    }
  };

  /**
   * Built once when the class loads; both Info and its shortcut use the same names, "rt" and "rn".
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rt;
  public final REG rn;

  public ldaxrh_32(final REG_32 rt, final REG rn) {
    modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.rn = rn;
    // The names must stay "rt" and "rn" so that they match the descriptor's argument list.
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
    // The address is always shown with a zero offset. Only a base index of exactly 31 is replaced
    // by "sp"; index 5, for example, falls through to rn.text.
    return String.format("ldaxrh %s, [%s, #%d]"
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
    // rn's image fills the first five-character field after the constant prefix and rt's image
    // fills the last. Because the width specifier pads with spaces, shorter register images would
    // leave blanks in the bit string.
    return String.format("0100100001011111111111%5s%5s"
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
    // The operation-specific inputs are rt and rn. The constant 16 is passed in two byte
    // positions, and a REG_32 with index 31 fills the two other register slots.
    new XR_GENERAL_32(
      new Immediate(Data.valueOf(TypeDefs.BYTE,0)),
      new REG_32(new Immediate(Data.valueOf(TypeDefs.INDEX,31))),
      rt,
      new REG_32(new Immediate(Data.valueOf(TypeDefs.INDEX,31))),
      rn,
      new Immediate(Data.valueOf(TypeDefs.BYTE,16)),
      new Immediate(Data.valueOf(TypeDefs.AccType,6)),
      new Immediate(Data.valueOf(TypeDefs.BIT,0)),
      new Immediate(Data.valueOf(TypeDefs.BYTE,16)))
      .execute(pe,vars);
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

};
