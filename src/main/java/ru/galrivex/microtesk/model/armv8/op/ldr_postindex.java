/*
 * Models a 64-bit load printed as ldr with a post-index address, taking a target register rt, a
 * base register rn and a 9-bit immediate imm9. Info declares these three operands and builds the
 * operation from a name-keyed map. Its shortcut Info_instruction returns the operation wrapped in
 * an instruction. syntax and image format the operands, while action sign-extends imm9 to 64 bits
 * and passes it, together with rt, rn and fixed immediates, to an R_GENERAL_64 executed on the
 * processing element.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ldr_postindex extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ldr_postindex", ldr_postindex.class, null);
      addArgument("rt", REG.INFO);
      addArgument("rn", REG.INFO);
      // imm9 is a 9-bit INT. Because action sign-extends it, its bits stand for values from -256
      // through 255.
      addArgument("imm9", Type.INT(9));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rt = (REG) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);
      // create expects an Immediate under "imm9" and registers under "rt" and "rn"; other types
      // fail at the cast.
      final Immediate imm9 = (Immediate) getArgument("imm9", args);

      return new ldr_postindex(rt, rn, imm9);
    }
  };

  /**
   * Mirrors Info's three operands but wraps the built operation in an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ldr_postindex", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("imm9", Type.INT(9));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rt = (REG) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);
      final Immediate imm9 = (Immediate) getArgument("imm9", args);

      return new instruction(
        new ldr_postindex(rt, rn, imm9)
);
    }
  };

  /**
   * Shared descriptor for this operation; building it also builds the "#root" shortcut.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final REG rn;
  public final Immediate imm9;

  public ldr_postindex(final REG rt, final REG rn, final Immediate imm9) {
    modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.rn = rn;
    this.imm9 = imm9;
    addArgument("rt", rt);
    addArgument("rn", rn);
    // All three operands are registered under the names the descriptors declare.
    addArgument("imm9", imm9);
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
    // The post-index form puts the offset after the closing bracket. A base index of 31 prints as
    // "sp", and the offset is the numeric value returned by bigIntegerValue for imm9.
    return String.format("ldr %s, [%s], #%d"
,rt.text(vars)
,(rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31)))? "sp":rn.text(vars)
,imm9.access().load().bigIntegerValue()
)
;
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The field layout is: constant bits, then imm9 rendered through toString in a field nine
    // characters wide, then two more constant bits, rn's image and rt's image. A narrower
    // rendering is padded with spaces, not zeros.
    return String.format("11111000010%9s01%5s%5s"
,imm9.access().load().toString()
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
    // Data.signExtend widens imm9 to a 64-bit CARD by copying its top bit. For example, the nine
    // bits 111111111 (-1) become 64 one bits, while 000010000 (16) stays 16. The constant 64 is
    // passed as a byte immediate.
    new R_GENERAL_64(
      new Immediate(Data.valueOf(TypeDefs.BIT,1)),
      new Immediate(Data.valueOf(TypeDefs.BIT,1)),
      new Immediate(Data.valueOf(TypeDefs.BYTE,0)),
      new Immediate(Data.valueOf(TypeDefs.BIT,0)),
      rt,
      rn,
      new Immediate(Data.signExtend(Type.CARD(64),imm9.access().load())),
      new Immediate(Data.valueOf(TypeDefs.BYTE,64)),
      new Immediate(Data.valueOf(TypeDefs.AccType,0)))
      .execute(pe,vars);
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

};
