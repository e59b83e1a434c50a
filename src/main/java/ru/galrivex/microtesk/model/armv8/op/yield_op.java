/*
 * Expresses yield through hint. init stores CRm_58 = 0 and op2_58 = 1 in the shared temporaries
 * and combines them into hint_val_58. image and action each run init and hand hint_val_58 to a new
 * hint, while syntax also runs init but prints fixed text. The constructor marks the op PSEUDO
 * rather than NORMAL and registers no arguments.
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

/**
 * Pseudo-instruction that is run, printed and encoded as a hint with CRm 0 and op2 1.
 */
public final class yield_op extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "yield_op", yield_op.class, null);
      // The shortcut lets yield_op be built directly at the "#root" level, already wrapped in an
      // instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
      // No arguments are registered, so the args map is ignored.
      return new yield_op();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "yield_op", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
      return new instruction(new yield_op());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public yield_op() {
    this.modifier = Primitive.Modifier.PSEUDO;

  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    vars.CRm_58.access().store(Data.valueOf(Type.CARD(4), 0x0));
    vars.op2_58.access().store(Data.valueOf(Type.CARD(3), 0x1));
    // The two stores must come first so that hint_val_58 is assembled from the values just
    // written; the 4-bit and 3-bit parts give 7 bits.
    vars.hint_val_58.access().store(Location.concat(new Location[] {vars.CRm_58.access(), vars.op2_58.access()}));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // The printed text is fixed, and the temporaries that init sets are not read here.
    return String.format("yield");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // The binary image is whatever hint produces for the computed value. yield adds no encoding of
    // its own.
    return String.format("%s", new hint(new Immediate(vars.hint_val_58.access())).image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

{
    init(vars);
    // Executes hint on the same value that image encodes, so behaviour and encoding stay in step.
    new hint(new Immediate(vars.hint_val_58.access())).execute(pe, vars);}
  }

  /**
   * Empty: nothing is decoded.
   */
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
