/*
 * Defines a 32-bit pseudo-operation that takes a destination register and two 6-bit fields, imms
 * and immr, and adds no behaviour of its own. Each of syntax, image and action builds a fresh
 * mov_bitmask_32n from the same rd, imms and immr, with N fixed to a 0 bit, and returns or runs
 * that object's text, image or execute result. The inner object sets up its own state through its
 * init, and this class's init and decode write nothing to the temporaries.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mov_bitmask_32 extends IsaPrimitive {

  /**
   * The names declared here must match the ones the constructor registers, because create looks up
   * rd, imms and immr by those names and casts them to REG_32 and Immediate.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "mov_bitmask_32",
          mov_bitmask_32.class,
          null);

      addArgument("rd", REG_32.INFO);

      Type type;
      type = Type.CARD(6);
      addArgument("imms", type);
      type = Type.CARD(6);
      addArgument("immr", type);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final Immediate imms = (Immediate) getArgument("imms", args);
      final Immediate immr = (Immediate) getArgument("immr", args);
      return new mov_bitmask_32(rd, imms, immr);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final Immediate imms;
  public final Immediate immr;

  public mov_bitmask_32(
      REG_32 rd,
      Immediate imms,
      Immediate immr) {
    modifier = Primitive.Modifier.PSEUDO;

    this.rd = rd;
    this.imms = imms;
    this.immr = immr;

    addArgument("rd", rd);
    addArgument("imms", imms);
    addArgument("immr", immr);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // Only slot 0 is filled, and String.format takes the array as its varargs, so the single %s
    // ignores the unused slots.
    final Object info[] = new Object[10];

info[0]=new mov_bitmask_32n(

rd,
new Immediate(Data.valueOf(TypeDefs.BIT,0)),
imms,
immr
).text(vars__);
return String.format(
      "%s",info);
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    final Object info[] = new Object[10];

info[0]=new mov_bitmask_32n(

rd,
new Immediate(Data.valueOf(TypeDefs.BIT,0)),
imms,
immr
).image(vars__);
return String.format(
      "%s",info);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);


// Execution is forwarded with the caller's processing element, so every register write made by
// this operation happens inside mov_bitmask_32n.
new mov_bitmask_32n(

rd,
new Immediate(Data.valueOf(TypeDefs.BIT,0)),
imms,
immr
).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

}
