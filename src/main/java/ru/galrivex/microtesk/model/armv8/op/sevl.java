/*
 * Models sevl the same way as sev, differing only in op2_58 = 5 instead of 4. init writes CRm_58 =
 * 0 and op2_58 = 5 into shared TempVars fields and concatenates them into hint_val_58. image
 * returns the image of a hint built from that value, and action executes the same hint, so all
 * state changes come from hint. Info adds a shortcut whose create() wraps a new sevl in an
 * instruction for the #root context.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class sevl extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sevl", sevl.class, null);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
      return new sevl();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sevl", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
      return new instruction(new sevl());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public sevl() {
    this.modifier = Primitive.Modifier.PSEUDO;

  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    vars.CRm_58.access().store(Data.valueOf(Type.CARD(4), 0x0));
    vars.op2_58.access().store(Data.valueOf(Type.CARD(3), 0x5));
    // hint_val_58 is shared with sev, which stores a different op2_58, so the concatenation is
    // recomputed from the two constants above rather than reused from an earlier call.
    vars.hint_val_58.access().store(Location.concat(new Location[] {vars.CRm_58.access(), vars.op2_58.access()}));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // init runs even though the returned text is fixed, so the shared fields hold sevl's values
    // after the call.
    init(vars);
    return String.format("sevl");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // The encoding is whatever hint produces for hint_val_58.
    return String.format("%s", new hint(new Immediate(vars.hint_val_58.access())).image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

{
    init(vars);
    // Uses the value init has just stored, so sevl's op2_58 = 5 reaches the hint.
    new hint(new Immediate(vars.hint_val_58.access())).execute(pe, vars);}
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
